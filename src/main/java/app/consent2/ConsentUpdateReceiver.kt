/*
 * Handles two listener callbacks. A UI visibility change applies consent to the SDKs through a new
 * ConsentManager. A consent change takes the analytics service from AppConfig and records a grant
 * or withdrawal event. A null context makes either callback do nothing.
 */
package app.consent2

import android.content.Context
import com.valvirex.velmedex.config.AppConfig
import app.onetrust.OneTrustListener
import java.lang.ref.WeakReference

/**
 * Applies OneTrust consent changes to the tracking SDKs and reports them to analytics.
 */
class ConsentUpdateReceiver : OneTrustListener {

    private var contextRef: WeakReference<Context>? = null
    private var brazeConfigRef: WeakReference<AppConfig>? = null

    override fun notifyUiVisibilityChanged(isEnabled: Boolean, context: Context?) {
        // Replaced on every call; a null context gives a reference whose get returns null.
        contextRef = WeakReference(context)
        contextRef?.get()?.let {
            ConsentManager(it).applyConsent(isEnabled)
        }
    }

    override fun notifyConsentChanged(isEnabled: Boolean, context: Context?) {
        if (context != null) {
            brazeConfigRef = WeakReference(AppConfig.getInstance(context))
            brazeConfigRef?.get()?.getAnalyticsService()?.let {
                if (isEnabled) {
                    ConsentEventTracker(it).grantConsent()
                } else {
                    ConsentEventTracker(it).withdrawConsent()
                }
            }
        }
    }

}
