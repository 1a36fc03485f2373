package com.valvirex.velmedex.framework.network.interceptor

import app.result.Success
import com.google.gson.JsonObject
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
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

    @Test
    fun callsMeetingAnAuthErrorAtOnceAreEachRetriedAsThemselves() {
        val orders = Request.Builder().url("https://api.shop.example/ux/mobile/v1/orders").build()
        val bag = Request.Builder().url("https://api.shop.example/ux/mobile/v1/bag").build()
        var bagResponse: Response? = null
        var bagCall: Thread? = null
        // The refresh runs in place (Unconfined), and the refresher answers success at once.
        val interceptor = object : VelmedexUserSessionInterceptor(Dispatchers.Unconfined) {
            override fun Interceptor.Chain.handleRequest(request: Request): Response {
                val response = proceed(request)
                return if (response.code != 401) response else interceptWithRefresh(
                    this, request, response, null, JsonObject(), ProcessErrors(1003, "Failed to refresh the token", "done")
                )
            }

            override suspend fun refreshSession(request: Request) {
                if (request.url == orders.url) {
                    // While the orders call's refresh is starting, the bag call meets its own auth error on another thread.
                    bagCall = thread { bagResponse = intercept(chain(bag)) }.apply { join(1_000) }
                }
                successCallback()
            }
        }
        val ordersResponse = interceptor.intercept(chain(orders))
        bagCall!!.join(10_000)
        assertEquals(orders.url, ordersResponse.request.url)
        assertEquals(200, ordersResponse.code)
        assertEquals(bag.url, bagResponse!!.request.url)
        assertEquals(200, bagResponse!!.code)
    }

    /** A call's chain: its first send gets a 401, a resend gets a 200; each answer carries the request sent. */
    private fun chain(request: Request): Interceptor.Chain {
        var sent = 0
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Interceptor.Chain::class.java)) { _, method, args ->
            if (method.name == "request") request else {
                val code = if (sent++ == 0) 401 else 200
                Response.Builder().request(args[0] as Request).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body("{}".toResponseBody()).build()
            }
        } as Interceptor.Chain
    }
}
