package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A signed-out shopper's bag with one line (shipped, or picked up at a store), in the sign-in gate's
 * control variation, sent to sign in from the bag's checkout: signed in as a guest on the session's
 * guest tab (the test host plays the hidden web view's engine: the tests name WebViewEngineStandIn),
 * the session hands the guest back to the bag, whose accelerated guest flow opens the sheet that asks
 * for what the checkout lacks.
 */
internal object GuestBagHost {
    private const val EXPERIMENT = "remove_sign_in_interstitial_page"
    private const val GUEST_EMAIL = "pat.guest@example.net"
    const val LINE = "li-f7"

    fun runExperiment() {
        StandInHost.secureBackend
        val experiments = StandInHost.backend.state.experiments
        synchronized(experiments) {
            experiments[EXPERIMENT] = listOf("show_sign_in_interstitial", "continue_as_guest_button", "arrow_button")
        }
    }

    fun openAddressSheetAsGuest(): Pair<HomeActivity, AddAddressForGuestBottomSheetDialogFragment> {
        val home = backAsGuest(storeId = null)
        return home to navFragments(home).filterIsInstance<AddAddressForGuestBottomSheetDialogFragment>().single()
    }

    fun backAsGuest(storeId: String?): HomeActivity {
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
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine(LINE, sku, 1, storeId) } }
        tabs.selectedItemId = R.id.featured_dest
        idle()
        tabs.selectedItemId = R.id.my_bag_dest
        val name = backend.data.product(sku.styleId)!!.name
        // The line's rows may come in above the rows shown: scroll to the top, as the customer would.
        await({ texts(home.findViewById(R.id.recycler_bag_star_items)).toString() }) {
            home.findViewById<RecyclerView>(R.id.recycler_bag_star_items).scrollToPosition(0)
            name in texts(home.findViewById(R.id.recycler_bag_star_items))
        }

        home.findViewById<View>(R.id.my_bag_checkout_button).performClick()
        idle()
        val gate = shadowOf(home).nextStartedActivityForResult
        assertEquals(SessionActivity::class.java.name, gate?.intent?.component?.className)
        val session = Robolectric.buildActivity(SessionActivity::class.java, gate.intent).setup().get()
        await { session.findViewById<View>(R.id.button_guest_sign_in) != null }
        session.findViewById<EditText>(R.id.email_text_field_edit_text).setText(GUEST_EMAIL)
        await { session.findViewById<View>(R.id.button_guest_sign_in).isEnabled }
        session.findViewById<View>(R.id.button_guest_sign_in).performClick()
        await { session.isFinishing }
        shadowOf(home).receiveResult(gate.intent, shadowOf(session).resultCode, shadowOf(session).resultIntent)
        idle()
        return home
    }

    /** The guest's bag in the stand-in. */
    fun bag() = synchronized(StandInHost.backend.state) { StandInHost.backend.state.bags.values.single { bag -> bag.lines.any { it.id == LINE } } }

    fun startedActivity(home: HomeActivity): Intent? = shadowOf(home).nextStartedActivityForResult?.intent ?: shadowOf(home).nextStartedActivity

    fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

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

    fun navFragments(home: HomeActivity): List<Fragment> =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
}
