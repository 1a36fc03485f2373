/*
 * Reads and saves the session ID and the unknown shopper ID, and requests new sessions, by passing
 * every call to a SessionUseCase built in init. init connects the use case to the session
 * locator's generate-session service and to session preferences on the given context. Every
 * getter, saver and getNewSession call needs init to have run first. Otherwise sessionUseCase is
 * an uninitialized lateinit and access throws.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

import android.content.Context
import com.valvirex.wallet.authentication.app.config.gateway.provider.NetworkClientServiceLocatorProvider
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.authentication.data.session.SessionRepositoryImpl
import com.valvirex.wallet.authentication.domain.session.SessionIdSetter
import com.valvirex.wallet.authentication.domain.session.SessionUseCase
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.framework.locator.GetServiceLocatorService
import com.valvirex.wallet.authentication.framework.locator.SessionServiceLocator
import com.valvirex.wallet.authentication.framework.session.SessionPreferenceImpl

class SessionServiceManagerImpl : SessionServiceManager {
    /**
     * Resolved on first use from the shared provider and cast to the getter interface. The cast
     * throws if the provider's service does not implement that interface.
     */
    private val serviceLocatorService: GetServiceLocatorService by lazy {
        NetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetServiceLocatorService
    }

    /**
     * The locator is looked up lazily, on the first init call.
     */
    private val sessionServiceLocator: SessionServiceLocator by lazy {
        serviceLocatorService.sessionServiceLocator
    }

    override fun init(
        context: Context,
        authenticationEnvironment: AuthenticationEnvironment
    ) {
        // Calling init again replaces the use case, and setters passed to the earlier one are not
        // carried over.
        sessionUseCase = SessionUseCase(
            SessionRepositoryImpl(
                sessionServiceLocator.provideGenerateSessionService(),
                SessionPreferenceImpl(context)
            )
        )
    }

    private lateinit var sessionUseCase: SessionUseCase
    override fun setSessionIdSetters(sessionIdSetters: List<SessionIdSetter>) {
        // Setters are ignored until init has been called
        if (::sessionUseCase.isInitialized) {
            sessionUseCase.setSessionIdSetters(sessionIdSetters)
        }
    }

    override fun getUnknownShopperId() =
        sessionUseCase.getCachedUnknownShopperId().orEmpty()

    override fun saveUnknownShopperId(unknownShopperId: String) =
        sessionUseCase.saveUnknownShopperId(unknownShopperId)

    override fun saveSessionId(sessionId: String) =
        sessionUseCase.saveSession(sessionId)

    override fun getSessionId() =
        sessionUseCase.getCachedSessionId().orEmpty()

    override fun getNewSession(additionalHeaders: Map<String, String>?) =
        sessionUseCase.getNewSession(additionalHeaders)
}
