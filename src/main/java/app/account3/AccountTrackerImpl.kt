/*
 * Implements AccountTracker by turning each call into a concrete analytics event and handing it to
 * the injected AnalyticsTracker, either with trackEvent or with trackView. Events of type
 * app.analytics3.AnalyticsEvent go through trackAccountEvent, and
 * app.analytics.events2.AnalyticsEvent events go through trackSignInUpEvent. OtpEvent,
 * BiometricEvent, BiometricSwitchEvent, ExperimentEvent and ScreenDisplayedEvent are passed to the
 * service directly. The class keeps no state of its own. trackAccountWithAttributes is the only
 * method that also removes stored user-profile keys.
 */
package app.account3

import app.analytics11.AnalyticsTracker
import app.analytics3.AnalyticsEvent
import app.analytics3.BiometricEvent
import app.analytics3.BiometricSwitchEvent
import app.analytics3.ExperimentEvent
import app.analytics3.OtpEvent
import app.analytics3.ScreenDisplayedEvent
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId as AbTestingVariation

/**
 * analyticsService is the single sink, and every method reaches it either directly or through one
 * of the private helpers.
 */
class AccountTrackerImpl(private val analyticsService: AnalyticsTracker) : AccountTracker {
    // Clears the stored user profile attributes from analytics
    private fun reportUserAttributes() {
        // Any key left out of this list stays set in the analytics service after
        // trackAccountWithAttributes runs.
        val updateUserKeys = listOf(
            "cardholder_status_app",

            "email_address_app",

            "first_name_app",

            "has_gapcash_app",

            "has_rewards_app",

            "has_supercash_app",

            "last_name_app",

            "mtl_status_app",

            "signin_status_app",

            "ext_customer_id_app"
        )
        analyticsService.removeKeys(updateUserKeys)
    }

    /**
     * The parameter is typed to app.analytics3.AnalyticsEvent, so events of the events2 family
     * cannot be passed here and need trackSignInUpEvent.
     */
    private fun trackAccountEvent(accountEvent: AnalyticsEvent) {
        analyticsService.trackEvent(accountEvent)
    }
    /**
     * Makes the same service call as trackAccountEvent, but for the events2 AnalyticsEvent, which
     * is written by full name because the other AnalyticsEvent is imported.
     */
    private fun trackSignInUpEvent(signInUpEvent: app.analytics.events2.AnalyticsEvent) = analyticsService.trackEvent(signInUpEvent)

    override fun trackAccountView() {
        trackAccountEvent(AnalyticsEvent.PaymentMethodsTapped("Account"))
    }

    /**
     * The event goes out first, and the profile keys are removed afterwards.
     */
    override fun trackAccountWithAttributes() {
        trackAccountEvent(AnalyticsEvent.SignOutTapped("Account"))
        reportUserAttributes()
    }

    override fun trackGuestAccount() {
        trackAccountEvent(AnalyticsEvent.FeedbackTapped)
    }

    override fun trackBrandPage(brandApp: String, pageName: String) {
        // Sent with trackView rather than trackEvent, as are trackPageDetail and trackAccountPage.
        analyticsService.trackView(BiometricEvent.BiometricLoginUsed(brandApp, pageName))
    }

    override fun trackBrandSelected(brandCode: String) {
        analyticsService.trackEvent(OtpEvent.OpenEmail(brandCode))
    }

    override fun trackPageDetail(pageType: String, pageName: String) {
        analyticsService.trackView(ScreenDisplayedEvent.AccountScreenDisplayed(pageType, pageName))
    }

    override fun trackScreenLocation(screen: String, location: String) {
        trackAccountEvent(AnalyticsEvent.FavoritesTapped(screen, location))
    }

    override fun trackSignOut() {
        trackAccountEvent(AnalyticsEvent.MyOrdersTapped)
    }

    override fun trackSignInStart() {
        trackSignInUpEvent(app.analytics.events2.AnalyticsEvent.RegisterTapped("Account"))
    }

    override fun trackSignUpStart() {
        trackSignInUpEvent(app.analytics.events2.AnalyticsEvent.SignInTapped("Account"))
    }

    override fun trackAccountSettings() {
        trackAccountEvent(AnalyticsEvent.ShippingAddressTapped)
    }

    override fun trackBrandAppChange(brandApp: String) {
        analyticsService.trackEvent(OtpEvent.OtpCodeSubmitted(brandApp))
    }

    override fun trackBrandAppSwitch(brandApp: String) {
        analyticsService.trackEvent(OtpEvent.OtpSaveAndSignInTapped(brandApp))
    }

    override fun trackBrandAccount(brandApp: String, brandCode: String) {
        trackAccountEvent(AnalyticsEvent.AccountSecurityTapped(brandApp, brandCode))
    }

    override fun trackAccountLogout() {
        trackAccountEvent(AnalyticsEvent.StoreLocatorTapped)
    }

    override fun trackExperimentExposure(currentBrand: String, experimentIdVariationId: AbTestingVariation) {
        // The screen name is fixed to "Account", while currentBrand and the variation are passed
        // through unchanged.
        analyticsService.trackEvent(ExperimentEvent.BuyItAgainVariationEvent(currentBrand, "Account", experimentIdVariationId))
    }

    override fun trackAccountMenuOpened() {
        trackAccountEvent(AnalyticsEvent.CustomerServiceTapped)
    }

    override fun trackBrandPageType(brandApp: String, brandCode: String, pageType: String) {
        analyticsService.trackEvent(BiometricSwitchEvent.BiometricSwitchTapped(brandApp, brandCode, pageType))
    }

    override fun trackAuthStatus(brandCode: String, userAuthStatus: String) {
        analyticsService.trackEvent(OtpEvent.EmailSubmitted(brandCode, userAuthStatus))
    }

    /**
     * Not declared in AccountTracker, so it can only be called through an AccountTrackerImpl
     * reference.
     */
    fun trackAccountEntry() {
        trackAccountEvent(AnalyticsEvent.CustomerServiceChatTapped("Account"))
    }

    /**
     * Also outside the interface; like trackPageDetail, it reports a view, but with a different
     * ScreenDisplayedEvent subtype.
     */
    fun trackAccountPage(pageType: String, pageName: String) {
        analyticsService.trackView(ScreenDisplayedEvent.CustomerServiceScreenDisplayed(pageType, pageName))
    }
}
