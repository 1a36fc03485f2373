/*
 * Reports a change to the OT_CATEGORY_ID_TARGETING_SOCIAL_MEDIA group's consent once the SDK views
 * close. Opening the preference center snapshots the group's status into two flags, purpose-change
 * events update one of them, and dismissal compares them. Only a dismissal naming the preference
 * center, and not its Close action, calls trackConsent with a freshly read status.
 */
package com.valvirex.velmedex.support.onetrust

import android.content.Context
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import java.lang.ref.WeakReference

internal class OneTrustEventListener(
    private val oneTrustListener: OneTrustListener,
    context: Context,
) : OTEventListener() {

    /**
     * Weak so the SDK-registered listener does not keep the context alive; the handlers that use
     * it return early once it is gone.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)
    private var initialConsentStatus: Boolean = false
    private var newConsentStatus: Boolean = false

    override fun onShowBanner(reason: OTUIDisplayReason?) {}

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
        val context = contextRef.get() ?: return
        val oneTrustPublishersManager = OTPublishersHeadlessSDK(context)
        val categoryStatus = oneTrustPublishersManager.getConsentStatusForGroupId(
            OT_CATEGORY_ID_TARGETING_SOCIAL_MEDIA,
        )
        // Both flags start equal, so a dismissal with no change event in between reports nothing.
        initialConsentStatus = categoryStatus == OT_STATUS_ENABLE_SDK_CONSTANT
        newConsentStatus = categoryStatus == OT_STATUS_ENABLE_SDK_CONSTANT
    }

    override fun onHideBanner() {}

    override fun onHidePreferenceCenter() {}

    override fun onHideVendorList() {}

    override fun onBannerClickedAcceptAll() {}

    override fun onBannerClickedRejectAll() {}

    override fun onPreferenceCenterAcceptAll() {}

    override fun onPreferenceCenterRejectAll() {}

    override fun onPreferenceCenterConfirmChoices() {}

    override fun onPreferenceCenterPurposeConsentChanged(
        purposeId: String?,
        consentStatus: Int,
    ) {
        // Only a change event for the tracked group updates newConsentStatus.
        if (purposeId != OT_CATEGORY_ID_TARGETING_SOCIAL_MEDIA) return
        newConsentStatus = consentStatus == OT_STATUS_ENABLE_SDK_CONSTANT
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        purposeId: String?,
        legitimateInterestStatus: Int,
    ) {
    }

    override fun onShowVendorList() {}

    override fun onVendorConfirmChoices() {}

    override fun allSDKViewsDismissed(viewName: String?) {
        // The flags are reset only on the next onShowPreferenceCenter, so later dismissals keep
        // passing this check.
        if (newConsentStatus != initialConsentStatus) {
            // View name has the form "<view> - <action>"; track only when the preference center was not just closed
            val viewNames = viewName?.split(DELIMITER_PREFERENCE_CENTER)
            // split always returns at least one element, so index 0 exists for a non-null
            // viewName, and a null viewName makes both tests false; e.g. "Preference Center -
            // Close" gives true for both tests, so nothing is tracked.
            val preferenceCenter = viewNames?.get(0)?.trim() == PREFERENCE_CENTER
            val close = viewNames?.getOrNull(1)?.trim() == PREFERENCE_CENTER_CLOSE
            val context = contextRef.get() ?: return
            if (preferenceCenter && close.not()) {
                val oneTrustPublishersManager = OTPublishersHeadlessSDK(context)
                // Read again from the SDK, so the reported value is the stored status rather than
                // newConsentStatus.
                val categoryStatus = oneTrustPublishersManager.getConsentStatusForGroupId(
                    OT_CATEGORY_ID_TARGETING_SOCIAL_MEDIA,
                )
                oneTrustListener.trackConsent(
                    categoryStatus == OT_STATUS_ENABLE_SDK_CONSTANT,
                    context,
                )
            }
        }
    }

    override fun onVendorListVendorConsentChanged(
        vendorId: String?,
        consentStatus: Int,
    ) {
    }

    override fun onVendorListVendorLegitimateInterestChanged(
        vendorId: String?,
        legitimateInterestStatus: Int,
    ) {
    }
}
