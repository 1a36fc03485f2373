/*
 * Opens the home activity under Robolectric and seeds the backend's bag with a line one unit short
 * of its SKU's whole stock. It then opens the bag tab and checks the line's low-stock warning, and
 * that the line's info icon opens a dialog with the low-stock title and subtitle. The shared
 * backend state is touched only while holding its lock. await polls the main looper until a
 * condition holds, and shown supplies what a timeout reports.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job G13 (from the bag, F1): a line that takes nearly all of its SKU's stock shows the low-stock warning; its info icon opens the low-stock sheet with its text. */
@RunWith(RobolectricTestRunner::class)
class LowStockInfoTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend
    /**
     * Set to the bag list's texts once the list is found, so a timeout names what was on screen.
     */
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun lowStockLineOpensTheLowStockSheet() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // Stock above 1 keeps the seeded quantity, stock - 1, at least 1: stock 5 gives a line of
        // 4.
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 1 }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        // Added to every bag while the bag tab is not yet open, so the tab loads the seeded line
        // when it opens.
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-g13", sku, sku.stock - 1) } }
        tabs.selectedItemId = R.id.my_bag_dest
        await { nav.currentDestination?.id == R.id.my_bag_dest }

        val list = activity.findViewById<View>(R.id.recycler_bag_star_items)
        shown = { texts(list) }
        await { "Low Stock" in texts(list) && "Only ${sku.stock} left" in texts(list) }
        // single fails unless exactly one info icon is shown.
        views(list, R.id.iv_info).single { it.isShown }.performClick()

        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The sheet's views live in the latest dialog's window, not the activity's.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(activity.getString(R.string.text_low_stock_items_subtitle), sheet.findViewById<TextView>(R.id.low_stock_subtitle).text.toString())
        assertEquals(activity.getString(R.string.text_low_stock), sheet.findViewById<TextView>(R.id.low_stock_title).text.toString())
    }

    private fun views(root: View?, id: Int): List<View> = when {
        root == null -> emptyList()
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Keeps only non-blank texts of shown views, so hidden warnings don't match.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        // 400 rounds of 25 ms give about 10 s, and the sleep lets the app's other threads run.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // One last check after the final round, reporting shown() on failure.
        assertTrue("timed out: " + shown(), done())
    }
}
