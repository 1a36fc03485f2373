/*
 * Helpers the bag tests share: they open a signed-in customer's bag holding one seeded line,
 * search a view tree by id or for shown text, and poll until a condition holds. openSignedInBag
 * gives the customer points at the backend, gets a session and an access token, and stores the
 * account as authenticated. It then builds HomeActivity, opens the bag tab, waits for the
 * backend's bag, adds the line and leaves and re-enters the tab. Every wait goes through await,
 * which idles the main looper between checks.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import app.result.Success
import backend.BagLine
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The bag of a signed-in customer with 450 points and one line, opened from the bag tab (as the sign-in screen stores the customer). */
object BagRewardsHost {

    fun openSignedInBag(backend: StandInBackend, lineId: String): HomeActivity {
        val customer = backend.data.customer
        // The points are keyed by the customer's id and "pts-" plus lineId, so each test that
        // passes its own line id gets its own entry.
        synchronized(backend.state) { backend.state.convertedCash[customer.id to "pts-$lineId"] = 450 }
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            // first() takes only the first value each flow emits, so these calls finish once the
            // session and the token arrive.
            container.sessionServiceManager.getNewSession().first()
            // The cast throws if sign-in does not return Success, so a failed sign-in fails the
            // test here; second of the pair is the id token.
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // The activity is built only after the account is stored, so it starts up already signed
        // in.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // A bottom tab's item id is also its navigation destination id, so openTab waits until the
        // controller reports that id.
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { nav.currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        // A product with no sale price, a price of at least 20 and some SKU in stock; first()
        // throws if the catalogue has none.
        val product = backend.data.products.first { it.salePrice == null && it.price >= 20 && it.skus.any { sku -> sku.stock > 0 } }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        // Every bag at the backend gets the same line, one unit of the product's first in-stock
        // SKU.
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine(lineId, product.skus.first { it.stock > 0 }, 1) } }
        // Leaving for the featured tab and coming back opens the bag again after the line was
        // seeded.
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)
        return activity
    }

    /**
     * Depth-first: a view whose id matches is returned without searching its children, and a null
     * root gives an empty list.
     */
    fun views(root: View?, id: Int): List<View> = when {
        root == null -> emptyList()
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Only shown TextViews with non-blank text count, in depth-first order.
     */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // After 400 tries the condition is checked once more, and the test fails with "timed out"
        // if it still does not hold.
        assertTrue("timed out", done())
    }
}
