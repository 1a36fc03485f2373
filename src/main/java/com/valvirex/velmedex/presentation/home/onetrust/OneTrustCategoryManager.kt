/*
 * Switches Braze, Firebase Analytics collection and the analytics service's Firebase remote
 * command on or off together from one consent flag. The context is held weakly, so changeSdkStatus
 * does nothing once that context has been collected.
 */
package com.valvirex.velmedex.presentation.home.onetrust

import android.content.Context
import com.braze.Braze
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.valvirex.analytics.gateway.provider.AnalyticsProvider
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference

class OneTrustCategoryManager(context: Context) {

    private var contextRef: WeakReference<Context>? = WeakReference(context)

    /**
     * Resolved on first use from the shared AnalyticsProvider instance.
     */
    val analyticsService: AnalyticsService by lazy {
        AnalyticsProvider.getInstance().getAnalyticsService()
    }

    private fun enableCategory(context: Context) {
        Braze.enableSdk(context)
        // Only the enable path registers for in-app message events.
        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(context)
        // The argument is the opposite of the consent flag: false when enabling and true when
        // disabling.
        analyticsService.updateFirebaseRemoteCommand(false)
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
    }

    private fun disableCategory(context: Context) {
        Braze.disableSdk(context)
        analyticsService.updateFirebaseRemoteCommand(true)
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false)
    }

    fun changeSdkStatus(status: Boolean) {
        contextRef?.get()?.let {
            if (status)
                enableCategory(it)
            else
                disableCategory(it)
        }
    }
}
