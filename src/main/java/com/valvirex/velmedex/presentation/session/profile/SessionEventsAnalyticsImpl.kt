package com.valvirex.velmedex.presentation.session.profile

import app.analytics11.AnalyticsTracker
import app.analytics.events2.ScreenViewEvent
import auth.SignInUpEvent
import app.analytics3.BiometricEvent
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import app.crypto.KeystoreCipher
import app.digest.Sha256Hasher
import events.AnalyticsEvent
import events.AnalyticsEvent.BackButtonTappedEvent
import events.AnalyticsEvent.BannerCta
import events.AnalyticsEvent.ForgotPasswordTappedEvent
import events.AnalyticsEvent.RecoverPasswordTappedEvent
import app.experiment.ExperimentService
import app.ext.capitalizeWords
import property.PropertyWrapper
import app.profile.session.ProfileTrackingCallbacks
import usecase.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import app.variables.UserVariables
import app.wallet2.WalletUseCase

/**
 * Forwards session and profile callbacks to the analytics tracker. Plain events go through
 * trackEvent, and screen and biometric events go through trackView.
 */
class SessionEventsAnalyticsImpl(
    private val analyticsService: AnalyticsTracker,
) : ProfileTrackingCallbacks {

    private fun storePersistentData(persistentData: UserVariables) =
        analyticsService.storePersistentData(persistentData)

    private fun trackEvent(miscellaneousEvent: AnalyticsEvent) =
        analyticsService.trackEvent(miscellaneousEvent)

    private fun trackSignInUpEvent(signInUpEvent: SignInUpEvent) =
        analyticsService.trackEvent(signInUpEvent)

    private fun trackScreenView(screen: ScreenViewEvent) =
        analyticsService.trackView(screen)

    /**
     * Only "Guest" or "Return" is ever returned. With prefetch on, only GuestStatus counts as
     * guest; with it off, only AnonymousStatus does. Every other status maps to "Return".
     */
    private suspend fun getCheckoutType(signedInStatusUseCase: SignedInStatusUseCase, featureFlagHelper: ExperimentService): String {
        val signedInStatus = signedInStatusUseCase.getSignedInStatus()
        // The flag decides which logged status counts as a guest checkout
        return if (featureFlagHelper.isPrefetch()) {
            if (signedInStatus == AccountLoggedStatus.GuestStatus) "Guest" else "Return"
        } else {
            if (signedInStatus == AccountLoggedStatus.AnonymousStatus) "Guest" else "Return"
        }
    }

    /**
     * This reads the wallet from cache only, so the tier reflects whatever was last cached.
     */
    private suspend fun getLoyaltyTierStatus(walletUseCase: WalletUseCase): String {
        val wallet = walletUseCase.getWalletFromCache()
        return getLoyaltyTier(wallet)
    }
    private fun getLoyaltyTier(wallet: Wallet?): String {
        // Any null step in the chain yields "unknown"; otherwise the tier is sent with its words
        // capitalized.
        return wallet?.mtl?.tierStatus?.tier?.capitalizeWords() ?: "unknown"
    }

    override fun trackAccountView(account: Account, encryptionHelper: KeystoreCipher) {
        storePersistentData(
            UserVariables.AccountVariables(
                userEmail = account.userEmail?.let { Sha256Hasher.hash(account.userEmail.toString()) }.orEmpty(),
                userFirstName = account.userName?.let { encryptionHelper.encrypt(it) }.orEmpty(),
                userLastName = account.userLastName?.let { encryptionHelper.encrypt(it) }.orEmpty(),
                loggedInEmail = (account.externalCustomerId.orEmpty())
            )
        )
        // A missing customer id sets the user id to an empty string rather than leaving the
        // previous one.
        PropertyWrapper.setUserId(account.externalCustomerId.orEmpty())

    }

    override fun onItemSelected(item: Int?) {
        // A null position tracks nothing. Only the register tab position counts as leaving
        // registration; every other position is reported as leaving sign-in.
        when (item) {
            null -> Unit

            SessionTabs.REGISTER_TAB.tabPosition -> {
                trackSignInUpEvent(SignInUpEvent.ExitedRegisterFlow)
            }

            else -> {
                trackSignInUpEvent(SignInUpEvent.ExitedSignInFlow)
            }
        }
    }


    override fun onScreenClosed() {
        trackEvent(RecoverPasswordTappedEvent)
    }

    override suspend fun trackGuestUserSignedIn(
        screenType: String?,
        signedInStatusUseCase: SignedInStatusUseCase,
        featureFlagHelper: ExperimentService,
    ) {
        // A null screen type is sent as an empty previous-screen name.
        val prevScreenName = screenType.orEmpty()
        val checkout = getCheckoutType(signedInStatusUseCase, featureFlagHelper)
        trackSignInUpEvent(
            SignInUpEvent.GuestUserSignedIn(
                previousScreenName = prevScreenName,
                checkoutType = checkout,
                ctaName = BannerCta.SignInCTA
            )
        )
    }

    override fun trackPageView(pageType: String, pageName: String) {
        trackScreenView(
            ScreenViewEvent.RegisterScreenDisplayed(
                pageType = pageType,
                pageName = pageName
            )
        )
    }

    override fun trackPageExit(pageType: String, pageName: String) {
        trackScreenView(
            ScreenViewEvent.SignInScreenDisplayed(
                pageType,
                pageName
            )
        )
    }

    /**
     * This always stores biometricLogin as "no_biometric", whatever the account holds.
     */
    override suspend fun loadAccount(accountUseCase: AccountUseCase) {
        storePersistentData(
            UserVariables.SignInVariable(
                biometricLogin = "no_biometric"
            )
        )
    }

    override fun trackItemClick(item: Int?, screen: String?) {
        when (item) {
            null -> Unit

            // Only the register tab position records a register tap. Null is ignored and any other
            // position records a sign-in tap.
            SessionTabs.REGISTER_TAB.tabPosition -> trackSignInUpEvent(
                SignInUpEvent.RegisterTapped(
                    buttonTapped = "Sign In"
                )
            )

            else -> {
                // A null or empty screen name falls back to the page name "Register".
                if (!screen.isNullOrEmpty())
                    trackSignInUpEvent(
                        SignInUpEvent.SignInTapped(
                            pageName = screen
                        )
                    )
                else trackSignInUpEvent(
                    SignInUpEvent.SignInTapped(
                        pageName = "Register"
                    )
                )
            }
        }
    }

    override fun trackBrandPage(brandApp: String, pageName : String) =
        analyticsService.trackView(
            BiometricEvent.BiometricPopupViewed(
                brandApp,
                pageName
            )
        )

    override fun trackBrandEvent(brandApp: String, pageName: String) =
        analyticsService.trackView(
            BiometricEvent.BiometricLoginUsed(
                brandApp,
                pageName
            )
        )

    override fun trackBrandApp(brandApp: String) =
        analyticsService.trackView(
            ScreenViewEvent.CreateNewPassword(
                brandApp
            )
        )

    override fun trackBrandScreen(brandApp: String, pageName: String) =
        analyticsService.trackView(
            BiometricEvent.BiometricAllowClick(
                brandApp,
                pageName
            )
        )

    override fun trackPageLoad(pageType: String, pageName: String) {
        trackScreenView(
            ScreenViewEvent.RecoverPasswordScreenDisplayed(
                pageType = pageType,
                pageName = pageName
            )
        )
    }

    override fun onRefresh() {
        trackEvent(BackButtonTappedEvent)
    }
    override fun trackBrandAction(brandApp: String, pageName: String) = analyticsService.trackEvent(
        SignInUpEvent.CustomerLoginUnsuccessful(
            brandApp,
            pageName
        )
    )

    suspend fun trackUserRegistered(
        screenType: String?,
        subscription: String,
        signedInStatusUseCase: SignedInStatusUseCase,
        wallet: Wallet,
        featureFlagHelper: ExperimentService
    ) {
        val prevScreenName = screenType.orEmpty()
        val checkout = getCheckoutType(signedInStatusUseCase, featureFlagHelper)
        // The wallet is non-null here, so these are always "true" or "false".
        val cardsEnrolled = wallet.hasCards.toString()
        val loyaltyEnrolled = wallet.isLoyaltyMember.toString()
        val loyaltyTier = getLoyaltyTier(wallet)
        trackSignInUpEvent(
            SignInUpEvent.UserRegistered(
                previousScreenName = prevScreenName,
                subscription = subscription,
                checkoutType = checkout,
                ctaName = BannerCta.JoinCTA,
                cardsEnrolled = cardsEnrolled,
                loyaltyEnrolled = loyaltyEnrolled,
                loyaltyTier = loyaltyTier
            )
        )

    }

    suspend fun trackUserSignedIn(
        screenType: String?,
        signedInStatusUseCase: SignedInStatusUseCase,
        featureFlagHelper: ExperimentService,
        wallet: Wallet?
    ) {
        val prevScreenName = screenType.orEmpty()
        val checkout = getCheckoutType(signedInStatusUseCase, featureFlagHelper)
        // With a null wallet these calls produce the literal string "null", not "false", because
        // Kotlin's nullable toString() renders null that way.
        val cardsEnrolled = wallet?.hasCards.toString()
        val loyaltyEnrolled = wallet?.isLoyaltyMember.toString()
        // A null wallet, or any missing link down to the tier, is reported as "unknown".
        val loyaltyTier = getLoyaltyTier(wallet)
        trackSignInUpEvent(
            SignInUpEvent.UserSignedIn(
                previousScreenName = prevScreenName,
                checkoutType = checkout,
                ctaName = BannerCta.SignInCTA,
                cardsEnrolled = cardsEnrolled,
                loyaltyEnrolled = loyaltyEnrolled,
                loyaltyTier = loyaltyTier
            )
        )
    }

    override suspend fun forgotPasswordTapped(walletUseCase: WalletUseCase) {
        val loyaltyTier = getLoyaltyTierStatus(walletUseCase)
        trackEvent(ForgotPasswordTappedEvent(loyaltyTier))
    }
}
