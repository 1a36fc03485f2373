/*
 * Builds the sign-in ViewModel by assembling its dependencies from the fragment's accessors every
 * time create is called. The fragment supplies sessions, accounts, analytics and the crypto
 * context. The constructor supplies the client id, scope and brand market, which feed both the
 * sign-in URL data and the guest header use case. create returns a SignInViewModel cast to the
 * requested type.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import core.Base64Encoder
import app.profile.session.SessionIdProvider
import app.session2.GuestHeadersUseCaseImpl
import app.signin.pkce.SignInUrlBuilder
import app.signin.SignInScopeProvider
import app.crypto.KeystoreCipher
import authstate.AuthStateManager
import wallet.WalletDataSource
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrlRequiredData
import signin2.SignInViewModel

class NorthStarViewModelFactory(
    private val fragment: MyBagNorthStarFragment,
    clientId: String,
    signInScope: String,
    brandMarket: String
) : ViewModelProvider.Factory {

    /**
     * The constructor values are kept as fields, so each create call reuses the same three
     * strings.
     */
    private val clientId: String = clientId
    private val signInScope: String = signInScope
    private val brandMarket: String = brandMarket

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new encoder and URL builder are made on every create call, not shared between
        // ViewModels built by this factory.
        val base64Encoder = Base64Encoder()
        val uniqueIdProvider = fragment.getUniqueIdProvider()
        // The redirect URI is fixed here, so only the client id, scope and brand market differ
        // between factory instances.
        val signInUrlRequiredData = SignInUrlRequiredData(
            clientId = clientId,
                signInScope = signInScope,
                redirectUri = "https://shop.example/nativeapps/authorization/cb",
                brandMarket = brandMarket
        )
        val signInUrlBuilder = SignInUrlBuilder(base64Encoder, uniqueIdProvider, signInUrlRequiredData)
        // The session provider is read from the fragment here, and again later for the ViewModel
        // itself.
        val sessionIdProvider = SessionIdProvider(fragment.getSessionProvider())
        val accountLocalDataSourceDelegate = fragment.getAccountLocalDataSourceDelegate()

        // Guest headers combine the brand market, the session id, stored account data and the
        // signed-in status.
        val guestHeadersUseCase = GuestHeadersUseCaseImpl(
            brandMarket,
            sessionIdProvider,
            accountLocalDataSourceDelegate,
            fragment.getSignedInStatusRepository()
        )

        // The session service manager is asked three times, for the unauthenticated auth client,
        // the wallet use case and the API. The analytics tracker is passed both directly and
        // wrapped in the session events analytics.
        return SignInViewModel(
            signInUrlBuilder,
            guestHeadersUseCase,
            fragment.getSessionServiceManager().getUnauthenticatedAuthClient(),
            fragment.getSessionProvider(),
            fragment.getAccountUseCase(),
            AuthStateManager(WalletDataSource(fragment.getApplicationContext())),
            SignInScopeProvider(fragment.getSignInScopeRepository()),
            KeystoreCipher(fragment.getCryptoContext()),
            SessionEventsAnalyticsImpl(fragment.getAnalyticsTracker()),
            fragment.getAnalyticsTrackerImpl(),
            fragment.getSessionServiceManager().getWalletUseCase(),
            fragment.getAnalyticsTracker(),
            fragment.getSessionServiceManager().getBeltatoApi()
        ) as T
    }
}
