/*
 * Reads the checkout flags from a weakly held ExperimentService on every access, and returns false
 * when the service is gone or the value is not recognised.
 */
package app.bag2

import app.experiment.ExperimentService
import java.lang.ref.WeakReference

class WeakCheckoutFlags(
    featureFlagHelper: ExperimentService,
) : CheckoutFlags {
    private val featureFlagHelperRef = WeakReference(featureFlagHelper)

    /**
     * Only "show_payment_message" enables this; the hide value, any other value and null all map
     * to false.
     */
    override val isPaymentMessageEnabled: Boolean
        get() =
            when (featureFlagHelperRef.get()?.getExperimentValue("checkout_review_tender_shift")) {
                "show_payment_message" -> true
                "hide_payment_message" -> false
                else -> false
            }

    override val isCardAcquisitionEnabled: Boolean
        get() = featureFlagHelperRef.get()?.hasFeature("checkout_card_acquisition") == true

    override val isGuestCheckoutCtaEnabled: Boolean
        get() = featureFlagHelperRef.get()?.hasFeature("show_guest_checkout_cta") ?: false

    /**
     * This flag is not part of CheckoutFlags, so callers need the concrete type; only
     * "variation_2" returns true.
     */
    val isOrderConfirmationRedesignEnabled: Boolean
        get() {
            return when (featureFlagHelperRef.get()
                ?.getExperimentValue("order_confirmation_redesign")) {
                "variation_2" -> true
                "variation_1" -> false
                else -> false
            }
        }
}
