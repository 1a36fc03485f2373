/*
 * Turns a consent decision into SDK switches. applyConsent reads the weakly held context and then
 * either enables or disables three things together: Braze, the located analytics tracker and
 * Firebase Analytics collection. The tracker comes from the service locator the first time it is
 * used.
 */
package app.consent2

import app.analytics11.AnalyticsTracker
import app.analytics10.AnalyticsServiceLocator
import android.content.Context
import com.braze.Braze
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference

class ConsentManager(context: Context) {

    /**
     * Held weakly so the manager does not keep the context alive; once it has been cleared,
     * applyConsent does nothing.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    private val analyticsTracker: AnalyticsTracker by lazy {
        AnalyticsServiceLocator.getInstance().getService()
    }

    private fun disableTracking(context: Context) {
        Braze.disableSdk(context)
        getAnalyticsService().setShouldRemove(true)
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false)
    }

    private fun enableTracking(context: Context) {
        Braze.enableSdk(context)
        // Subscribes to in-app message events again after the SDK is re-enabled.
        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(context)
        getAnalyticsService().setShouldRemove(false)
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
    }

    fun applyConsent(status: Boolean) {
        val context = contextRef.get()
        if (context != null) {
            if (status) {
                enableTracking(context)
            } else {
                disableTracking(context)
            }
        }
    }

    fun getAnalyticsService(): AnalyticsTracker {
        return analyticsTracker
    }
}
