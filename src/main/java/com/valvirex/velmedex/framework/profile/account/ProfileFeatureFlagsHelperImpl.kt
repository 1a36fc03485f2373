/*
 * Answers every profile flag query by passing a fixed key to a FeatureFlagHelper held through a
 * weak reference. Boolean flags go through isFeatureEnabledForCurrentAppVersion, which falls back
 * to false. The buy-it-again experiment goes through the variation lookups, which fall back to
 * null. No state is kept besides the reference, so each result reflects whatever the helper
 * reports at call time, and calls may come in any order.
 */
package com.valvirex.velmedex.framework.profile.account

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId as AbTestingVariation
import com.valvirex.velmedex.domain.utils.OptimizelyVariation
import java.lang.ref.WeakReference

class ProfileFeatureFlagsHelperImpl(featureFlagHelper: FeatureFlagHelper) :
    ProfileFeatureFlagsHelper {

    /**
     * Weak, so this class does not keep the helper alive; once the helper is collected, every
     * Boolean method returns false and both variation lookups return null, with no exception
     * thrown.
     */
    private val featureFlagHelperRef = WeakReference(featureFlagHelper)

    /**
     * Returns the variation object for an experiment key, or null when the helper is gone or
     * reports none.
     */
    private fun getExperimentVariation(experimentKey: String): OptimizelyVariation? {
        return featureFlagHelperRef.get()?.getExperimentVariation(experimentKey)
    }

    /**
     * Delegates to the helper's attribute-based check, and the elvis operator turns a cleared
     * reference into false, so the flag reads as off rather than failing.
     */
    private fun isFeatureEnabledForCurrentAppVersion(key: String): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(key) ?: false
    }

    override fun shouldOrdersUseWismo(): Boolean =
        isFeatureEnabledForCurrentAppVersion(SHOULD_ORDERS_USE_WISMO)

    override fun shouldIncludeStoreOrders(): Boolean =
        isFeatureEnabledForCurrentAppVersion(SHOULD_INCLUDE_STORE_ORDERS)

    override fun shouldIncludeFactoryOrders(): Boolean =
        isFeatureEnabledForCurrentAppVersion(INCLUDE_FACTORY_ORDERS)

    override fun shouldShowProfileRedesign(): Boolean =
        isFeatureEnabledForCurrentAppVersion(SHOULD_SHOW_PROFILE_REDESIGN)

    override fun shouldUseOrdersMicroservice(): Boolean =
        isFeatureEnabledForCurrentAppVersion(SHOULD_ORDERS_USE_MICRO_SERVICE)

    override fun shouldShowLoyaltyInProfileRedesign(): Boolean =
        isFeatureEnabledForCurrentAppVersion(SHOULD_SHOW_LOYALTY_IN_PROFILE_REDESIGN)

    override fun shouldGenerateCardNumberId(): Boolean =
        isFeatureEnabledForCurrentAppVersion(SHOULD_GENERATE_CARD_NUMBER_ID)

    override fun isBuyItAgainEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(BUY_AGAIN_ENABLED)

    /**
     * Uses the same experiment key as isShowBuyItAgainVariation, but returns what the helper's
     * getExperimentVariationIdsIfEnabled gives instead of a key comparison, or null when the
     * reference is cleared.
     */
    override fun getBuyItAgainAbTestingVariation(): AbTestingVariation? =
        featureFlagHelperRef.get()?.getExperimentVariationIdsIfEnabled(BUY_AGAIN_AB_TESTING_KEY)

    override fun isShowBuyItAgainVariation(): Boolean {
        // Example: a variation whose key is exactly "variation_B" gives true, while any other key,
        // no assigned variation or a cleared helper makes the comparison false.
        return getExperimentVariation(BUY_AGAIN_AB_TESTING_KEY)?.key == SHOW_BUY_IT_AGAIN_AB_VARIATION_KEY
    }

    /**
     * The constant used here is named LEAPFROG_V3_API_ADDRESS, but it holds the key
     * shouldUseAddressMicroservice, which is what the helper is asked for.
     */
    override fun isAddressMicroserviceEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(LEAPFROG_V3_API_ADDRESS)

    override fun isOTPForPasswordReset(): Boolean =
        isFeatureEnabledForCurrentAppVersion(IS_OTP_PASSWORD_RESET)

    override fun isBiometricAuthenticationEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(IS_BIOMETRIC_AUTHENTICATION_ENABLED)

    override fun isAccountSecurityEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(IS_ACCOUNT_SECURITY_ENABLED)

    override fun isAppOnboardingEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(IS_APP_ONBOARDING_ENABLED)

    override fun isPurchaseHistoryEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(IS_PURCHASE_HISTORY_ENABLED)

    override fun isActiveOrderTileEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(IS_ACTIVE_ORDER_TILE_ENABLED)

    override fun isNativeGuestSignInEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(IS_GUEST_NATIVE_SIGN_IN_ENABLED)

    override fun isBonusCashEnabledInAccount(): Boolean =
        isFeatureEnabledForCurrentAppVersion(IS_BONUS_CASH_ENABLED_IN_ACCOUNT)

    override fun isSelfServiceCancelOrderEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(IS_SELF_SERVICE_CANCEL_ORDER_ENABLED)

    override fun isChangeShippingAddressEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(CHANGE_SHIPPING_ADDRESS_ENABLED)

    override fun isHeadlessShippingAddressEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(IS_HEADLESS_SHIPPING_ADDRESSES_ENABLED)

    override fun isHeadlessPaymentMethodsEnabled(): Boolean =
        isFeatureEnabledForCurrentAppVersion(IS_HEADLESS_PAYMENT_METHODS_ENABLED)

    override fun returnOrExchangePressed(): Boolean =
        isFeatureEnabledForCurrentAppVersion(RETURN_OR_EXCHANGE_BUTTON_PRESSED)
}
