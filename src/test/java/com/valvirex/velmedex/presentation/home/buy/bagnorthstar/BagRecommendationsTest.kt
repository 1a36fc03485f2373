/*
 * Checks that the bag shows a "You may also like" carousel led by a product from the same category
 * as its line. The test opens HomeActivity and seeds line "li-c6" into every backend bag for an
 * in-stock product that shares its category with another product. It opens the bag tab and scrolls
 * the bag's list to its end until both the heading and the expected product's name appear among
 * its TextView texts. Waiting is done by polling: each round idles the main looper, tests the
 * condition, then sleeps. The line is removed from the backend bags after the check.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job C6: the bag shows a recommendations carousel of the products like its lines, from the recommendation service. */
@RunWith(RobolectricTestRunner::class)
class BagRecommendationsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reads StandInHost.backend once before the test runs; the value itself is not used.
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend
    /**
     * Supplies the texts on screen for the timeout message.
     */
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun bagShowsProductsLikeItsLine() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // Selects a tab, then waits until navigation reaches it.
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == tab }
        }
        val products = backend.data.products
        // The product needs stock and at least one other product in its category, so a
        // recommendation can exist.
        val product = products.first { p -> p.skus.any { it.stock > 0 } && products.any { it !== p && it.categoryId == p.categoryId } }
        // The best rated other product of the line's category leads the carousel.
        val expected = products.filter { it !== product && it.categoryId == product.categoryId }.maxByOrNull { it.reviewScore }!!
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        // The line goes into every bag at the backend, because the app's bag id is not looked up.
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-c6", product.skus.first { it.stock > 0 }, 1) } }
        openTab(R.id.my_bag_dest)

        val list = { activity.findViewById<RecyclerView>(R.id.recycler_bag_star_items) }
        shown = { texts(list()) }
        await {
            // Each poll scrolls to the last item, because only rows near the screen are laid out
            // and have texts to find.
            list()?.scrollToPosition((list()?.adapter?.itemCount ?: 1) - 1)
            "You may also like" in texts(list()) && expected.name in texts(list())
        }
        synchronized(backend.state) { backend.state.bags.values.forEach { bag -> bag.lines.removeAll { it.id == "li-c6" } } }
    }

    /**
     * Collects non-blank TextView texts depth-first; unlike the pick-up test, no section is
     * skipped.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's threads run until [done] holds (20 s at most). */
    private fun await(done: () -> Boolean) {
        // With 800 rounds of 25 ms each, the wait is bounded at about 20 s.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out: " + shown(), done())
    }
}
