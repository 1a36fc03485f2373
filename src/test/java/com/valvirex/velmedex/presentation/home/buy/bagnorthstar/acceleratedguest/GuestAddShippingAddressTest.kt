package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.MyBagNorthStarFragment
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.tallavan.CheckoutLauncher
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import com.valvirex.velmedex.presentation.home.profile.account.address.form.states.StatesAdapter
import com.valvirex.velmedex.presentation.home.profile.account.address.form.states.StatesDialogFragment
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
 * Job F7: a signed-out shopper with a line to ship, in the sign-in gate's control variation, is sent to
 * sign in from the bag's checkout; back as a guest, the bag's accelerated guest flow asks for a shipping address, the sheet's form has it verified and sends it to the checkout, and the
 * auto-apply step opens checkout shipping to it.
 */
@RunWith(RobolectricTestRunner::class)
class GuestAddShippingAddressTest {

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
    fun guestAddsTheShippingAddressAndCheckoutShipsToIt() {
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
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-f7-ship", sku, 1) } }
        tabs.selectedItemId = R.id.featured_dest
        idle()
        tabs.selectedItemId = R.id.my_bag_dest
        val name = backend.data.product(sku.styleId)!!.name
        await({ texts(home.findViewById(R.id.recycler_bag_star_items)).toString() }) { name in texts(home.findViewById(R.id.recycler_bag_star_items)) }

        // The sign-in gate: a signed-out shopper's checkout opens the session screen.
        home.findViewById<View>(R.id.my_bag_checkout_button).performClick()
        idle()
        assertEquals(SessionActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)

        // Back from it as a guest (its web sign-in can't run here); the checkout has no address yet.
        navFragments(home).filterIsInstance<MyBagNorthStarFragment>().single().guestSignIn(true)
        idle()
        val sheet = navFragments(home).filterIsInstance<AddAddressForGuestBottomSheetDialogFragment>().single()
        val form = sheet.childFragmentManager.findFragmentById(R.id.address_form) as FormAddressForGuestFromBagFragment
        val formView = form.requireView()
        fun type(id: Int, text: String) = formView.findViewById<TextView>(id).setText(text)
        type(R.id.form_address_first_name_input_edit_text, "Casey")
        type(R.id.form_address_last_name_input_edit_text, "Guest")
        type(R.id.form_address_line_1_input_edit_text, "500 Lake Ave")
        type(R.id.form_address_city_input_edit_text, "Austin")
        type(R.id.form_address_zip_code_input_edit_text, "78701")
        type(R.id.form_address_day_phone_input_edit_text, "5125550123")
        formView.findViewById<View>(R.id.state_button).performClick()
        idle()
        val picker = form.childFragmentManager.fragments.filterIsInstance<StatesDialogFragment>().single()
        val states = picker.requireView().findViewById<RecyclerView>(R.id.states)
        val texas = (states.adapter as StatesAdapter).items.indexOfFirst { it.name == "Texas" }
        states.scrollToPosition(texas)
        idle()
        states.findViewHolderForAdapterPosition(texas)!!.itemView.findViewById<View>(R.id.radio_button).performClick()
        picker.requireView().findViewById<View>(R.id.done_button).performClick()
        idle()
        sheet.requireView().findViewById<View>(R.id.button_save_address).performClick()
        idle()

        val sent = synchronized(backend.state) { backend.state.bags.values.single { bag -> bag.lines.any { it.id == "li-f7-ship" } }.guestAddress }
        assertEquals("500 Lake Ave", sent?.address1)
        assertEquals("TX", sent?.state)
        assertTrue(navFragments(home).none { it is AddAddressForGuestBottomSheetDialogFragment })
        val checkout = shadowOf(home).nextStartedActivityForResult?.intent ?: shadowOf(home).nextStartedActivity
        assertEquals(TallaVanActivity::class.java.name, checkout?.component?.className)
        val shipTo = checkout!!.extras!!.getParcelable<CheckoutParcelable>(CheckoutLauncher.CHECKOUT_INFO_ARG)!!.shippingAddresses.orEmpty().single { it.selected }
        assertEquals("500 Lake Ave", shipTo.address1)
        assertEquals("Casey", shipTo.firstName)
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
