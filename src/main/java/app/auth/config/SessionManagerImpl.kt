/*
 * Implements SessionProvider as a thin delegate to a SessionUseCase built in initialize. That use
 * case sits on a SessionRepositoryImpl that combines a billing API from the service locator with
 * SessionDefaultsPreferences storage for the given context. Every other method forwards straight
 * to the use case, so initialize has to be called before any of them.
 */
package app.auth.config

import android.content.Context
import app.analytics.session.SessionIdListener
import app.analytics.session.SessionUseCase
import app.analytics.session.repository.SessionRepositoryImpl
import app.network4.ServiceProvider
import app.network4.TertiaryServiceFactory
import app.result.AuthError
import auth3.SessionProvider
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import kotlinx.coroutines.flow.Flow
import session.providers.ServiceLocatorRegistry
import session.storage.SessionDefaultsPreferences

internal class SessionManagerImpl : SessionProvider {

    /**
     * Assigned only in initialize, so any getter or setter called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sessionUseCase: SessionUseCase

    private val serviceLocator: ServiceProvider by lazy {
        ServiceLocatorRegistry.instance.get().getServiceLocatorService() as ServiceProvider
    }
    /**
     * Resolved lazily from the service locator, so the first access happens inside initialize when
     * the repository's service is created.
     */
    private val sessionServiceLazy: TertiaryServiceFactory by lazy { serviceLocator.getDataApi() }

    override fun initialize(
        context: Context,
        authenticationEnvironment: AuthenticationEnvironment
    ) {
        // Each call to initialize builds a new use case and repository, replacing the previous
        // ones.
        sessionUseCase = SessionUseCase(
            sessionRepository = SessionRepositoryImpl(
                sessionService = sessionServiceLazy.createBillingApi(),
                sessionStorage = SessionDefaultsPreferences(context)
            )
        )
    }

    /**
     * Returns the value from the use case's getUnknownShopperId2, which may be null.
     */
    override fun getShopperId(): String? {
        return sessionUseCase.getUnknownShopperId2()
    }

    override fun setUnknownShopperId(unknownShopperId: String) {
        sessionUseCase.propagateUnknownShopperId(unknownShopperId)
    }

    /**
     * Returns the use case's flow unchanged, passing additionalHeaders through even when it is
     * null.
     */
    override fun getNewSession(additionalHeaders: Map<String, String>?): Flow<app.result.Result<Unit, AuthError>> {
        return sessionUseCase.getNewSession(additionalHeaders)
    }

    override fun registerSessionIdSetters(sessionIdSetters: List<SessionIdListener>) {
        sessionUseCase.setSessionIdSetters(sessionIdSetters)
    }

    override fun setSessionId(sessionId: String) {
        sessionUseCase.propagateSessionId(sessionId)
    }

    override fun getSessionId(): String? {
        return sessionUseCase.getSessionId()
    }
}
