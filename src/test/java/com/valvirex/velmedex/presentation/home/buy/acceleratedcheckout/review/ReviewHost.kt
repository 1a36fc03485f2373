package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.BagLine
import backend.SavedCard
import backend.ShippingAddress
import backend.Sku
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter.MelteNexAdapter
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The made-up customer signed in with an address (in the state given) and a saved card, one line in the bag, and the review reached from the bag's checkout. */
internal object ReviewHost {

    /**
     * Forty rounds, each advancing the main looper's clock by 50 ms and sleeping 25 ms: about 2 s
     * of looper time and 1 s of wall time, so work on other threads can finish and post back
     * between rounds.
     */
    fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /** The made-up customer signed in at the backend and kept as the app's signed-in account. */
    fun signIn() = runBlocking {
        val customer = StandInHost.backend.data.customer
        val container = VelmedexApp.getInstance().appContainer
        // A new session is taken first, then the token is asked for.
        container.sessionServiceManager.getNewSession().first()
        // The cast throws if sign-in is refused, which stops the test here; the pair's second
        // value is the id token whose claims fill the account.
        val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
        // Stored as authenticated, so the app's account use case has a signed-in customer.
        UseCasesInjection.accountUseCase.createAccount(
            Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
        )
    }

    /** PayPal's approval page that [approval] opens approves at once and redirects to the app's return address under [scheme], returned. */
    fun approvedReturn(approval: Intent, scheme: String): String {
        val page = URL(approval.data.toString()).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header can be read instead of
        // the connection opening the app's custom-scheme address.
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        val back = page.getHeaderField("Location")
        // On failure the message shows the address that came back.
        assertTrue(back, back.startsWith("$scheme://onetouch/v1/success"))
        return back
    }

    /**
     * Signs in, seeds the backend and walks from the bag to checkout, returning the checkout
     * activity. The card's billing state stays "IL" whatever addressState is passed.
     */
    fun openReview(sku: Sku, quantity: Int, addressState: String = "IL"): TallaVanActivity {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        signIn()
        // Seeding happens under the lock on backend.state. getOrPut makes a list for a customer
        // who has none, so a second call appends another address and card rather than replacing
        // them.
        synchronized(backend.state) {
            backend.state.addresses.getOrPut(customer.id) { mutableListOf() } +=
                ShippingAddress("addr-rv", customer.firstName, customer.lastName, "1 Main St", null, "Springfield", addressState, "62701", "5555550100", "US", "VERIFIED", true)
            backend.state.paymentMethods.getOrPut(customer.id) { mutableListOf() } +=
                SavedCard("card-rv", "1", "VISA", "1111", "12/2030", customer.firstName, customer.lastName, "1 Main St", null, "Springfield", "IL", "62701", "US", "5555550100", true)
            // The bag is keyed by the string "customer:" plus the id, and each call adds one more
            // line.
            backend.state.bag("customer:${customer.id}").lines += BagLine("li-rv", sku, quantity)
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.my_bag_dest
        idle()
        home.findViewById<View>(R.id.my_bag_checkout_button).performClick()
        idle()
        // The checkout activity is built from the intent the home activity fired for a result, so
        // it gets the extras the bag sent.
        val checkout = Robolectric.buildActivity(TallaVanActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        idle()
        return checkout
    }

    /**
     * The !! throws if the activity has no checkout nav host.
     */
    fun navFragments(checkout: TallaVanActivity): List<Fragment> =
        checkout.supportFragmentManager.findFragmentById(R.id.checkout_nav_host_fragment)!!.childFragmentManager.fragments

    /**
     * single() throws unless exactly one review fragment is among the nav host's children.
     */
    fun review(checkout: TallaVanActivity): MelteNexFragment = navFragments(checkout).filterIsInstance<MelteNexFragment>().single()

    fun list(checkout: TallaVanActivity): RecyclerView = review(checkout).requireView().findViewById(R.id.recycler_review_items)

    /**
     * The adapter's current list holds every submitted item, including rows not laid out.
     */
    fun items(checkout: TallaVanActivity) = (list(checkout).adapter as MelteNexAdapter).currentList

    /** The item view of the review's first row whose holder is of the given type, the list scrolled to it where it lies out of view. */
    fun row(checkout: TallaVanActivity, holder: Class<*>): View {
        // The laid-out children are searched first, so a visible row needs no scrolling.
        val list = list(checkout)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { holder.isInstance(list.getChildViewHolder(it)) }?.let { return it }
        // Otherwise each adapter position is walked in turn. A position with no holder is scrolled
        // to and idled, so it gets laid out before its holder is checked.
        for (position in 0 until list.adapter!!.itemCount) {
            if (list.findViewHolderForAdapterPosition(position) == null) { list.scrollToPosition(position); idle() }
            list.findViewHolderForAdapterPosition(position)?.takeIf { holder.isInstance(it) }?.let { return it.itemView }
        }
        // Reached only when no position's holder is of the given type.
        throw NoSuchElementException("no review row of ${holder.simpleName}")
    }

    /**
     * Collects the text of each TextView under the view, depth first in child order; other views
     * add nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
