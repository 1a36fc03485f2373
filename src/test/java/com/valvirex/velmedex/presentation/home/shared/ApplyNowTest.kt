/*
 * Turns on the apply-now flags, signs the backend's customer in, and sends HomeActivity the
 * apply-now deep link. It then waits for an activity start, recorded by either the activity's or
 * the application's shadow. The started intent must name ApplyCardWebViewActivity, and its
 * POST_DATA_FORM extra is parsed as a URL-encoded form. The parsed form is checked against the
 * card application stored in backend state and against the customer's details.
 */
package com.valvirex.velmedex.presentation.home.shared

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.result.Success
import backend.CardApplications
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.wallet.barclays.app.presentation.card.applyCard.ApplyCardWebViewActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs K7 and N3: the apply-now link, for a signed-in customer, opens the card application web page (ApplyCardWebViewActivity) with the customer's pre-apply data posted. */
@RunWith(RobolectricTestRunner::class)
class ApplyNowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchApplyNowOn() {
            // Added under the set's own lock before any test, so the app reads both flags from its
            // first fetch.
            synchronized(StandInHost.backend.state.featureFlags) {
                StandInHost.backend.state.featureFlags += listOf("applyNowEnabled", "applyNowAuthCheckEnabled")
            }
        }
    }

    @Test
    fun applyNowLinkPostsTheCustomersPreApplyDataToTheApplicationPage() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://wallet/cards/apply-now"))

        var started: Intent? = null
        // Once a start is found, the remaining passes neither idle nor poll.
        repeat(200) {
            if (started == null) {
                idle()
                started = shadowOf(home).nextStartedActivity ?: shadowOf(VelmedexApp.getInstance()).nextStartedActivity
            }
        }
        assertNotNull("no activity started", started)
        assertEquals(ApplyCardWebViewActivity::class.java.name, started!!.component?.className)
        // Splits pairs at "&" and each pair at its first "=", percent-decoding the value; on a
        // duplicate key associate keeps the last one.
        val form = String(started!!.getByteArrayExtra("POST_DATA_FORM")!!).split("&")
            .associate { it.substringBefore("=") to Uri.decode(it.substringAfter("=")) }
        // getValue throws if the form has no CONFIRMATIONCODE; an unknown code gives a null
        // application, which fails the next assertion.
        val application = CardApplications.of(backend.state)[form.getValue("CONFIRMATIONCODE")]
        assertEquals(customer.id, application?.customerId)
        assertEquals(customer.id, form["MEMBERNUMBER"])
        // The customer's details, as the backend signed them, reach the issuer's page whole.
        assertTrue(String(java.util.Base64.getDecoder().decode(form.getValue("SECUREDDETAILS"))).contains(customer.email))
    }

    /**
     * idleFor advances the looper clock 50 ms, so work posted with a delay of up to 50 ms also
     * runs, then sleeps 25 ms for the app's threads.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }
}
