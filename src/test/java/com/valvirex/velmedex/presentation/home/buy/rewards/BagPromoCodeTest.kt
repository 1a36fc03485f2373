package com.valvirex.velmedex.presentation.home.buy.rewards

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

/** Job F4 (remove, auto-apply): a promo code applied to the bag shows among the bag's applied promos with its discount in the total; its remove action takes it off the backend's bag and the total goes back up. The catalogue's promotion without a code for the line's category (women's jeans) is applied by the bag itself: it shows beside it with no remove action and stays. */
@RunWith(RobolectricTestRunner::class)
class BagPromoCodeTest {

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
    fun appliedPromoCodeIsRemovedFromTheBag() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        val automatic = backend.data.promotions.first { it.code == null && it.categoryId != null }
        val product = backend.data.products.first { it.categoryId == automatic.categoryId && it.salePrice == null && it.skus.any { sku -> sku.stock > 0 } }
        val sku = product.skus.first { it.stock > 0 }
        val promotion = backend.data.promotions.first { it.code != null }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        synchronized(backend.state) {
            backend.state.bags.values.forEach { it.lines.clear(); it.promotions.clear(); it.lines += BagLine("li-f4", sku, 1); it.promotions += promotion }
        }
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)

        val list = { activity.findViewById<View>(R.id.recycler_bag_star_items) }
        shown = { texts(list()) }
        val discount = Math.round(product.price * promotion.percentOff) / 100.0
        val autoDiscount = Math.round(product.price * automatic.percentOff) / 100.0
        await { total(product.price, discount + autoDiscount) == shownTotal(list()) }

        // The applied promos open out; the code's remove action goes to the backend.
        // A bag refresh that arrives later draws the promos folded in a new row, tapped in turn.
        val tapped = mutableSetOf<View>()
        await {
            views(list(), R.id.layout_applied_promos).filter { tapped.add(it) }.forEach { it.performClick() }
            views(list(), R.id.remove_button).any { it.isShown } && automatic.name in texts(list())
        }
        // The auto-applied promotion's row has no remove action.
        val autoRows = views(list(), R.id.promo_code_coupon).filter { (it as TextView).text == automatic.name }.map { it.parent as View }
        assertTrue(autoRows.isNotEmpty() && autoRows.none { it.findViewById<View>(R.id.remove_button).isShown })
        // The code's row, bound again to the automatic promotion as the list recycles rows, drops its remove action.
        val codeRow = views(list(), R.id.remove_button).first { it.isShown }.parent as View
        val promoCodes = codeRow.parent as RecyclerView
        val holder = promoCodes.getChildViewHolder(codeRow)
        val codePosition = holder.bindingAdapterPosition
        promoCodes.adapter!!.bindViewHolder(holder, promoCodes.getChildAdapterPosition(autoRows.first()))
        assertTrue(automatic.name in texts(codeRow) && !codeRow.findViewById<View>(R.id.remove_button).isShown)
        promoCodes.adapter!!.bindViewHolder(holder, codePosition)
        codeRow.findViewById<View>(R.id.remove_button).performClick()
        await { promotionsApplied() == 0 && total(product.price, autoDiscount) == shownTotal(list()) }
    }

    private fun promotionsApplied(): Int = synchronized(backend.state) { backend.state.bags.values.sumOf { it.promotions.size } }

    // The bag's estimated total: the lines less the discount, and standard shipping under the free-shipping threshold.
    private fun total(subTotal: Double, discount: Double): String =
        NumberFormat.getCurrencyInstance(Locale.US).format(subTotal - discount + if (subTotal >= 50.0) 0.0 else 7.0)

    // The amount the bag's order summary shows as its estimated total.
    private fun shownTotal(list: View?): String? = list?.findViewById<TextView>(R.id.text_total_qty)?.text?.toString()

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
