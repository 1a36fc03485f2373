package com.valvirex.velmedex.presentation.session.profile.signin.recognized

import app.result.Success
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job B9: a signed-in customer whose tokens and sign-in session have all expired is recognized again from the
 * customer id the app stored, and the call that found the token expired goes through with the recognized token.
 */
@RunWith(RobolectricTestRunner::class)
class RecognizedSignInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun expiredCustomerIsRecognizedFromTheStoredCustomerId() = runBlocking {
        val container = VelmedexApp.getInstance().appContainer
        assertTrue(container.sessionServiceManager.getNewSession().first() is Success)
        val customer = backend.data.customer
        val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
        val idToken = (signIn as Success).value.second
        // As the sign-in screen stores the signed-in customer.
        UseCasesInjection.accountUseCase.createAccount(
            Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
        )

        // Everything the backend knew of this sign-in expires: tokens and the sign-in session behind its cookie.
        synchronized(backend.state) {
            backend.state.grants.values.filter { it.customerId == customer.id }.forEach { backend.state.revoke(it.accessToken) }
            backend.state.signInSessions.values.removeAll { it == customer.id }
        }
        val orders = UseCasesInjection.myOrdersUseCase.getOrderHistory(false, false, 0, 10).first()
        assertTrue(orders.toString(), orders is Success)

        val account = UseCasesInjection.accountUseCase.getAccountInfo()
        assertEquals(AccountLoggedStatus.RecognizedAuthenticatedStatus, account?.userLoggedStatus)
        assertEquals(customer.id, account?.externalCustomerId)
        val grant = backend.state.grant(container.localAccessTokenServiceManager.getLocalAccessToken())
        assertEquals(customer.id, grant?.customerId)
        assertTrue(grant!!.recognized)
    }
}
