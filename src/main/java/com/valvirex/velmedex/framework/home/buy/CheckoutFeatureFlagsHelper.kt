/*
 * Defines the checkout feature questions and answers each one through a weakly held
 * FeatureFlagHelper. Some answers are a single flag check and some are a single
 * experiment-variation match. Others combine both: the flag must be on before the variation is
 * read. Every Boolean falls back to false, and the variation getter to null, when the helper is
 * gone or returns nothing. Unknown variation keys are always treated as false.
 */
package com.valvirex.velmedex.framework.home.buy

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.utils.OptimizelyVariation
import java.lang.ref.WeakReference

/**
 * Callers depend on this interface, and CheckoutFeatureFlagsHelperImpl below is the implementation
 * backed by the feature-flag helper.
 */
interface CheckoutFeatureFlagsHelper {
    fun isAcceleratedCheckoutReviewExperimentEnabled(): Boolean
    fun isCheckoutReviewTenderShiftEnabled(): Boolean
    fun isCollapseShippingInCheckoutEnabled(): Boolean
    fun isCheckoutCardAcquisitionMessageEnabled(): Boolean
    fun getAcceleratedCheckoutABTestingVariation(): OptimizelyVariation?
    fun isGuestSignInJoinCheckoutCTAEnabled(): Boolean
    fun isKlarnaEnabled(): Boolean
    fun isPlaceOrderServiceEnabled(): Boolean
    fun isPlaceOrderEnabledForPaypal(): Boolean
    fun isCompositeCheckoutServicesEnabled(): Boolean
    fun isSignifydEnabled(): Boolean
    fun isDigitalCardsEnabled(): Boolean
    fun isAccountLogoutEnabled(): Boolean
}

class CheckoutFeatureFlagsHelperImpl(featureFlagHelper: FeatureFlagHelper) :
    CheckoutFeatureFlagsHelper {

    /**
     * Each method calls get() again for every lookup. Two calls in one expression can therefore
     * see different results if the helper is collected between them.
     */
    private val featureFlagHelperRef = WeakReference<FeatureFlagHelper>(featureFlagHelper)

    /**
     * Works in two stages. First the enableAcceleratedCheckout flag must be true; if it is off or
     * the helper is null, the experiment is never read. Then only
     * "accelerated_checkout_review_experience" yields true, while the old-review key and any other
     * or null key yield false.
     */
    override fun isAcceleratedCheckoutReviewExperimentEnabled(): Boolean {
        return if (featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(
                FEATURE_ACCELERATED_CHECKOUT
            ) == true
        ) {
            val flag =
                featureFlagHelperRef.get()
                    ?.getAcceleratedCheckoutReviewExperimentKey(AB_TESTING_ACCELERATED_CHECKOUT)
            when (flag) {
                ACCELERATED_CHECKOUT_ENABLED -> true
                OLD_CHECKOUT_REVIEW_ENABLED -> false
                else -> false
            }
        } else
            false
    }

    /**
     * Only "show_payment_message" yields true. The hide key, unknown keys and a null key all give
     * false.
     */
    override fun isCheckoutReviewTenderShiftEnabled(): Boolean {
        val flag =
            featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                CHECKOUT_REVIEW_TENDER_SHIFT_KEY
            )
        return when (flag) {
            SHOW_PAYMENT_MESSAGE_KEY -> {
                true
            }
            HIDE_PAYMENT_MESSAGE_KEY -> {
                false
            }
            else -> false
        }
    }

    /**
     * Only the collapsed-section challenger key yields true. The expanded control key and anything
     * else keep the section expanded (false).
     */
    override fun isCollapseShippingInCheckoutEnabled(): Boolean {
        val flag =
            featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                COLLAPSE_SHIPPING_IN_CHECKOUT
            )
        return when (flag) {
            CHALLENGER_COLLAPSED_SHIPPING_SECTION -> true
            CONTROL_EXPANDED_SHIPPING_SECTION -> false
            else -> false
        }
    }

    /**
     * Comparing with == true turns the null from a missing helper into false.
     */
    override fun isCheckoutCardAcquisitionMessageEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabledForCurrentAttributes(FEATURE_CARD_ACQUISITION_CHECKOUT) == true
    }

    /**
     * Returns the raw variation of the accelerated checkout experiment without checking the
     * enableAcceleratedCheckout flag, unlike isAcceleratedCheckoutReviewExperimentEnabled.
     */
    override fun getAcceleratedCheckoutABTestingVariation(): OptimizelyVariation? {
        return getExperimentVariation(AB_TESTING_ACCELERATED_CHECKOUT)
    }

    override fun isGuestSignInJoinCheckoutCTAEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(
            GUEST_SIGN_IN_JOIN_CHECKOUT_CTA
        ) ?: false
    }

    /**
     * Both conditions must hold: the flag must be on, and the experiment must have assigned
     * "show_klarna_payment". The && stops before the experiment lookup when the flag is off.
     */
    override fun isKlarnaEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabledForCurrentAttributes(FEATURE_KLARNA_PAYMENT) == true &&
            featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                KLARNA_PAYMENT_AB_TEST
            ) == SHOW_KLARNA_PAYMENT_METHOD
    }

    override fun isPlaceOrderServiceEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(
            FEATURE_PLACE_ORDER_SERVICE
        ) ?: false
    }

    override fun isPlaceOrderEnabledForPaypal(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(
            PLACE_ORDER_FOR_PAYPAL
        ) ?: false
    }

    /**
     * Same two-stage shape: the flag is checked first, then the variation. Only
     * "enable_composite_api" gives true. A null key falls to the else branch inside let, so no
     * assignment means false.
     */
    override fun isCompositeCheckoutServicesEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabledForCurrentAttributes(COMPOSITE_CHECKOUT_SERVICES) == true &&
            featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                COMPOSITE_AB_TEST
            ).let {
                when (it) {
                    ENABLE_COMPOSITE -> true
                    DISABLE_COMPOSITE -> false
                    else -> false
                }
            }
    }

    override fun isSignifydEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(FEATURE_SIGNIFYD)
            ?: false
    }

    override fun isDigitalCardsEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(FEATURE_DIGITAL_CARDS)
            ?: false
    }

    override fun isAccountLogoutEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(FEATURE_ACCOUNT_LOGOUT)
            ?: false
    }

    /**
     * Used by the public variation getter. Returns null when the helper has been collected.
     */
    private fun getExperimentVariation(experimentKey: String): OptimizelyVariation? {
        return featureFlagHelperRef.get()?.getExperimentVariation(experimentKey)
    }
}

private const val AB_TESTING_ACCELERATED_CHECKOUT = "accelerated_checkout"
private const val ACCELERATED_CHECKOUT_FLAG = AB_TESTING_ACCELERATED_CHECKOUT
private const val FEATURE_ACCELERATED_CHECKOUT = "enableAcceleratedCheckout"
/**
 * Declared without private, so these two variation keys are visible outside this file, unlike the
 * other constants here.
 */
const val ACCELERATED_CHECKOUT_ENABLED = "accelerated_checkout_review_experience"
const val OLD_CHECKOUT_REVIEW_ENABLED = "old_checkout_review_experience"
private const val CHECKOUT_REVIEW_TENDER_SHIFT_KEY = "checkout_review_tender_shift"
private const val COLLAPSE_SHIPPING_IN_CHECKOUT = "collapse_shipping_section_in_checkout"
private const val CONTROL_EXPANDED_SHIPPING_SECTION = "control_expanded_shipping_section"
private const val CHALLENGER_COLLAPSED_SHIPPING_SECTION = "challenger_collapsed_shipping_section"
private const val FEATURE_CARD_ACQUISITION_CHECKOUT = "checkout_card_acquisition"
private const val SHOW_PAYMENT_MESSAGE_KEY = "show_payment_message"
private const val HIDE_PAYMENT_MESSAGE_KEY = "hide_payment_message"
private const val GUEST_SIGN_IN_JOIN_CHECKOUT_CTA = "show_guest_checkout_cta"
private const val KLARNA_PAYMENT_AB_TEST = "klarna_payment_ab_test"
private const val SHOW_KLARNA_PAYMENT_METHOD = "show_klarna_payment"
private const val FEATURE_KLARNA_PAYMENT = "klarna"
private const val FEATURE_PLACE_ORDER_SERVICE = "enable_place_order_service"
private const val PLACE_ORDER_FOR_PAYPAL = "enable_place_order_api_for_paypal"
private const val COMPOSITE_CHECKOUT_SERVICES = "enable_composite_checkout_services"
private const val COMPOSITE_AB_TEST = "composite_ab_test"
private const val ENABLE_COMPOSITE = "enable_composite_api"
private const val DISABLE_COMPOSITE = "disable_composite_api"
private const val FEATURE_SIGNIFYD = "signifyd_sdk"
private const val FEATURE_DIGITAL_CARDS = "enableDigitalCards"
private const val FEATURE_ACCOUNT_LOGOUT = "enableAccountLogout"
