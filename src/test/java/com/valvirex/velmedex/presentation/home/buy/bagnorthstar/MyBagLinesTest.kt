package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.giftmessage.composable.TAG_GIFT_MESSAGE_INPUT
import com.valvirex.velmedex.presentation.home.buy.giftmessage.composable.TAG_GIFT_MESSAGE_SAVE
import java.text.NumberFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Jobs F1, F2: the bag tab lists the bag's line and total (its size and colour, the item count, the checkout button's estimated total; a line at its regular price shows no struck-through price or savings, a sale line its sale total; the order summary names the shipping option (the speed chosen at checkout, with its price) and breaks the savings down into discount and promos, as the backend's bag does); its quantity control and its card menu's Remove change the backend's bag and the shown total (a refused change brings up the error screen); its gift message row saves a message to the bag. */
@RunWith(RobolectricTestRunner::class)
class MyBagLinesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend
    private var shown: () -> List<String> = { emptyList() }

    private val product = backend.data.products.first { it.salePrice == null && it.skus.any { sku -> sku.stock > 3 } }

    @Test
    fun bagTabListsTheLineAndChangesItsQuantityAndRemovesIt() {
        val activity = openBagWithTheLine()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val list = { activity.findViewById<RecyclerView>(R.id.recycler_bag_star_items) }
        // The line is at its regular price: nothing struck through, no savings; the summary names the bag's shipping option.
        scrollTo(list(), R.id.tv_product_count)
        assertTrue(shown().toString(), texts(list()).none { it.startsWith(activity.getString(R.string.text_cart_product_card_savings, "")) } &&
            views(list(), R.id.tv_price_strikethrough).none { it.isShown })
        val sku = product.skus.first { it.stock > 3 }
        val colour = sku.colour.name.split(" ").joinToString(" ") { it.lowercase().replaceFirstChar(Char::uppercase) }
        assertTrue(texts(list()).toString(), "Size ${sku.size}, $colour" in texts(list()) && "Order summary" in texts(list()))
        scrollTo(list(), R.id.text_total_qty)
        assertEquals(activity.getString(R.string.text_order_summary_shipping_option, "Standard"), list().findViewById<TextView>(R.id.text_shipping).text.toString())
        // The bag's tax row, which has no amount, says that tax is calculated at checkout.
        assertEquals("Tax is calculated at checkout.", list().findViewById<TextView>(R.id.text_tax).text.toString())
        // The line reads its size and colour, the summary its heading, item count and estimated total, the checkout button the estimated total.
        assertTrue(texts(list()).toString(), "Items (1)" in texts(list()) && "Estimated total" in texts(list()))
        assertEquals("Checkout · " + shownTotal(list()), activity.findViewById<TextView>(R.id.my_bag_checkout_button).text.toString())
        // The summary's free-shipping header (the home content's text) tells what the bag lacks for free shipping.
        val summary = list().findViewById<TextView>(R.id.text_total_qty).parent as View
        assertEquals("You're ${NumberFormat.getCurrencyInstance(Locale.US).format(50.0 - product.price)} away from free shipping on orders of $50.",
            summary.findViewById<TextView>(R.id.text_shipping_header).text.toString())

        // The line's quantity control offers its quantities; 3 goes to the backend and the total follows.
        scrollTo(list(), R.id.tv_product_count)
        clickFirst(list(), R.id.tv_product_count)
        await { ShadowPopupMenu.getLatestPopupMenu() != null }
        val quantities = ShadowPopupMenu.getLatestPopupMenu()
        choose(quantities, "3")
        await { quantity() == 3 && scrollTo(list(), R.id.text_total_qty) && total(product.price * 3) == shownTotal(list()) }
        // The bag tab's count follows.
        val count = { texts(tabs.findViewById(R.id.my_bag_dest)).filter { it.all(Char::isDigit) } }
        await { count() == listOf("3") }
        // The bag's shipping section counts them too.
        list().scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(list()).toString(), "3 items" in texts(list()))

        // The line's gift message row opens the gift message sheet; the message saved there is on the backend's bag and shows in the row.
        scrollTo(list(), R.id.button_edit)
        clickFirst(list(), R.id.button_edit)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val sheet = { navHost.childFragmentManager.fragments.filterIsInstance<GiftMessageBottomSheetDialogFragment>().singleOrNull() }
        await { sheet()?.view?.let { composeRoot(it) } != null }
        val node = { tag: String -> nodes(composeRoot(sheet()!!.requireView())!!.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        node(TAG_GIFT_MESSAGE_INPUT).config[SemanticsActions.SetText].action!!(AnnotatedString("Happy birthday, Sam!"))
        shadowOf(Looper.getMainLooper()).idle()
        node(TAG_GIFT_MESSAGE_SAVE).config[SemanticsActions.OnClick].action!!()
        await { sheet() == null && "Happy birthday, Sam!" in texts(list()) }
        assertTrue(synchronized(backend.state) { backend.state.bags.values.any { it.giftMessage == "Happy birthday, Sam!" } })

        // The card's menu removes the line.
        scrollTo(list(), R.id.button_three_dots)
        clickFirst(list(), R.id.button_three_dots)
        await { ShadowPopupMenu.getLatestPopupMenu() !== quantities }
        choose(ShadowPopupMenu.getLatestPopupMenu(), activity.getString(R.string.text_cart_product_card_kebab_menu_remove))
        await { quantity() == 0 && product.name !in texts(list()) && count().isEmpty() }

        // Two of a sale line and a promo code, Express chosen at checkout: the line's total is its sale price's, the summary shows its discount and the code's, and Express at its price.
        val sale = backend.data.products.first { it.salePrice != null && it.skus.any { sku -> sku.stock > 3 } && backend.data.promotions.none { p -> p.code == null && p.categoryId == it.categoryId } }
        val promotion = backend.data.promotions.first { it.code != null }
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-f1s", sale.skus.first { sku -> sku.stock > 3 }, 2); it.promotions += promotion; it.shippingMethodId = "express" } }
        tabs.selectedItemId = R.id.featured_dest
        await { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.featured_dest }
        tabs.selectedItemId = R.id.my_bag_dest
        val money = { amount: Double -> NumberFormat.getCurrencyInstance(Locale.US).format(amount) }
        await { list().scrollToPosition(0); sale.name in texts(list()) }
        assertEquals(listOf(money(sale.salePrice!! * 2)), views(list(), R.id.tv_total_price).filter { it.isShown }.map { (it as TextView).text.toString() })
        scrollTo(list(), R.id.text_discount_qty)
        assertEquals("-" + money((sale.price - sale.salePrice!!) * 2), list().findViewById<TextView>(R.id.text_discount_qty).text.toString())
        assertEquals(activity.getString(R.string.text_order_summary_promos, 1), list().findViewById<TextView>(R.id.text_promos).text.toString())
        assertEquals("-" + money(Math.round(sale.salePrice!! * 2 * promotion.percentOff) / 100.0), list().findViewById<TextView>(R.id.text_promos_qty).text.toString())
        assertEquals(activity.getString(R.string.text_order_summary_shipping_option, "Express"), list().findViewById<TextView>(R.id.text_shipping).text.toString())
        assertEquals("$15.00", list().findViewById<TextView>(R.id.text_shipping_qty).text.toString())
    }

    /** A quantity the backend refuses (the line was taken off the bag elsewhere) brings up the error screen. */
    @Test
    fun aRefusedQuantityShowsTheErrorScreen() {
        val activity = openBagWithTheLine()
        scrollTo(activity.findViewById(R.id.recycler_bag_star_items), R.id.tv_product_count)
        clickFirst(activity.findViewById(R.id.recycler_bag_star_items), R.id.tv_product_count)
        await { ShadowPopupMenu.getLatestPopupMenu() != null }
        synchronized(backend.state) { backend.state.bags.values.forEach { bag -> bag.lines.removeAll { it.id == "li-f1" } } }
        choose(ShadowPopupMenu.getLatestPopupMenu(), "2")
        val error = { activity.supportFragmentManager.findFragmentById(R.id.error_container) as ErrorFragment? }
        await { error()?.view?.isShown == true }
        assertEquals(activity.getString(R.string.text_error_server_title), error()!!.requireView().findViewById<TextView>(R.id.error_title).text.toString())
    }

    /** From the app's start: the bag tab, showing a line of [product] seeded into the backend's bag. */
    private fun openBagWithTheLine(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        val sku = product.skus.first { it.stock > 3 }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines.clear(); it.promotions.clear(); it.shippingMethodId = "standard"; it.lines += BagLine("li-f1", sku, 1) } }
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)

        val list = { activity.findViewById<RecyclerView>(R.id.recycler_bag_star_items) }
        shown = { texts(list()) }
        // The line's rows may come in above the rows shown: scroll to the top, as the customer would.
        await { list().scrollToPosition(0); product.name in texts(list()) }
        // The summary lies below the line: scroll to it.
        await { scrollTo(list(), R.id.text_total_qty) && total(product.price) == shownTotal(list()) }
        return activity
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun quantity(): Int = synchronized(backend.state) {
        backend.state.bags.values.sumOf { bag -> bag.lines.filter { it.id == "li-f1" }.sumOf { it.quantity } }
    }

    // What the bag's summary shows as its estimated total: the lines, and standard shipping under the free-shipping threshold.
    private fun total(subTotal: Double): String =
        NumberFormat.getCurrencyInstance(Locale.US).format(subTotal + if (subTotal >= 50.0) 0.0 else 7.0)

    // The amount the bag's order summary shows as its estimated total.
    private fun shownTotal(list: View?): String? = list?.findViewById<TextView>(R.id.text_total_qty)?.text?.toString()

    private fun views(root: View?, id: Int): List<View> = when {
        root == null -> emptyList()
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /** Scrolls the bag's list until a row holding [id] is shown, as the customer would scroll to it. */
    private fun scrollTo(list: RecyclerView, id: Int): Boolean {
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            if (views(list, id).any { it.isShown }) return true
        }
        return false
    }

    private fun choose(popup: PopupMenu, title: String) {
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title.toString() == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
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

    // Only what is shown: an emptied bag hides the list (the normal state group) with its last rows in it.
    private fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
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
