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
import java.text.NumberFormat
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Job F3: a bag line's card menu saves it for later; it leaves the bag's lines and total and shows in the saved-for-later list. */
@RunWith(RobolectricTestRunner::class)
class SaveForLaterTest {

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
    fun savingALineForLaterMovesItOutOfTheBag() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        // Two that no automatic promotion (a promotion without a code, for its category) takes anything off.
        val (saved, kept) = backend.data.products.filter { it.salePrice == null && it.skus.any { sku -> sku.stock > 0 } &&
            backend.data.promotions.none { promotion -> promotion.code == null && promotion.categoryId == it.categoryId } }.take(2)
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        synchronized(backend.state) {
            backend.state.bags.values.forEach {
                it.lines += BagLine("li-f3a", saved.skus.first { sku -> sku.stock > 0 }, 1)
                it.lines += BagLine("li-f3b", kept.skus.first { sku -> sku.stock > 0 }, 1)
            }
        }
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)

        val list = { activity.findViewById<RecyclerView>(R.id.recycler_bag_star_items) }
        val savedList = { activity.findViewById<RecyclerView>(R.id.recycler_save_for_later_items) }
        shown = { texts(list()) + texts(savedList()) }
        // The lines' rows may come in above the rows shown, the summary lies below them: scroll to each, as the customer would.
        await { list().scrollToPosition(0); saved.name in texts(list()) }
        await { scrollTo(list(), R.id.text_total_qty) && total(saved.price + kept.price) == shownTotal(list()) }

        // The first line's card menu offers Save for later.
        scrollTo(list(), R.id.button_three_dots)
        clickFirst(list(), R.id.button_three_dots)
        await { ShadowPopupMenu.getLatestPopupMenu() != null }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val title = activity.getString(R.string.text_cart_product_card_kebab_menu_save_for_later)
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title.toString() == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)

        await {
            list().scrollToPosition(0)
            savedInBackend() && saved.name !in texts(list()) && kept.name in texts(list()) && saved.name in texts(savedList())
        }
        await { scrollTo(list(), R.id.text_total_qty) && total(kept.price) == shownTotal(list()) }
        assertTrue(activity.findViewById<View>(R.id.save_for_later_group).visibility == View.VISIBLE)
        // The bag tab counts the line kept only.
        await { texts(tabs.findViewById(R.id.my_bag_dest)).filter { it.all(Char::isDigit) } == listOf("1") }
    }

    private fun savedInBackend(): Boolean = synchronized(backend.state) {
        backend.state.bags.values.any { bag -> bag.saved.any { it.id == "li-f3a" } && bag.lines.none { it.id == "li-f3a" } }
    }

    // What the bag's summary shows as its estimated total: the lines, and standard shipping under the free-shipping threshold.
    private fun total(subTotal: Double): String =
        NumberFormat.getCurrencyInstance(Locale.US).format(subTotal + if (subTotal >= 50.0) 0.0 else 7.0)

    // The amount the bag's order summary shows as its estimated total.
    private fun shownTotal(list: View?): String? = list?.findViewById<TextView>(R.id.text_total_qty)?.text?.toString()

    /** Scrolls the bag's list until a row holding [id] is shown, as the customer would scroll to it. */
    private fun scrollTo(list: RecyclerView, id: Int): Boolean {
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            if (list.findViewById<View>(id)?.isShown == true) return true
        }
        return false
    }

    private fun clickFirst(root: View, id: Int) {
        val views = mutableListOf<View>()
        fun walk(view: View) {
            if (view.id == id) views += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        views.first().performClick()
    }

    private fun texts(view: View?): List<String> = when {
        // The recommendations carousel may show the saved product again.
        view?.id == R.id.recycler_product_recommendations_section -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out: " + shown(), done())
    }
}
