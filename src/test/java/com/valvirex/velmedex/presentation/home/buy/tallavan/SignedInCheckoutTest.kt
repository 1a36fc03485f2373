/*
 * Runs a signed-in checkout from the bag under Robolectric. The test signs the customer in through
 * the app container, stores the account as signed in and seeds the backend bag before opening
 * HomeActivity's bag tab. A sold-out line added just before tapping checkout has the backend
 * refuse, so the error screen shows and nothing starts. Removing that line and tapping refresh
 * starts TallaVanActivity, and its intent extras are checked against the customer and the three
 * bagged units. Each change to backend.state happens inside synchronized(backend.state).
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import android.os.Looper
import android.view.View
import app.result.Success
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.common.extensions.getParcelableCompat
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs F9, G1: a signed-in customer's checkout from the bag fetches the checkout from the backend and hands it to TallaVanActivity (refused, with a line sold out since, the error screen shows and its refresh goes on). */
@RunWith(RobolectricTestRunner::class)
class SignedInCheckoutTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * Each of the 40 rounds advances the main looper's clock by 50 ms and sleeps 25 ms of real
     * time, about 2 s of looper time in all, so background replies can post back to the main
     * thread.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun checkoutStartsTheHostWithTheBackendsCheckout() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            // first() waits for the flow's first emission, so each call finishes before the next
            // step starts.
            container.sessionServiceManager.getNewSession().first()
            // The cast throws unless sign-in returned Success; the pair's second value is the id
            // token whose fields fill the Account.
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // Three of a SKU in the customer's bag.
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 3 }
        // The stock > 3 filter leaves enough stock for the three units bought.
        synchronized(backend.state) { backend.state.bag("customer:${customer.id}").lines += BagLine("li-f9", sku, 3) }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.my_bag_dest
        idle()
        // A line sold out since the bag was shown has the checkout refused: the error screen shows, and its refresh
        // goes on once the line is gone.
        val soldOut = backend.data.products.flatMap { it.skus }.first { it.stock == 0 }
        val lines = { backend.state.bag("customer:${customer.id}").lines }
        // The line is added after the bag tab has loaded, so the refusal comes only when checkout
        // is tapped.
        synchronized(backend.state) { lines() += BagLine("li-f9-sold-out", soldOut, 1) }
        home.findViewById<View>(R.id.my_bag_checkout_button).performClick()
        idle()
        val error = home.supportFragmentManager.findFragmentById(R.id.error_container) as ErrorFragment?
        assertTrue("no error screen", error?.view?.isShown == true)
        // A refused checkout must not have started TallaVanActivity.
        assertNull(shadowOf(home).peekNextStartedActivity())
        // Matching by id removes only the sold-out line and keeps the three units.
        synchronized(backend.state) { lines().removeAll { it.id == "li-f9-sold-out" } }
        error!!.requireView().findViewById<View>(R.id.button_refresh).performClick()
        idle()

        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(TallaVanActivity::class.java.name, started?.intent?.component?.className)
        val checkout = started.intent.extras!!.getParcelableCompat("checkout_info", CheckoutParcelable::class.java)!!
        assertEquals(customer.email, checkout.customer?.email)
        assertEquals(3, checkout.itemsCount)
        // The expected subtotal is the style's effective price times 3, e.g. 12.50 each gives
        // 37.50, compared within 0.001.
        val paid = backend.data.product(sku.styleId)!!.effectivePrice * 3
        assertEquals(paid, checkout.orderSummary.subTotalAfterSavings, 0.001)
    }
}
