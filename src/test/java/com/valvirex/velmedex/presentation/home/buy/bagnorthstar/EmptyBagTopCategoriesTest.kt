package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job F1: an empty bag shows its shipping banner; its guest buttons open the session on their tabs; it shows EmptyBagViewModel's top categories (the AMS divisions); a tap opens that category. */
@RunWith(RobolectricTestRunner::class)
class EmptyBagTopCategoriesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun emptyBagShowsTopCategoriesAndOpensOne() {
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines.clear() } }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.my_bag_dest
        await { navController.currentDestination?.id == R.id.my_bag_dest }

        // Its guest buttons open the session: join on the create-account tab, sign in on the sign-in tab.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_bag_guest_button_container).visibility)
        activity.findViewById<View>(R.id.button_join_now_guest).performClick()
        assertEquals(SessionTabs.REGISTER_TAB, shadowOf(activity).nextStartedActivity?.extras?.get("preselectedTab"))
        activity.findViewById<View>(R.id.button_sign_in_guest).performClick()
        assertEquals(SessionTabs.AUTHENTICATED_SIGN_IN_TAB, shadowOf(activity).nextStartedActivity?.extras?.get("preselectedTab"))

        // The first six departments, in the feed's order.
        val expected = backend.data.departments.take(6).map { it.name.lowercase() }
        val list = { activity.findViewById<RecyclerView>(R.id.empty_bag_top_categories_recycler) }
        shown = { rows(list()) }
        await { rows(list()).map { it.lowercase() } == expected }
        // Opened again once the home content is in, it shows the content's shipping banner, with the free-shipping threshold.
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        tabs.selectedItemId = R.id.featured_dest
        await { navController.currentDestination?.id == R.id.featured_dest }
        tabs.selectedItemId = R.id.my_bag_dest
        val banner = { activity.findViewById<TextView>(R.id.text_shipping_message) }
        shown = { listOf(banner().text.toString()) }
        await { banner().text.toString() == "Free shipping on orders of $50 or more." && banner().isShown }
        await { rows(list()).isNotEmpty() }
        list()!!.scrollToPosition(0)
        layOut(list()!!)

        list()!!.getChildAt(0).performClick()
        await { navController.currentDestination?.id in setOf(R.id.categories_dest, R.id.product_list_dest) }
    }

    /** The texts of each row of [list], scrolling to each in turn (a row is as wide as the list). */
    private fun rows(list: RecyclerView?): List<String> = (0 until (list?.adapter?.itemCount ?: 0)).flatMap { position ->
        list!!.scrollToPosition(position)
        layOut(list)
        texts(list.findViewHolderForAdapterPosition(position)?.itemView)
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's threads run until [done] holds (20 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out: " + shown(), done())
    }
}
