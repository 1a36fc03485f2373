/*
 * Turns session-screen actions (sign-in, registration, password recovery, biometrics) into calls
 * on the injected AnalyticsService, as tracked events, screen views or persistent key-value data
 * kept for the app lifecycle. Public overrides build an event or screen object and pass it through
 * small private wrappers. The suspend overrides first ask use cases for the signed-in status or
 * the cached wallet, which supply the checkout type and loyalty tier. The class keeps no mutable
 * state and shares only the service and the feature flag helper between calls.
 */
package com.valvirex.velmedex.presentation.session.profile

import com.newrelic.agent.android.NewRelic
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.common.utils.secure.impl.EncryptionHelper
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent.BackButtonTapped
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent.EnrollmentCTA as BannerCta
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent.ForgotPasswordTapped
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent.RecoverPasswordTapped
import com.valvirex.velmedex.framework.general.persistentData.PersistentData
import com.valvirex.velmedex.framework.home.profile.account.analytics.BiometricsView
import com.valvirex.velmedex.framework.signinup.analytics.SignInUpEvent
import com.valvirex.velmedex.framework.signinup.analytics.SignInUpScreen
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.utils.models.EncryptionUtil

/**
 * Only the analytics service has to be supplied; the flag helper falls back to the app-wide
 * injected instance.
 */
class SessionEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService,
    // The interface's calls carry no flag helper; the app's one decides the checkout type
    private val featureFlagHelper: FeatureFlagHelper = FrameworkInjection.featureFlagHelper,
) : SessionEventsAnalytics {

    /**
     * Stores values with the service's app-lifecycle key-value call instead of sending them as an
     * event.
     */
    private fun storePersistentData(persistentData: PersistentData) =
        analyticsService.recordPersistentKeyValueToAppLifecycle(persistentData)

    /**
     * Serves the miscellaneous events; the sign-in/up wrapper below calls the same service method
     * and differs only in its parameter type.
     */
    private fun trackEvent(miscellaneousEvent: AnalyticsEvent) =
        analyticsService.trackEvent(miscellaneousEvent)

    private fun trackSignInUpEvent(signInUpEvent: SignInUpEvent) =
        analyticsService.trackEvent(signInUpEvent)

    private fun trackScreenView(screen: SignInUpScreen) =
        analyticsService.trackView(screen)

    /**
     * Reads the signed-in status once and returns "Guest" or "Return". For example, with prefetch
     * on, GuestStatus gives "Guest", but with prefetch off the same GuestStatus gives "Return",
     * since only AnonymousStatus counts as a guest there.
     */
    private suspend fun getCheckoutType(signedInStatusUseCase: SignedInStatusUseCase): String {
        val signedInStatus = signedInStatusUseCase.getSignedInStatus()
        // The flag decides which logged status counts as a guest checkout
        return if (featureFlagHelper.isPrefetch()) {
            if (signedInStatus == AccountLoggedStatus.GuestStatus) "Guest" else "Return"
        } else {
            if (signedInStatus == AccountLoggedStatus.AnonymousStatus) "Guest" else "Return"
        }
    }

    private suspend fun getLoyaltyTierStatus(walletUseCase: WalletUseCase): String {
        // The cached wallet may be null; getLoyaltyTier handles that case.
        val wallet = walletUseCase.getWalletFromCacheSuspend()
        return getLoyaltyTier(wallet)
    }
    private fun getLoyaltyTier(wallet: Wallet?): String {
        // A null at any step from wallet to tier gives "unknown"; otherwise the tier text goes
        // through capitalizeWords before it is reported.
        return wallet?.mtl?.tierStatus?.tier?.capitalizeWords() ?: "unknown"
    }

    override fun trackAccountGeneralVariables(
        account: Account,
        firstName: String,
        encryptionHelper: EncryptionHelper,
    ) {
        // The email is hashed with EncryptionUtil, while the first and last names are encrypted
        // with the given helper. A missing field or a null encryption result becomes an empty
        // string, so no stored field is null.
        storePersistentData(
            PersistentData.AccountVariables(
                email = account.userEmail?.let { EncryptionUtil.applyHashing(account.userEmail.toString()) }.orEmpty(),
                firstName = encryptionHelper.encryptData(firstName).orEmpty(),
                lastName = account.userLastName?.let { encryptionHelper.encryptData(it) }.orEmpty(),
                externalCustomerId = (account.externalCustomerId.orEmpty())
            )
        )
        // The attribute is set even without an external customer id, in which case its value is an
        // empty string.
        NewRelic.setAttribute("userId", account.externalCustomerId.orEmpty())

    }

    /**
     * The item is a tab position. A null position sends nothing, the register tab's position sends
     * ExitedRegisterFlow, and any other position, including unknown ones, sends ExitedSignFlow.
     */
    override fun trackExitedFlow(item: Int?) {
        when (item) {
            null -> Unit

            SessionTabs.REGISTER_TAB.tabPosition -> {
                trackSignInUpEvent(SignInUpEvent.ExitedRegisterFlow)
            }

            else -> {
                trackSignInUpEvent(SignInUpEvent.ExitedSignFlow)
            }
        }
    }


    override fun trackRecoverPasswordTapped() {
        trackEvent(RecoverPasswordTapped)
    }

    override suspend fun trackGuestUserSignedIn(
        screenType: String,
        signedInStatusUseCase: SignedInStatusUseCase,
    ) {
        val prevScreenName = screenType.orEmpty()
        // Suspends until the signed-in status is read, so the event is sent only after the
        // checkout type is known.
        val checkout = getCheckoutType(signedInStatusUseCase)
        trackSignInUpEvent(
            SignInUpEvent.GuestUserSignedIn(
                screen = prevScreenName,
                checkoutType = checkout,
                rewardsEnrollmentEquity = BannerCta.SignInCTA
            )
        )
    }

    override fun trackRegisterScreenDisplayed(pageType: String, pageName: String) {
        trackScreenView(
            SignInUpScreen.RegisterScreenDisplayed(
                pageType = pageType,
                pageName = pageName
            )
        )
    }

    override fun trackSignInScreenDisplayed(pageType: String, pageName: String) {
        trackScreenView(
            SignInUpScreen.SignInScreenDisplayed(
                pageType,
                pageName
            )
        )
    }

    /**
     * Every call stores the same "no_biometric" value.
     */
    override suspend fun trackSignInStatus(accountUseCase: AccountUseCase) {
        storePersistentData(
            PersistentData.SignInVariable(
                signInStatus = "no_biometric"
            )
        )
    }

    /**
     * The tab position picks the event. On the register tab a RegisterTapped event with screen
     * "Sign In" is sent. Any other tab sends SignInTapped with the given screen, or with
     * "Register" when that screen is empty.
     */
    override fun trackSignInFlow(item: Int?, screen: String) {
        when (item) {
            null -> Unit

            SessionTabs.REGISTER_TAB.tabPosition -> trackSignInUpEvent(
                SignInUpEvent.RegisterTapped(
                    screen = "Sign In"
                )
            )

            else -> {
                if (!screen.isNullOrEmpty())
                    trackSignInUpEvent(
                        SignInUpEvent.SignInTapped(
                            screen = screen
                        )
                    )
                else trackSignInUpEvent(
                    SignInUpEvent.SignInTapped(
                        screen = "Register"
                    )
                )
            }
        }
    }

    /**
     * A null page name is reported as an empty string.
     */
    override fun trackShowAllowBiometricPopup(brandApp: String, pageName : String?) =
        analyticsService.trackView(
            BiometricsView.BiometricPopupViewed(
                brandApp,
                pageName.orEmpty()
            )
        )

    override fun trackBiometricLoginUsed(brandApp: String, pageName: String) =
        analyticsService.trackView(
            BiometricsView.BiometricLoginUsed(
                brandApp,
                pageName
            )
        )

    /**
     * The create-new-password screen goes out as a view with the brand only.
     */
    override fun trackCreateNewPassword(brandApp: String) =
        analyticsService.trackView(
            SignInUpScreen.CreateNewPassword(
                brandApp
            )
        )

    override fun trackBiometricAllowClick(brandApp: String, pageName: String) =
        analyticsService.trackView(
            BiometricsView.BiometricAllowClick(
                brandApp,
                pageName
            )
        )

    override fun trackRecoverPasswordScreenDisplayed(pageType: String, pageName: String) {
        trackScreenView(
            SignInUpScreen.RecoverPasswordScreenDisplayed(
                pageType = pageType,
                pageName = pageName
            )
        )
    }

    override fun trackBackButtonTappedFromRecoverPassword() {
        trackEvent(BackButtonTapped)
    }
    /**
     * Sent as an event rather than a view; a null page name becomes an empty string.
     */
    override fun trackLoginUnsuccessful(brandApp: String, pageName: String?) = analyticsService.trackEvent(
        SignInUpEvent.CustomerLoginUnsuccessful(
            brandApp,
            pageName.orEmpty()
        )
    )

    /**
     * Builds a UserRegistered event with JoinCTA as the enrollment equity. The tier comes from the
     * wallet the caller passes in, not from the cache.
     */
    override suspend fun trackUserRegistered(
        screenType: String,
        subscription: String,
        signedInStatusUseCase: SignedInStatusUseCase,
        wallet: Wallet?,
        isCardHolder: Boolean
    ) {
        val prevScreenName = screenType.orEmpty()
        val checkout = getCheckoutType(signedInStatusUseCase)
        // The card holder flag is sent as the text "true" or "false".
        val cardsEnrolled = isCardHolder.toString()
        // With a null wallet this is the literal string "null".
        val loyaltyEnrolled = wallet?.isLoyaltyMember.toString()
        // A null wallet here reports the tier as "unknown".
        val loyaltyTier = getLoyaltyTier(wallet)
        trackSignInUpEvent(
            SignInUpEvent.UserRegistered(
                screen = prevScreenName,
                subscription = subscription,
                checkoutType = checkout,
                rewardsEnrollmentEquity = BannerCta.JoinCTA,
                cardHolderStatusKey = cardsEnrolled,
                mtlStatusKey = loyaltyEnrolled,
                loyaltyTierStatus = loyaltyTier
            )
        )

    }

    /**
     * Follows the same steps as trackUserRegistered, but it carries no subscription and uses
     * SignInCTA as the enrollment equity.
     */
    override suspend fun trackUserSignedIn(
        screenType: String,
        signedInStatusUseCase: SignedInStatusUseCase,
        wallet: Wallet?,
        isCardHolder: Boolean
    ) {
        val prevScreenName = screenType.orEmpty()
        val checkout = getCheckoutType(signedInStatusUseCase)
        val cardsEnrolled = isCardHolder.toString()
        // With a null wallet this produces the literal string "null", not "false", because
        // Kotlin's nullable toString() renders null that way.
        val loyaltyEnrolled = wallet?.isLoyaltyMember.toString()
        // The tier falls back to "unknown" when the wallet or any part of its tier chain is null.
        val loyaltyTier = getLoyaltyTier(wallet)
        trackSignInUpEvent(
            SignInUpEvent.UserSignedIn(
                screen = prevScreenName,
                checkoutType = checkout,
                rewardsEnrollmentEquity = BannerCta.SignInCTA,
                cardHolderStatusKey = cardsEnrolled,
                mtlStatusKey = loyaltyEnrolled,
                loyaltyTierStatus = loyaltyTier
            )
        )
    }

    /**
     * Reads the cached wallet before the event is sent, so a missing wallet reports the tier as
     * "unknown".
     */
    override suspend fun forgotPasswordTapped(walletUseCase: WalletUseCase) {
        val loyaltyTier = getLoyaltyTierStatus(walletUseCase)
        trackEvent(ForgotPasswordTapped(loyaltyTier))
    }
}
