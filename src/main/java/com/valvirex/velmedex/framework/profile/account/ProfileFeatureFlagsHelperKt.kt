/*
 * Holds the flag and experiment key strings that ProfileFeatureFlagsHelperImpl passes to the flag
 * helper, one per query method. JvmName fixes the Java-visible class name for these top-level
 * constants. Each value is the exact key looked up, so editing a string changes which flag is read
 * while the Kotlin name stays the same.
 */
@file:JvmName("ProfileFeatureFlagsHelperKt")

package com.valvirex.velmedex.framework.profile.account

internal const val SHOULD_ORDERS_USE_WISMO = "shouldMyOrdersUseWismo"
internal const val SHOULD_INCLUDE_STORE_ORDERS = "includeStoreOrders"
internal const val INCLUDE_FACTORY_ORDERS = "includeFactoryOrders"
internal const val SHOULD_SHOW_PROFILE_REDESIGN = "showProfileRedesign"
internal const val SHOULD_ORDERS_USE_MICRO_SERVICE = "shouldUseOrdersMicroservice"
internal const val SHOULD_SHOW_LOYALTY_IN_PROFILE_REDESIGN = "enableLoyaltyAccountRedesign"
internal const val SHOULD_GENERATE_CARD_NUMBER_ID = "useVaultToGenerateCardNumberID"
internal const val BUY_AGAIN_ENABLED = "isBuyAgainEnabled"
/**
 * An experiment key, read through the variation lookups rather than the Boolean check.
 */
internal const val BUY_AGAIN_AB_TESTING_KEY = "buy_it_again_profile"
/**
 * Compared with the returned variation's key, not with the experiment key; only an exact,
 * case-sensitive match makes isShowBuyItAgainVariation true.
 */
internal const val SHOW_BUY_IT_AGAIN_AB_VARIATION_KEY = "variation_B"
internal const val LEAPFROG_V3_API_ADDRESS = "shouldUseAddressMicroservice"
internal const val IS_OTP_PASSWORD_RESET = "otpForPasswordReset"
internal const val IS_BIOMETRIC_AUTHENTICATION_ENABLED = "isBiometricAuthenticationEnabled"
internal const val IS_ACCOUNT_SECURITY_ENABLED = "accountSecurityEnabled"
internal const val IS_APP_ONBOARDING_ENABLED = "isAppOnboardingEnabled"
internal const val IS_PURCHASE_HISTORY_ENABLED = "enablePurchaseHistory"
internal const val IS_ACTIVE_ORDER_TILE_ENABLED = "enableActiveOrderTile"
internal const val IS_GUEST_NATIVE_SIGN_IN_ENABLED = "enableNativeCheckoutAsGuest"
internal const val IS_BONUS_CASH_ENABLED_IN_ACCOUNT = "enableBonusCashAccount"
internal const val IS_SELF_SERVICE_CANCEL_ORDER_ENABLED = "selfServiceCancelOrderEnabled"
internal const val CHANGE_SHIPPING_ADDRESS_ENABLED = "changeShippingAddressEnabled"
internal const val IS_HEADLESS_SHIPPING_ADDRESSES_ENABLED = "headlessShippingAddressEnabled"
internal const val IS_HEADLESS_PAYMENT_METHODS_ENABLED = "headlessPaymentMethodsEnabled"
internal const val RETURN_OR_EXCHANGE_BUTTON_PRESSED = "returnOrExchangePressed"
