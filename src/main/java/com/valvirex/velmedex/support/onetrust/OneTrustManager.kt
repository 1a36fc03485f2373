/*
 * Declares the consent SDK wrapper used by the app. In OneTrustManagerImpl, init must precede
 * start, and addEventListener, clearSdk and showPreferenceCenter act on the SDK instance that init
 * creates.
 */
package com.valvirex.velmedex.support.onetrust

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

interface OneTrustManager {

    fun init(application: Application, appId: String, initSuccessCallback: () -> Unit)

    /**
     * In OneTrustManagerImpl, profile sync is configured only when both externalCustomerId and
     * jwtToken are given.
     */
    fun start(otConfigParams: OtConfigParams, externalCustomerId: String? = null, jwtToken: String? = null)

    fun getCategoryStatusFromBroadCast(intent: Intent): Int

    fun getOneTrustLifeCycleObserver(
        activity: AppCompatActivity,
        oneTrustListener: OneTrustListener,
    ): OneTrustLifeCycleObserver

    fun addEventListener(oneTrustListener: OneTrustListener)

    fun clearSdk()

    fun hasSdkStarted(): Boolean

    fun showPreferenceCenter(
        fragmentActivity: FragmentActivity,
        appFont: Typeface,
        typeFaceKey: String,
        titleTypeFace: String,
        appFontTitle: Typeface,
    )

    fun getConsentManagerStatus(context: Context): Boolean
}
