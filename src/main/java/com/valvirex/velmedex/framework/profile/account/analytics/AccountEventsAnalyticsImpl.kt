/*
 * Turns account-screen user actions into analytics calls by wrapping caller arguments in event or
 * view objects and handing them to the injected AnalyticsService. Taps go through trackEvent and
 * screen displays through trackView. Most methods add a fixed screen label such as SCREEN_ACCOUNT
 * or MANAGE_ACCOUNT, so callers pass only the varying data. Signing out is the only path that also
 * clears user-related persistent analytics variables, and it does so after the sign-out event is
 * sent.
 */
package com.valvirex.velmedex.framework.profile.account.analytics

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountEvent
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountScreen
import com.valvirex.velmedex.framework.home.profile.account.analytics.BiometricEvent
import com.valvirex.velmedex.framework.home.profile.account.analytics.BiometricsView
import com.valvirex.velmedex.framework.home.profile.account.analytics.ExperimentEvent
import com.valvirex.velmedex.framework.home.profile.account.analytics.OtpPasswordResetEvent
import com.valvirex.velmedex.framework.signinup.analytics.SignInUpEvent

class AccountEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : AccountEventsAnalytics {
    /**
     * Reuses the shared SignInUpEvent type with the Account screen as its label; the register tap
     * below works the same way.
     */
    override fun trackSignInTappedFromAccount() {
        trackSignInUpEvent(SignInUpEvent.SignInTapped(screen = SCREEN_ACCOUNT))
    }

    override fun trackRegisterTappedFromAccount() {
        trackSignInUpEvent(SignInUpEvent.RegisterTapped(screen = SCREEN_ACCOUNT))
    }

    override fun trackFeedbackTapped() {
        trackAccountEvent(AccountEvent.FeedbackTapped)
    }

    override fun trackFavoritesTapped(
        screen: String,
        location: String
    ) {
        trackAccountEvent(AccountEvent.FavoritesTapped(screen, location))
    }

    override fun trackCustomerServiceTapped() {
        trackAccountEvent(AccountEvent.CustomerServiceTapped)
    }

    /**
     * Only the brand values come from the caller; the section label is always MANAGE_ACCOUNT.
     */
    override fun trackAccountSecurityTapped(brandApp: String, brandCode: String) {
        trackAccountEvent(AccountEvent.AccountSecurityTapped(brandApp, brandCode, MANAGE_ACCOUNT))
    }

    override fun trackStoreLocatorTapped() {
        trackAccountEvent(AccountEvent.StoreLocatorTapped)
    }

    /**
     * The event is tracked before the user variables are removed; swapping these two calls would
     * change which persistent values exist when the sign-out event is sent.
     */
    override fun trackSignOutTapped() {
        trackAccountEvent(AccountEvent.SignOutTapped(MANAGE_ACCOUNT))
        cleanGeneralAnalyticsVariables()
    }

    override fun trackPaymentMethodsTapped() {
        trackAccountEvent(AccountEvent.PaymentMethodsTapped(MANAGE_ACCOUNT))
    }

    override fun trackShippingAddressTapped() {
        trackAccountEvent(AccountEvent.ShippingAddressTapped(MANAGE_ACCOUNT))
    }

    override fun trackMyOrdersTapped() {
        trackAccountEvent(AccountEvent.MyOrdersTapped)
    }

    override fun trackAccountLandingAnalytics(
        eventName: String,
        eventInteractionName: String
    ) {
        // The screen is fixed to SCREEN_ACCOUNT; trackMarketPlaceProductsAnalytics builds the same
        // event type with a screen chosen by the caller.
        trackAccountEvent(
            AccountEvent.AccountLandingInteractions(
                SCREEN_ACCOUNT,
                eventName,
                eventInteractionName
            )
        )
    }

    override fun trackMarketPlaceProductsAnalytics(
        eventName: String,
        eventInteractionName: String,
        screenApp: String
    ) {
        trackAccountEvent(
            AccountEvent.AccountLandingInteractions(
                screenApp,
                eventName,
                eventInteractionName
            )
        )
    }

    /**
     * title and productId may be null and are passed through unchanged; the screen is always the
     * reward marketplace details screen.
     */
    override fun trackMarketPlaceProductDataAnalytics(
        title: String?,
        productId: String?,
        eventName: String
    ) {
        trackAccountEvent(
            AccountEvent.MarketPlaceProductDataInteraction(
                SCREEN_REWARD_MARKET_PLACE_DETAILS,
                eventName,
                title,
                productId
            )
        )
    }

    /**
     * Sends a MarketPlaceProductViewedInteraction with the same fixed details screen as the data
     * event, plus the caller's price and category strings.
     */
    override fun trackMarketPlaceProductAddedAnalytics(
        title: String?,
        productId: String?,
        eventName: String,
        priceApp: String,
        categoryApp: String
    ) {
        trackAccountEvent(
            AccountEvent.MarketPlaceProductViewedInteraction(
                SCREEN_REWARD_MARKET_PLACE_DETAILS,
                eventName,
                title,
                productId,
                priceApp,
                categoryApp
            )
        )
    }

    /**
     * Recorded as a view rather than an event, with page type and name passed as given.
     */
    override fun trackExperimentExposure(currentBrand: String, experimentIdVariationId: OptimizelyExperimentIdVariationId) {
        // The screen is always "Account".
        analyticsService.trackEvent(ExperimentEvent.BuyItAgainVariationEvent(currentBrand, "Account", experimentIdVariationId))
    }

    override fun trackAccountScreenDisplayed(pageType: String, pageName: String) {
        analyticsService.trackView(
            AccountScreen.AccountScreenDisplayed(
                pageType,
                pageName
            )
        )
    }

    /**
     * Called only from trackSignOutTapped; it lists the lifecycle keys holding identity, name,
     * email, sign-in state and rewards or loyalty data, and any key left out of this list keeps
     * its value after sign-out.
     */
    private fun cleanGeneralAnalyticsVariables() {
        // Removes the user-related persistent analytics variables from the app lifecycle
        val appLifeCycleVariableList = listOf(
            "cardholder_status_app",
            "email_address_app",
            "first_name_app",
            "has_gapcash_app",
            "has_rewards_app",
            "has_supercash_app",
            "last_name_app",
            "mtl_status_app",
            "signin_status_app",
            "ext_customer_id_app",
            "loyalty_tier_status_app",
            "loyalty_points_app",
            "loyalty_points_to_next_tier_app"
        )
        // The whole list is handed to the service in a single call.
        analyticsService.removePersistentDataToAppLifecycle(appLifeCycleVariableList)
    }

    /**
     * Calls the service directly with a BiometricEvent instead of going through trackAccountEvent,
     * and always adds MANAGE_ACCOUNT as the section.
     */
    override fun trackBiometricSwitchTapped(
        brandApp: String,
        brandCode: String,
        pageType: String
    ) {
        analyticsService.trackEvent(
            BiometricEvent.BiometricSwitchTapped(
                brandApp,
                brandCode,
                pageType,
                MANAGE_ACCOUNT
            )
        )
    }

    /**
     * Recorded as a view, not an event, using the brand and page name exactly as given.
     */
    override fun trackBiometricLoginUsed(
        brandApp: String,
        pageName: String
    ) {
        analyticsService.trackView(
            BiometricsView.BiometricLoginUsed(
                brandApp,
                pageName
            )
        )
    }

    /**
     * This and the next three OTP password-reset methods each send one event built only from their
     * own arguments.
     */
    override fun trackEmailEnteredForPasswordRecovery(brandCode: String, userAuthStatus: String) {
        analyticsService.trackEvent(OtpPasswordResetEvent.EmailSubmitted(brandCode, userAuthStatus))
    }

    override fun trackOpenEmail(brandCode: String) {
        analyticsService.trackEvent(OtpPasswordResetEvent.OpenEmail(brandCode))
    }

    override fun trackOtpSaveAndSignInTapped(brandApp: String) {
        analyticsService.trackEvent(OtpPasswordResetEvent.OtpSaveAndSignInTapped(brandApp))
    }

    override fun trackOtpSubmitCodeTapped(brandApp: String) {
        analyticsService.trackEvent(OtpPasswordResetEvent.OtpCodeSubmitted(brandApp))
    }

    override fun trackPersonalInformationTapped() {
        trackAccountEvent(AccountEvent.PersonalInformationTapped(MANAGE_ACCOUNT))
    }

    override fun trackGotoNotificationSettingTapped() {
        trackAccountEvent(AccountEvent.GoToNotificationSettingsTapped(MANAGE_ACCOUNT))
    }

    override fun trackManageAccountViewDisplayed(
        pageType: String,
        pageName: String,
        previousPageName: String,
        customerTier: String
    ) {
        // The argument order differs from the method's parameters: customerTier is passed before
        // previousPageName, so a call with ("a", "b", "prev", "gold") builds the view with ("a",
        // "b", "gold", "prev").
        analyticsService.trackView(
            AccountScreen.ManageAccountView(
                pageType,
                pageName,
                customerTier,
                previousPageName
            )
        )
    }

    /**
     * Keeps account taps typed to AccountEvent while still ending at analyticsService.trackEvent.
     */
    private fun trackAccountEvent(accountEvent: AccountEvent) {
        analyticsService.trackEvent(accountEvent)
    }

    /**
     * Same as trackAccountEvent but for sign-in/register events; used only by the two sign-in and
     * register tap methods.
     */
    private fun trackSignInUpEvent(signInUpEvent: SignInUpEvent) {
        analyticsService.trackEvent(signInUpEvent)
    }
}
