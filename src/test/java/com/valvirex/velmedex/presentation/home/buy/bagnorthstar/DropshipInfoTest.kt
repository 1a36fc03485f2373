/*
 * Turns the drop-ship flag on for this class and off after it, opens HomeActivity and adds a line
 * of a vendor's product to each backend bag. It then opens the bag tab and waits for a shown
 * seller text equal to that vendor. Tapping the seller opens a sheet whose text is read from
 * Compose semantics and checked against the expected strings and title. Back must then close the
 * sheet. The class uses its own search and await helpers, and the shown field is set to the texts
 * searched at each stage so a timeout reports them.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job E11 (from the bag, F1): a marketplace vendor's line shows its seller; tapping it opens the drop-ship info sheet with its texts, and closing it hides the sheet. */
@RunWith(RobolectricTestRunner::class)
class DropshipInfoTest {

    companion object {
        private const val FLAG = "enabledropshipproducts"

        @BeforeClass
        @JvmStatic
        fun switchDropshipOn() {
            val state = StandInHost.backend.state
            // The lock is the flag set itself, as in the other flag switches.
            synchronized(state.featureFlags) { state.featureFlags += FLAG }
        }

        @AfterClass
        @JvmStatic
        fun switchDropshipOff() {
            val state = StandInHost.backend.state
            // Removing the flag after the class keeps it out of later classes that use the same
            // StandInHost.backend.
            synchronized(state.featureFlags) { state.featureFlags -= FLAG }
        }
    }

    private val backend = StandInHost.backend
    /**
     * Used only in await's timeout message; until reassigned it reports an empty list.
     */
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun sellerOfADropshipLineOpensTheInfoSheet() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // The first product with a vendor; it must also have an in-stock SKU, or first() on its
        // SKUs throws.
        val product = backend.data.products.first { it.vendor != null }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-e11", product.skus.first { s -> s.stock > 0 }, 1) } }
        tabs.selectedItemId = R.id.my_bag_dest
        await { nav.currentDestination?.id == R.id.my_bag_dest }

        val list = activity.findViewById<View>(R.id.recycler_bag_star_items)
        // This texts takes every non-blank TextView, shown or not, unlike BagRewardsHost.texts.
        shown = { texts(list) }
        await { views(list, R.id.tv_seller).any { it.isShown && (it as TextView).text == product.vendor } }
        views(list, R.id.tv_seller).first { it.isShown }.performClick()

        // The window's decor view of the latest dialog, or null once that dialog is no longer
        // showing; the final wait relies on the null.
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        // The sheet's texts are Compose semantics text found under a ViewRootForTest in its
        // window, which a TextView search would not reach.
        shown = { sheet()?.let { composeTexts(it) }.orEmpty() }
        // The three strings plus every bullet of the array; containsAll ignores order and any
        // extra texts.
        val expected = listOf(R.string.dropship_info_desc, R.string.dropship_bottom_sheet_shipping_returns_subtitle, R.string.dropship_info_shipping_policy)
            .map { activity.getString(it) } + activity.resources.getStringArray(R.array.dropship_info_shipping_bullets)
        // The title is matched ignoring case, so it still counts if the sheet shows it in another
        // case.
        await { shown().containsAll(expected) && shown().any { it.equals(activity.getString(R.string.dropship_bottom_sheet_title), ignoreCase = true) } }
        // Back closes the sheet.
        ShadowDialog.getLatestDialog()!!.onBackPressed()
        await { sheet() == null }
    }

    /**
     * Walks the views until it reaches a Compose root and then reads that root's unmerged
     * semantics tree; any other leaf view, a TextView included, adds nothing.
     */
    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each node's Text entries in order, then its children's, depth-first; a node with no Text
     * adds none.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun views(root: View?, id: Int): List<View> = when {
        root == null -> emptyList()
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lets the main looper and the app's threads run until [done] holds (20 s at most). The sheet's
     * Compose frames never settle (each vsync advances the clock and asks for the next), so the
     * looper runs a bounded number of tasks a turn instead of idling.
     */
    private fun await(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(800) {
            // At most 100 pending tasks run each turn, and none if the looper is idle, so an
            // endless chain of frames cannot hold a turn forever.
            repeat(100) { if (!looper.isIdle) looper.runOneTask() }
            if (done()) return
            Thread.sleep(25)
        }
        // The message adds whatever shown() reads at this stage, the bag's texts or the sheet's.
        assertTrue("timed out: " + shown(), done())
    }
}
