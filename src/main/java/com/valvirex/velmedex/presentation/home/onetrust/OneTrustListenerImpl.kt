/*
 * Connects consent callbacks to SDK toggling and consent tracking. onReceiveIntent builds a new
 * OneTrustCategoryManager on every call to apply the flag. trackConsent looks up the analytics
 * service through AppContainer and records a confirmed or rejected event. Both do nothing when the
 * given context is null.
 */
package com.valvirex.velmedex.presentation.home.onetrust

import android.content.Context
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import java.lang.ref.WeakReference

class OneTrustListenerImpl: OneTrustListener {

    private var appContainerRef: WeakReference<AppContainer?>? = null
    private var contextRef: WeakReference<Context?>? = null

    override fun onReceiveIntent(isEnabled: Boolean, context: Context?) {
        contextRef = WeakReference(context)
        contextRef?.get()?.let {
            OneTrustCategoryManager(it).changeSdkStatus(isEnabled)
        }
    }

    override fun trackConsent(isEnabled: Boolean, context: Context?) {
        context?.let {
            // The weak reference is read immediately within this same call, so it serves only as a
            // short-lived lookup.
            appContainerRef = WeakReference(AppContainer.getInstance(context))
            val analyticsService = appContainerRef?.get()?.analyticsService
            // If the service is null, no event is tracked.
            analyticsService?.let { analytics ->
                if(isEnabled) {
                    OneTrustEventAnalyticsImpl(analytics).trackConsentConfirmed()
                } else {
                    OneTrustEventAnalyticsImpl(analytics).trackConsentRejected()
                }
            }
        }
    }
}
