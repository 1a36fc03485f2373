package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.MyBagNorthStarFragment
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import java.time.Duration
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

/**
 * Job F7: a signed-out shopper with a pick-up line, in the sign-in gate's control variation, is sent to
 * sign in from the bag's checkout; back as a guest, the bag's accelerated guest flow asks for the pick-up
 * person, the sheet sends it to the checkout and the auto-apply step opens checkout.
 */
@RunWith(RobolectricTestRunner::class)
class GuestExpressCheckoutTest {

    companion object {
        private const val EXPERIMENT = "remove_sign_in_interstitial_page"

        @BeforeClass
        @JvmStatic
        fun runExperiment() {
            val experiments = StandInHost.backend.state.experiments
            synchronized(experiments) {
                experiments[EXPERIMENT] = listOf("show_sign_in_interstitial", "continue_as_guest_button", "arrow_button")
            }
        }
    }

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun guestAddsThePickupPersonAndCheckoutGoesOn() {
        val backend = StandInHost.backend
        val app = VelmedexApp.getInstance()
        runBlocking { app.appContainer.sessionServiceManager.getNewSession().first() }
        app.appContainer.featureFlagService.setOptimizelyForcedVariation(EXPERIMENT, "show_sign_in_interstitial")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        tabs.selectedItemId = R.id.my_bag_dest
        idle()
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val store = backend.data.stores.first()
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-f7", sku, 1, store.id) } }
        tabs.selectedItemId = R.id.featured_dest
        idle()
        tabs.selectedItemId = R.id.my_bag_dest
        val name = backend.data.product(sku.styleId)!!.name
        await({ texts(home.findViewById(R.id.recycler_bag_star_items)).toString() }) { name in texts(home.findViewById(R.id.recycler_bag_star_items)) }

        // The sign-in gate: a signed-out shopper's checkout opens the session screen.
        home.findViewById<View>(R.id.my_bag_checkout_button).performClick()
        idle()
        assertEquals(SessionActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)

        // Back from it as a guest (the session screen's guest sign-in doesn't hand back to the bag yet).
        navFragments(home).filterIsInstance<MyBagNorthStarFragment>().single().guestSignIn(true)
        idle()
        val sheet = navFragments(home).filterIsInstance<AddPickupPersonBottomSheetDialogFragment>().single()
        val view = sheet.requireView()
        view.findViewById<EditText>(R.id.first_name_input_edit_text).setText("Casey")
        view.findViewById<EditText>(R.id.last_name_input_edit_text).setText("Guest")
        view.findViewById<View>(R.id.save_button).performClick()
        idle()

        val person = synchronized(backend.state) { backend.state.bags.values.firstNotNullOfOrNull { bag -> bag.pickupPerson.takeIf { bag.lines.any { it.id == "li-f7" } } } }
        assertEquals("Casey", person?.get("firstName"))
        assertEquals("Guest", person?.get("lastName"))
        assertTrue(navFragments(home).none { it is AddPickupPersonBottomSheetDialogFragment })
        val checkout = shadowOf(home).nextStartedActivityForResult?.intent ?: shadowOf(home).nextStartedActivity
        assertEquals(TallaVanActivity::class.java.name, checkout?.component?.className)
    }

    private fun await(shown: () -> String = { "" }, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out: " + shown(), done())
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun navFragments(home: HomeActivity): List<Fragment> =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
}
