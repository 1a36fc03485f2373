/*
 * Drives a card application end to end against the backend. The customer signs in first. The
 * pre-apply call then starts ApplyCardWebViewActivity with a posted form. That form's
 * CONFIRMATIONCODE goes back as the refId of a callback navigation, which the activity's
 * WebViewClient must intercept. The test then requires three things: the activity finishing, the
 * pre-apply callback having run, and the backend holding an application under that refId that
 * belongs to the customer and has its card added.
 */
package com.valvirex.wallet.barclays.app.presentation.card.applyCard

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.result.Success
import backend.CardApplications
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardApplyProvider
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplySourceType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job L12: the card application's result: the issuer's page calls back with its reference and the app adds the new card. */
@RunWith(RobolectricTestRunner::class)
class CardApplicationResultTest {

    companion object {
        /**
         * A getter, so each read goes back to StandInHost.backend instead of keeping its own copy.
         */
        val backend get() = StandInHost.backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value is dropped: the read happens only so the getter's work is done once,
            // before any test runs.
            StandInHost.backend
        }
    }

    @Test
    fun applicationCallbackAddsTheCardToTheSignedInCustomer() = runBlocking {
        val app = VelmedexApp.getInstance()
        val customer = backend.data.customer
        assertTrue(app.appContainer.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() is Success)
        var cardAdded = false
        val apply = BarclaysCardApplyProvider.getInstance().getCardApply(app)
        // The trailing lambda is the only place that sets cardAdded, so the later assertion shows
        // this callback ran.
        val started = apply.getPreApplyData(app.appContainer.environmentManager.getBarclaysEnvironment(), "SITE1", PreApplySourceType.WALLET) {
            cardAdded = true
        }.first()
        assertTrue(started is Success)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ApplyCardWebViewActivity::class.java.name, intent.component?.className)
        // Splits the posted body on "&" and each pair at its first "=". For
        // "A=1&CONFIRMATIONCODE=R7" the map is A to 1 and CONFIRMATIONCODE to R7. Values are not
        // URL-decoded, and a repeated key keeps its last value.
        val form = String(intent.getByteArrayExtra("POST_DATA_FORM")!!).split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val refId = form.getValue("CONFIRMATIONCODE")

        // The issuer's application page isn't served: its last step loads the app's callback address.
        val activity = Robolectric.buildActivity(ApplyCardWebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val callback = Uri.parse("https://store.example/nativeapps/apply/cb?refId=$refId")
        // True means the client handled the navigation itself instead of letting the WebView load
        // the address.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, navigation(callback)))
        // At most 200 rounds of idling the main looper plus a 25 ms sleep, about five seconds.
        // Once the activity is finishing, the remaining rounds do nothing. A timeout shows up only
        // through the assertion below.
        repeat(200) { if (!activity.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }

        assertTrue(activity.isFinishing)
        assertTrue(cardAdded)
        val application = CardApplications.of(backend.state)[refId]
        assertEquals(customer.id, application?.customerId)
        assertEquals(true, application?.cardAdded)
    }

    private fun navigation(uri: Uri) = object : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
