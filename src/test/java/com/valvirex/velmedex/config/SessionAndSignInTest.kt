/*
 * Checks that a new session and a customer sign-in both reach StandInHost.backend through the app
 * container's session and authentication managers, and that the backend records each of them.
 */
package com.valvirex.velmedex.config

import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.StandInHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A session and the customer's sign-in go through the stand-in backend, via the authentication library. */
@RunWith(RobolectricTestRunner::class)
class SessionAndSignInTest {

    companion object {
        val backend get() = StandInHost.backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * A getter, so each use reads the container from the current VelmedexApp instance.
     */
    private val container get() = VelmedexApp.getInstance().appContainer

    @Test
    fun newSessionAndSignInOfTheCustomerReachTheBackend() = runBlocking {
        val sessions = container.sessionServiceManager
        assertTrue(sessions.getNewSession().first() is Success)
        // The session id the manager keeps must be a key in the backend's session map.
        assertTrue(backend.state.sessions.containsKey(sessions.getSessionId()))

        val auth = container.authenticationServiceManager
        val customer = backend.data.customer
        assertTrue(auth.isReadyToSignIn(emptyMap()).first() is Success)
        // A wrong password must give Failure, not an exception.
        assertTrue(auth.getAccessToken(customer.email, "wrong", emptyMap()).first() is Failure)
        val signIn = auth.getAccessToken(customer.email, customer.password, emptyMap()).first()
        assertTrue(signIn is Success)
        val token = (signIn as Success).value.first.accessToken
        // The backend keys grants by access token, so the token the app holds must map back to
        // this customer.
        assertEquals(customer.id, backend.state.grants[token]?.customerId)
    }
}
