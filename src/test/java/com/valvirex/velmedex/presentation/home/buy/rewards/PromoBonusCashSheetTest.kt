package com.valvirex.velmedex.presentation.home.buy.rewards

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BagLine
import backend.Order
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.promos.PromosViewHolder
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.CartEvent
import java.text.NumberFormat
import java.time.Instant
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs F4, G12: the bag's add/edit promo opens the promos and bonus cash sheet; a code applied there reaches the backend's bag, the sheet shows the discount and the bag's total drops by it. */
@RunWith(RobolectricTestRunner::class)
class PromoBonusCashSheetTest {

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
    fun codeAppliedFromTheSheetLowersTheBagTotal() {
        val promotion = backend.data.promotions.first { it.code != null }
        val sheet = openSheetFromTheBag()
        applyCode(sheet, promotion.code!!, byKeyboard = true)

        await { synchronized(backend.state) { backend.state.bags.values.any { bag -> bag.promotions.any { it.code == promotion.code } } } }
        val discount = Math.round(product.price * promotion.percentOff) / 100.0
        val amount = NumberFormat.getCurrencyInstance(Locale.US).format(discount)
        await { sheet()?.findViewById<TextView>(R.id.promos_value_text)?.text?.toString() == amount }
        assertTrue(sheet()!!.findViewById<View>(R.id.promos_value_text).isShown) // the applied promos section shows once a promo is on the bag
        shown = { texts(list()) }
        await { scrollTo(R.id.text_total_qty) && total(product.price, discount) == shownTotal(list()) }
    }

    /** An unknown code is refused by the backend; the sheet shows the promo error and the bag keeps its total. */
    @Test
    fun unknownCodeShowsItsError() {
        val sheet = openSheetFromTheBag()
        applyCode(sheet, "NOSUCHCODE")

        await { texts(sheet()).any { it == "This promo code can't be applied" || "NOSUCHCODE isn't valid" in it } }
        scrollTo(R.id.text_total_qty)
        assertTrue(total(product.price, 0.0) == shownTotal(list()))
        assertFalse(sheet()!!.findViewById<View>(R.id.promos_value_text).isShown) // no promo on the bag: its applied promos section stays hidden
        assertTrue(synchronized(backend.state) { backend.state.bags.values.all { it.promotions.isEmpty() } })
    }

    /** Brand cash already on the order offers no card when the sheet opens; removed there, its card shows in the sheet's bonus cash carousel. */
    @Test
    fun brandCashRemovedInTheSheetShowsItsCard() {
        val sku = product.skus.first { it.stock > 0 }
        // A $60 order earned $10 of brand cash.
        synchronized(backend.state) {
            backend.state.orders += Order("1V7400054", "owner", backend.data.customer.id, listOf(BagLine("li-g12", sku, 1)), 60.0, 0.0, 60.0, Instant.now().toString())
        }
        val checkout = ReviewHost.openReview(sku, 1)
        val openSheet = {
            ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOfFirst { it is MelteNexItem.PromoAcceleratedItem })
            ReviewHost.idle()
            ReviewHost.row(checkout, PromosViewHolder::class.java).findViewById<View>(R.id.button_add_or_edit).performClick()
            ReviewHost.idle()
            ReviewHost.navFragments(checkout).filterIsInstance<PromoBonusCashBottomSheetDialogFragment>().single().requireView()
        }
        val cards = { sheet: View -> views(sheet.findViewById(R.id.recycler_bonus_cash), R.id.bonus_cash_apply_button).filter { it.isShown } }
        val first = openSheet()
        cards(first).single().performClick() // the brand cash goes on the order
        ReviewHost.idle()
        first.findViewById<View>(R.id.image_promo_drawer_close).performClick()
        ReviewHost.idle()

        val sheet = openSheet()
        assertTrue(ReviewHost.texts(sheet).toString(), cards(sheet).isEmpty())
        views(sheet, R.id.remove_button).single { it.isShown }.performClick()
        ReviewHost.idle()
        assertTrue("no bonus cash card shown: " + ReviewHost.texts(sheet), sheet.findViewById<View>(R.id.content_carousel).isShown && cards(sheet).size == 1)
    }

    private lateinit var activity: HomeActivity
    private val product by lazy { backend.data.products.first { it.salePrice == null && it.skus.any { sku -> sku.stock > 0 } } }
    private val list = { activity.findViewById<View>(R.id.recycler_bag_star_items) }

    /** Opens the bag tab with one line and taps its add/edit promo; gives the sheet's view. */
    private fun openSheetFromTheBag(): () -> View? {
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Each bag load shows the bag (OnCartViewed), then its cart notification (OnCartUpdate) lands.
        var viewed = 0
        var updated = 0
        ViewModelProvider(activity)[BagSharedViewModel::class.java].getContentState().observeForever {
            if (it is CartEvent.OnCartViewed) viewed++ else if (it is CartEvent.OnCartUpdate) updated++
        }
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { nav.currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        val sku = product.skus.first { it.stock > 0 }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines.clear(); it.promotions.clear(); it.lines += BagLine("li-f4s", sku, 1) } }
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)
        shown = { texts(list()) }
        // The summary and the promo row may lie outside the rows shown: scroll to each, as the customer would.
        await { scrollTo(R.id.text_total_qty) && total(product.price, 0.0) == shownTotal(list()) }
        // The sheet takes the next cart update as its code's, so the last load's notification lands first.
        await { updated >= viewed }
        scrollTo(R.id.button_enter_promo)

        views(list(), R.id.button_enter_promo).first { it.isShown }.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val sheet = { host.childFragmentManager.fragments.filterIsInstance<PromoBonusCashBottomSheetDialogFragment>().firstOrNull()?.view }
        await { nav.currentDestination?.id == R.id.promo_bonus_cash_sheet_dest && sheet() != null }
        shown = { texts(sheet()) }
        return sheet
    }

    /** The code typed in the sheet, applied by its button or by the keyboard's action key (its action where the field offers one, else a line break). */
    private fun applyCode(sheet: () -> View?, code: String, byKeyboard: Boolean = false) {
        val field = sheet()!!.findViewById<TextView>(R.id.promo_code_text_field_edit_text).apply { text = code }
        if (!byKeyboard) {
            sheet()!!.findViewById<View>(R.id.bonus_cash_apply_button).performClick()
            return
        }
        val keyboard = EditorInfo()
        val input = field.onCreateInputConnection(keyboard)!!
        if (keyboard.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) input.commitText("\n", 1)
        else input.performEditorAction(keyboard.imeOptions and EditorInfo.IME_MASK_ACTION)
    }

    // The bag's estimated total: the lines less the discount, and standard shipping under the free-shipping threshold.
    private fun total(subTotal: Double, discount: Double): String =
        NumberFormat.getCurrencyInstance(Locale.US).format(subTotal - discount + if (subTotal >= 50.0) 0.0 else 7.0)

    // The amount the bag's order summary shows as its estimated total.
    /** Scrolls the bag's list until a row holding [id] is shown. */
    private fun scrollTo(id: Int): Boolean {
        val rows = list() as RecyclerView
        for (position in 0 until rows.adapter!!.itemCount) {
            rows.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            if (views(rows, id).any { it.isShown }) return true
        }
        return false
    }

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
