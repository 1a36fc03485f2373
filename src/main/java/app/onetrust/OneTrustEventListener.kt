/*
 * Forwards consent changes to a OneTrustListener when the SDK reports that its views were
 * dismissed. Only allSDKViewsDismissed does work. It parses the view name, and after a Preference
 * Center dismissal that was not a close, it reads the status of group C0004 and passes it on with
 * the Context. Every other SDK callback is left empty. The Context is held weakly, so nothing is
 * reported after it has been collected.
 */
package app.onetrust

import android.content.Context
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import java.lang.ref.WeakReference

class OneTrustEventListener(
    private val oneTrustListener: OneTrustListener,
    context: Context
) : OTEventListener() {

    private val contextRef = WeakReference(context)

    override fun allSDKViewsDismissed(viewName: String?) {

        var isPreferenceCenter = false
        var isClose = false

        if (viewName != null) {
            // The name is split on every dash; e.g. "Preference Center - Save" gives "Preference
            // Center " and " Save", which trim to a Preference Center dismissal that is not a
            // close.
            val splitText = viewName.split("-")

            isPreferenceCenter = splitText[0].trim() == "Preference Center"
            isClose = splitText[1].trim() == "Close"
        }

        // Checked after parsing; a null viewName leaves both flags false, so no notification is
        // sent either way.
        val context = contextRef.get() ?: return

        if (isPreferenceCenter && !isClose) {
            val ot = OTPublishersHeadlessSDK(context)
            val isGiven = ot.getConsentStatusForGroupId("C0004") == 1
            oneTrustListener.notifyConsentChanged(isGiven, context)
        }
    }

    override fun onBannerClickedAcceptAll() {
        /* no-op */
    }

    override fun onBannerClickedRejectAll() {
        /* no-op */
    }

    override fun onHideBanner() {
        /* no-op */
    }

    override fun onHidePreferenceCenter() {
        /* no-op */
    }

    override fun onHideVendorList() {
        /* no-op */
    }

    override fun onPreferenceCenterAcceptAll() {
        /* no-op */
    }

    override fun onPreferenceCenterConfirmChoices() {
        /* no-op */
    }

    override fun onPreferenceCenterPurposeConsentChanged(
        purposeId: String?,
        consentStatus: Int
    ) {
        /* no-op */
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        purposeId: String?,
        status: Int
    ) {
        /* no-op */
    }

    override fun onPreferenceCenterRejectAll() {
        /* no-op */
    }

    override fun onShowBanner(reason: OTUIDisplayReason) {
        /* no-op */
    }

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason) {
        /* no-op */
    }

    override fun onShowVendorList() {
        /* no-op */
    }

    override fun onVendorConfirmChoices() {
        /* no-op */
    }

    override fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int) {
        /* no-op */
    }

    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, status: Int) {
        /* no-op */
    }
}
