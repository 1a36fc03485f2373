/*
 * Drives the update order screen under Robolectric against the in-process backend reached through
 * StandInHost. The test signs the backend's customer in, appends an order to the backend's shared
 * state, opens HomeActivity, deep-links to the order history, and then follows the graph action to
 * the update order screen. After moving the main looper's clock past the screen's loading delay,
 * it checks the item rows and picks a choice on each row while watching the continue button. It
 * then taps continue and the toolbar's back arrow. The private helpers read the nav host's current
 * fragment, drain the main looper, and walk view trees depth-first.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.update

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.BagLine
import backend.Order
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryFragment
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryFragmentDirections
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Job H6: from the purchase history the update order screen lists the order's items; continue
 * stays disabled until every item is marked to ship or to cancel, and its back arrow returns to the history.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateOrderTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun everyItemNeedsAChoiceBeforeContinue() {
        val container = VelmedexApp.getInstance().appContainer
        runBlocking {
            // A fresh session is fetched first, and the access token request follows it.
            container.sessionServiceManager.getNewSession().first()
            val customer = backend.data.customer
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            // The cast throws if sign-in did not return Success; the pair's second value is the id
            // token whose claims fill the stored account.
            val idToken = (signIn as Success).value.second
            // Stores the customer as authenticated, so the home screens open as signed in.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        val order = Order("1V7000006", "owner", backend.data.customer.id,
            listOf(BagLine("line", backend.data.products.first().skus.first(), 1)), 10.0, 0.0, 10.0, "2026-12-01T10:00:00Z")
        // The backend state is shared with the code that serves requests, so the order is appended
        // under its lock.
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The link is built from the current brand's deep link scheme.
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://my-account/order-history"))
        var history: PurchaseHistoryFragment? = null
        // Polls up to 200 times, each idle sleeping 25 ms, so about 5 seconds, until the history
        // fragment has a view; if it never gets one, history!! below throws.
        for (attempt in 0 until 200) {
            idle()
            history = currentScreen(home) as? PurchaseHistoryFragment
            if (history?.view != null) break
        }
        // No control of the history starts this action yet; the graph's own action opens the screen.
        history!!.findNavController().navigate(PurchaseHistoryFragmentDirections.actionPurchaseHistoryDestToUpdateOrderFragment())
        idle()
        val screen = currentScreen(home) as UpdateOrderFragment
        val root = screen.requireView()
        val recycler = root.findViewById<RecyclerView>(R.id.recycler)
        val continueButton = root.findViewById<Button>(R.id.button_continue)
        // The order's items arrive after the screen's loading time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        idle()
        assertEquals(5, recycler.adapter!!.itemCount)
        assertEquals("5 items", root.findViewById<TextView>(R.id.text_number_items).text.toString())
        assertTrue(texts(recycler).toString(), texts(recycler).any { "Asymmetrical Colorblock" in it })
        assertFalse(continueButton.isEnabled)

        // Row 0 is marked to cancel and rows 1 to 4 to ship; continue must stay disabled after
        // rows 0 to 3 and become enabled only after row 4, the fifth choice.
        for (position in 0 until 5) {
            // Scrolling first binds the row, since findViewHolderForAdapterPosition returns null
            // for a position that has no bound holder.
            recycler.scrollToPosition(position)
            idle()
            val item = recycler.findViewHolderForAdapterPosition(position)!!.itemView
            val radio = item.findViewById<RadioButton>(if (position == 0) R.id.rb_cancel_item else R.id.rb_ship_to_address)
            radio.performClick()
            idle()
            assertEquals("after item $position", position == 4, continueButton.isEnabled)
        }
        continueButton.performClick()
        idle()
        assertEquals("Going to shipping information", ShadowToast.getTextOfLatestToast())

        // find returns the first ImageButton in the toolbar's tree in depth-first order, which is
        // taken here as its back arrow.
        find(root.findViewById(R.id.toolbar)) { it is ImageButton }!!.performClick()
        idle()
        assertTrue(currentScreen(home) is PurchaseHistoryFragment)
    }

    /**
     * Returns null when the nav host fragment is not found.
     */
    private fun currentScreen(home: HomeActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Drains the main looper, then sleeps 25 ms so work on other threads can post back before the
     * next drain.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Pre-order search: the view itself is tested before its children, and the first match wins.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * Collects non-blank texts depth-first; Button and RadioButton count here as TextView
     * subclasses.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
