/*
 * Defines the account area's analytics contract, one method per tracked user action or screen
 * display, taking caller-supplied strings such as brand, page and event names. The screen-name
 * constants at the end are used by the implementation as fixed labels, so changing a value changes
 * what reaches the analytics backend.
 */
package com.valvirex.velmedex.framework.profile.account.analytics

import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId

interface AccountEventsAnalytics {
    fun trackSignInTappedFromAccount()

    fun trackRegisterTappedFromAccount()

    fun trackFeedbackTapped()

    fun trackFavoritesTapped(
        screen: String,
        location: String
    )

    fun trackCustomerServiceTapped()

    fun trackAccountSecurityTapped(brandApp: String, brandCode: String)

    fun trackStoreLocatorTapped()

    fun trackSignOutTapped()

    fun trackPaymentMethodsTapped()

    fun trackShippingAddressTapped()

    fun trackMyOrdersTapped()

    fun trackAccountLandingAnalytics(eventName: String, eventInteractionName: String)

    /**
     * Unlike trackAccountLandingAnalytics, the screen label here comes from the caller instead of
     * being fixed to SCREEN_ACCOUNT.
     */
    fun trackMarketPlaceProductsAnalytics(
        eventName: String,
        eventInteractionName: String,
        screenApp: String
    )

    fun trackMarketPlaceProductDataAnalytics(
        title: String?,
        productId: String?,
        eventName: String
    )

    /**
     * The implementation sends this as a MarketPlaceProductViewedInteraction under
     * SCREEN_REWARD_MARKET_PLACE_DETAILS, adding price and category.
     */
    fun trackMarketPlaceProductAddedAnalytics(
        title: String?,
        productId: String?,
        eventName: String,
        priceApp: String,
        categoryApp: String
    )

    fun trackAccountScreenDisplayed(pageType: String, pageName: String)

    fun trackExperimentExposure(currentBrand: String, experimentIdVariationId: OptimizelyExperimentIdVariationId)

    fun trackBiometricSwitchTapped(brandApp: String, brandCode: String, pageType: String)

    fun trackBiometricLoginUsed(brandApp: String, pageName: String)

    fun trackEmailEnteredForPasswordRecovery(brandCode: String, userAuthStatus: String)

    fun trackOpenEmail(brandCode: String)

    fun trackOtpSaveAndSignInTapped(brandApp: String)

    fun trackOtpSubmitCodeTapped(brandApp: String)

    fun trackPersonalInformationTapped()

    fun trackGotoNotificationSettingTapped()

    /**
     * The implementation passes customerTier ahead of previousPageName when building the view
     * object.
     */
    fun trackManageAccountViewDisplayed(
        pageType: String,
        pageName: String,
        previousPageName: String,
        customerTier: String
    )
}

/**
 * Used by the implementation as the label for sign-in and register taps and as the screen for
 * landing interactions.
 */
const val SCREEN_ACCOUNT = "Account"
/**
 * Attached by the implementation to every manage-account tap and to the biometric switch event.
 */
const val MANAGE_ACCOUNT = "manage account"
const val SCREEN_REGISTER = "Register"
const val SCREEN_SIGN_IN = "Sign In"
const val SCREEN_MARKET_PLACE_PDP = "marketplace PDP modal"
const val SCREEN_REWARD_MARKET_PLACE_DETAILS = "reward marketplace details"
const val SCREEN_DONATE_REWARD_PDP = "donate rewards PDP modal"
const val SCREEN_DONATE_REWARD = "donate rewards PDP"
