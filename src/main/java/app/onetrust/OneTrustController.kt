/*
 * Declares the consent operations the app uses: start the SDK with optional profile-sync
 * credentials, show the preference center with app typefaces, query consent, read an event status
 * from an Intent, register listeners, clear SDK data and build a lifecycle observer.
 */
package app.onetrust

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.valvirex.velmedex.support.onetrust.OneTrustLifeCycleObserver

interface OneTrustController {
    /**
     * Note: This will initialize the OneTrust SDK.
     */
    fun startSdk(
        otConfigParams: OtConfigParams,
        externalCustomerId: String? = null,
        jwtToken: String? = null
    )

    fun showPreferenceCenter(
        fragmentActivity: FragmentActivity,
        appFont: Typeface,
        typeFaceKey: String,
        titleTypeFace: String,
        appFontTitle: Typeface
    )

    fun isConsentGiven(context: Context): Boolean
    fun getOtEventStatus(intent: Intent): Int
    fun addListener(oneTrustListener: OneTrustListener)
    fun isStarted(): Boolean
    fun clearSdkData()
    fun createLifecycleObserver(
        activity: AppCompatActivity,
        oneTrustListener: OneTrustListener
    ): OneTrustLifeCycleObserver
}
