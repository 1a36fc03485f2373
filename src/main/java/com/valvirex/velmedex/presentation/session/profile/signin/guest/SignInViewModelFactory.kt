/*
 * Builds a SignInViewModel by hand, wiring a sign-in URL builder, guest request headers and the
 * session, analytics, wallet and auth-state collaborators it needs. Constructor values supply
 * client, locale and market data, while the fragment lends its repositories, contexts, brand
 * config and session provider, so those fragment properties must be ready before the first create
 * call. Each call constructs new builder, use-case and helper objects.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrlRequiredData
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import app.crypto.KeystoreCipher
import wallet.AuthStateLocalDataSource
import app.core3.Base64Encoder
import app.core3.UniqueIdProvider
import app.signin.pkce.SignInUrlBuilder
import app.session2.GuestHeadersUseCaseImpl
import app.signin.SignInScopeProvider
import app.profile.session.SessionIdProvider
import signin2.SignInViewModel
import authstate.AuthStateManager

class SignInViewModelFactory(
    private val uniqueIdProvider: UniqueIdProvider,
    private val clientId: String,
    private val locale: String,
    private val marketCode: String,
    private val fragment: GuestSignInFragment,
) : ViewModelProvider.Factory {
    /**
     * Only meant for SignInViewModel requests: modelClass is ignored, and the unchecked cast
     * defers any mismatch to the caller as a ClassCastException.
     */
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        val base64Encoder = Base64Encoder()
        // The callback address is fixed here, while client id, locale and market code come from
        // the factory's constructor.
        val signInUrlRequiredData = SignInUrlRequiredData(
            clientId,
            locale,
            "https://shop.example/nativeapps/authorization/cb",
            marketCode
        )
        val signInUrlBuilder = SignInUrlBuilder(
            base64Encoder,
            uniqueIdProvider,
            signInUrlRequiredData
        )
        // Guest headers combine the market code with a session id derived from the brand config
        // and the fragment's signed-in status and account data sources.
        val sessionIdProvider = SessionIdProvider(fragment.brandConfig)
        val guestHeadersUseCase = GuestHeadersUseCaseImpl(
            marketCode,
            sessionIdProvider,
            fragment.signedInStatusRepository,
            fragment.accountLocalDataSourceDelegate
        )

        // Arguments are positional and must follow SignInViewModel's constructor order;
        // analyticsTracker() is fetched twice, once wrapped in SessionEventsAnalyticsImpl and once
        // passed directly.
        return SignInViewModel(
            signInUrlBuilder,
            guestHeadersUseCase,
            fragment.sessionProvider.unauthenticatedAuthClient(),
            fragment.brandConfig,
            fragment.accountUseCase,
            AuthStateManager(
                AuthStateLocalDataSource(fragment.appContext)
            ),
            SignInScopeProvider(fragment.signInScopeRepository),
            KeystoreCipher(fragment.keystoreContext),
            SessionEventsAnalyticsImpl(
                fragment.sessionProvider.analyticsTracker()
            ),
            fragment.sessionProvider.analyticsTrackerImpl(),
            fragment.sessionProvider.walletUseCase(),
            fragment.sessionProvider.analyticsTracker(),
            fragment.sessionProvider.beltatoApi()
        ) as U
    }
}
