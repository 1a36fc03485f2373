/*
 * Declares the profile and account feature switches as Boolean queries, plus one nullable A/B test
 * variation lookup. Callers depend on this contract, while the implementation maps each call to a
 * fixed remote flag key.
 */
package com.valvirex.velmedex.framework.profile.account

import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId as AbTestingVariation

interface ProfileFeatureFlagsHelper {
    fun shouldOrdersUseWismo(): Boolean
    fun shouldIncludeStoreOrders(): Boolean
    fun shouldIncludeFactoryOrders(): Boolean
    fun shouldShowProfileRedesign(): Boolean
    fun shouldUseOrdersMicroservice(): Boolean
    fun shouldShowLoyaltyInProfileRedesign(): Boolean
    fun shouldGenerateCardNumberId(): Boolean
    fun isBuyItAgainEnabled(): Boolean
    /**
     * Nullable: the implementation returns null when its flag helper is no longer reachable.
     */
    fun getBuyItAgainAbTestingVariation(): AbTestingVariation?
    fun isShowBuyItAgainVariation(): Boolean
    fun isAddressMicroserviceEnabled(): Boolean
    fun isOTPForPasswordReset(): Boolean
    fun isBiometricAuthenticationEnabled(): Boolean
    fun isAccountSecurityEnabled(): Boolean
    fun isAppOnboardingEnabled(): Boolean
    fun isPurchaseHistoryEnabled(): Boolean
    fun isActiveOrderTileEnabled(): Boolean
    fun isNativeGuestSignInEnabled(): Boolean
    fun isBonusCashEnabledInAccount(): Boolean
    fun isSelfServiceCancelOrderEnabled(): Boolean
    fun isChangeShippingAddressEnabled(): Boolean
    fun isHeadlessShippingAddressEnabled(): Boolean
    fun isHeadlessPaymentMethodsEnabled(): Boolean
    /**
     * Named like an event, yet the implementation treats it as a plain flag query with no side
     * effect.
     */
    fun returnOrExchangePressed(): Boolean
}
