/*
 * Checks that the summary's Add Payment Methods option starts WebViewActivity with a URL that the
 * backend redirects back into the app for this card's account. It also checks that, after the
 * access token is revoked, the same tap shows the retry toast and starts nothing. The option is
 * located by its visible text inside the quick bar's RecyclerView through the recursive findText
 * helper, and the tap goes to that text's parent view. The page's redirect is read with a raw
 * HttpURLConnection so that the Location header can be inspected without being followed.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.StandInHost
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.StoreCardHolder
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import com.valvirex.wallet.barclays.app.presentation.WebViewActivity
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job L4: the card's payment-account option (CreditCardDetailsViewModel, SSO) opens the issuer's page for that card's account (a refused one asks to try again). */
@RunWith(RobolectricTestRunner::class)
class CreditCardDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Evaluates the backend property once before any test in the class, only for the
            // effect of obtaining it.
            StandInHost.backend
        }
    }

    @Test
    fun addPaymentMethodsOpensTheIssuersPageForTheCardsAccount() {
        val app = RuntimeEnvironment.getApplication()
        val grant = StoreCardHolder.signIn(app)
        val card = runBlocking { BarclaysCardPeekProvider.getInstance().getCardPeekService(app).getCardPeekInformation("", "") }.single()
        val main = Robolectric.buildActivity(MainActivity::class.java, StoreCardHolder.openCardFlow(app, card.id)).setup().get()
        StoreCardHolder.awaitDestination(main, R.id.credit_card_summary_fragment)

        // The quick bar, scrolled to its end.
        val quickBar = main.findViewById<RecyclerView>(R.id.recentTransactionsList)
        StoreCardHolder.await("the quick bar") { (quickBar.adapter?.itemCount ?: 0) > 0 }
        // Scrolling to the last position gets the final item bound, so findText can reach the
        // option that sits at the end of the list.
        quickBar.scrollToPosition(quickBar.adapter!!.itemCount - 1)
        var option: View? = null
        StoreCardHolder.await("the Add Payment Methods option") {
            // Assigned inside the polling condition so that the view found on the successful round
            // is kept for the click below.
            option = findText(quickBar, "Add Payment Methods")
            option != null
        }
        (option!!.parent as View).performClick()
        var page: android.content.Intent? = null
        StoreCardHolder.await("the issuer's page") {
            // nextStartedActivity takes the recorded intent off Robolectric's queue, so it is read
            // once per round and kept; a second read would not return the same intent.
            page = shadowOf(app).nextStartedActivity
            page != null
        }
        assertEquals(WebViewActivity::class.java.name, page!!.component?.className)

        // The page was made for this card's account: once done there, it sends the customer back to the app.
        val connection = URL(page!!.getStringExtra("url")).openConnection() as HttpURLConnection
        // With redirects followed, the connection would go on to the target and the 302 and its
        // Location header would not be seen.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        val back = connection.getHeaderField("Location")
        // Both query parts must be present in the redirect target; the target string itself serves
        // as the failure message.
        assertTrue(back, back.contains("accountId=${card.accountId}") && back.contains("activityType=ADD_EXTERNAL_ACCOUNT"))

        // Once the card session has ended the issuer refuses the page (401): the summary asks to try again and opens nothing.
        StandInHost.backend.state.revoke(grant.accessToken)
        // Advances the main looper's clock by two seconds so the second tap lands outside the
        // debounce window of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the option's tap debounce
        (findText(quickBar, "Add Payment Methods")!!.parent as View).performClick()
        StoreCardHolder.await("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.please_try_again) }
        // Null means no activity was started after the refusal; the earlier page intent was
        // already taken off the queue by the wait above.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * Depth-first search, in child index order, for the first TextView whose text equals text
     * exactly. It returns null when nothing matches, and also for any view that is neither a
     * TextView nor a ViewGroup.
     */
    private fun findText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
