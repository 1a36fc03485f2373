/*
 * Holds two tests of the card account session. The first opens the card flow with no card, starts
 * MainActivity from the intent that flow records, and waits for the sign-in fragment. It then
 * fetches the sign-in URL by hand and passes the URL's redirect to the WebView's client. The test
 * expects the activity to finish with RESULT_OK and to store a token that the backend maps to its
 * customer. The second test drives the session interceptor through a reflective Interceptor.Chain:
 * a 401 on the payment call leads to a token refresh, and a history call passes through the same
 * interceptor during that refresh.
 */
package com.valvirex.wallet.barclays.app.presentation.session

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysCardViewImpl
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysActivityProvider
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import com.valvirex.wallet.barclays.app.presentation.session.viewmodel.SignInViewModel
import com.valvirex.wallet.barclays.data.session.AccessTokenPreference
import com.valvirex.wallet.barclays.framework.network.interceptor.BarclaysSessionInterceptor
import com.valvirex.wallet.barclays.framework.preferences.SecureStringPreferencesImpl
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job L2: the customer signs in to the card account in the module's sign-in web page. */
@RunWith(RobolectricTestRunner::class)
class CardAccountSignInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun signInPageRedirectGivesTheAppTheCustomersCardToken() {
        val app = RuntimeEnvironment.getApplication()
        // An empty first argument and a null second argument give a flow model naming no card; the
        // remaining arguments come from the app's environment, brand and market header.
        val model = MappersInjection.openBarclaysFlowMapper.createOpenBarclaysFlowModel(
            "", null, VelmedexApp.getInstance().appContainer.environmentManager.getBarclaysEnvironment(),
            BrandConfig.getInstance().getBrandCode(), FrameworkInjection.getBrandMarketHeader(),
        )
        OpenBarclaysCardViewImpl().apply {
            initBarclaysCardView(app, BarclaysActivityProvider.getInstance().getFirstAvailableService())
        }.goToBarclaysFlow(model)
        // Replays the intent recorded by goToBarclaysFlow into MainActivity under Robolectric.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Makes at most 200 rounds of idling the main looper and sleeping 25 ms, about five
        // seconds in all, until the nav host has a primary fragment; the cast below fails if none
        // appears.
        repeat(200) { if (navHost.childFragmentManager.primaryNavigationFragment == null) { idle(); Thread.sleep(25) } }
        val signIn = navHost.childFragmentManager.primaryNavigationFragment as SignInFragment
        // The sign-in URL comes from the view model's LiveData, and !! requires a value to have
        // been set by this point.
        val page = ViewModelProvider(signIn)[SignInViewModel::class.java].onGetSignInUrl.value!!

        // The secure web view refuses the stand-in's http page, so the page's redirect is followed
        // here and handed to the web view's own client, as the page's navigation would be.
        val connection = (URL(page).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        // The page must answer with a redirect rather than content; because redirects are off, its
        // Location header can be read.
        assertEquals(302, connection.responseCode)
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        val webView = signIn.requireView().findViewById<WebView>(R.id.web_view)
        // navigation(redirect) describes a main-frame GET redirect, so the client handles the
        // redirect target as though the WebView had navigated to it.
        webView.webViewClient.shouldOverrideUrlLoading(webView, navigation(redirect))
        // Waits the same way, up to 200 rounds, for the client's handling to finish the activity.
        repeat(200) { if (!activity.isFinishing) { idle(); Thread.sleep(25) } }

        // Opened for no card: the module returns to the app, holding the customer's token.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Reads the token back from the app's secure preferences, not from the activity result.
        val token = AccessTokenPreferenceImpl(SecureStringPreferencesImpl(app)).accessToken
        // The backend's grant for the stored token must belong to the customer in its data; a
        // token with no grant gives null and fails.
        assertEquals(StandInHost.backend.data.customer.id, StandInHost.backend.state.grant(token)?.customerId)
    }

    @Test
    fun aCallReplayedAfterATokenRefreshIsItsOwnWhileAnotherCallRuns() {
        // accessToken starts empty and refreshToken is set; the final assertion expects
        // accessToken to hold "new" after the refresh, and removeTokens does nothing.
        val tokens = object : AccessTokenPreference {
            override var accessToken = ""
            override var refreshToken: String? = "refresh"
            override var expiresIn = ""
            override var customerId = ""
            override fun removeTokens() = Unit
        }
        val interceptor = BarclaysSessionInterceptor(tokens)
        fun reply(request: Request, code: Int, body: String) =
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("").body(body.toResponseBody()).build()
        // The dynamic proxy answers request() with the given request and hands the first argument
        // of any other call, such as proceed, to the lambda.
        fun chain(request: Request, proceed: (Request) -> Response) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Interceptor.Chain::class.java)) { _, method, args ->
            if (method.name == "request") request else proceed(args[0] as Request)
        } as Interceptor.Chain
        val payment = Request.Builder().url("https://api.shop.example/ux/mobile/v1/barclays/accounts/1/payments").build()
        val history = Request.Builder().url("https://api.shop.example/ux/mobile/v1/barclays/accounts/1/history").build()
        // Counts the calls that are not token requests, so that the first of them can be refused.
        var sent = 0
        val response = interceptor.intercept(chain(payment) { request ->
            when {
                // While the payment's token is refreshed, the history call goes through the same interceptor.
                request.url.encodedPath.endsWith("/token") -> {
                    // Runs the history call to completion inside the refresh, so two calls are in
                    // the interceptor at the same time.
                    interceptor.intercept(chain(history) { reply(it, 200, "{}") })
                    // The refresh reply carries the new access token and an expires_in of 900.
                    reply(request, 200, """{"access_token":"new","expires_in":"900"}""")
                }
                // sent++ == 0 compares before incrementing, so only the first non-token request,
                // the payment, gets 401. The history call and the replayed payment see 1 and 2 and
                // both get 200.
                sent++ == 0 -> reply(request, 401, """{"code":1063}""")
                else -> reply(request, 200, "{}")
            }
        })
        // The returned response must belong to the payment URL, not to the history call that
        // finished during the refresh.
        assertEquals(payment.url, response.request.url)
        assertEquals("new", tokens.accessToken)
    }

    /**
     * Runs all tasks already queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Implements only the methods WebResourceRequest declares, reporting a main-frame redirect GET
     * with no gesture and no headers.
     */
    private fun navigation(uri: Uri) = object : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
