package com.valvirex.velmedex.framework.network.interceptor

import app.result.Success
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job R1: a customer's call whose access token the backend no longer knows is refreshed and retried by the app's interceptors. */
@RunWith(RobolectricTestRunner::class)
class SessionRefreshTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun expiredCustomerTokenIsRefreshedAndTheCallRetried() = runBlocking {
        val container = VelmedexApp.getInstance().appContainer
        assertTrue(container.sessionServiceManager.getNewSession().first() is Success)
        val customer = backend.data.customer
        val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
        val idToken = (signIn as Success).value.second
        // As the sign-in screen (SignInNativeViewModel, not in the build yet) stores the signed-in customer.
        UseCasesInjection.accountUseCase.createAccount(
            Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
        )
        assertEquals(AccountLoggedStatus.AuthenticatedStatus, container.signedInStatusUseCase.getStatus())

        // The backend forgets the access token the app holds; its refresh token stays valid.
        val tokens = container.localAccessTokenServiceManager
        val old = tokens.getLocalAccessToken()
        synchronized(backend.state) { backend.state.grants.remove(old) }
        val orders = UseCasesInjection.myOrdersUseCase.getOrderHistory(false, false, 0, 10).first()
        assertTrue(orders.toString(), orders is Success)
        val renewed = tokens.getLocalAccessToken()
        assertNotEquals(old, renewed)
        assertEquals(customer.id, backend.state.grant(renewed)?.customerId)
    }
}
