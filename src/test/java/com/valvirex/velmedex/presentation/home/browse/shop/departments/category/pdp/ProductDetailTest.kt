package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductHorizontalAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.AddToBagButtonState
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Jobs E1, E2: a product tapped in the search's product list opens its page with name, price, rating count and gallery; a colour, size and quantity chosen there land in the bag; a sale shows its percentage off. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun productPageShowsTheProductAndAddsASizeToTheBag() {
        val product = StandInHost.backend.data.products.first { p -> p.skus.any { it.stock > 0 } }
        val productPage = ProductPage.open(product)
        val home = productPage.home

        with(productPage) {
            val page = screen()
            assertTrue(page.toString(), page is ProductDetailFragment)
            val shown = nodes(page.requireView()).flatMap { it.texts() }
            val title = page.requireView().findViewById<TextView>(R.id.txt_screen_title).text.toString()
            assertTrue(title, title == product.name)
            assertTrue(shown.toString(), shown.any { "$" + String.format(Locale.US, "%.2f", product.effectivePrice) in it })
            assertTrue(shown.toString(), shown.any { it.startsWith(product.reviewCount.toString() + " ") })
            // The sizes stand under their own title; no empty variant block.
            assertTrue(shown.toString(), shown.count { it == "Color" } == 1 && "Size" in shown && "Merge Variant" !in shown)

            // The gallery holds the shown (first) colour's pictures.
            val gallery = (page.requireView().findViewById<RecyclerView>(R.id.recycler_product_horizontal).adapter as ProductHorizontalAdapter).currentList
            assertTrue(gallery.toString(), gallery.isNotEmpty() && gallery.all { product.colours.first().ccId in it.url })

            // The second colour's swatch, then one of its sizes in stock, go to the bag.
            val swatches = nodes(page.requireView()).dropWhile { it.texts().none { t -> t.equals(product.colours.first().name, ignoreCase = true) } }
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            click(swatches[1])
            idle()
            val shownGallery = (page.requireView().findViewById<RecyclerView>(R.id.recycler_product_horizontal).adapter as ProductHorizontalAdapter).currentList
            assertTrue(shownGallery.toString(), shownGallery.isNotEmpty() && shownGallery.all { product.colours[1].ccId in it.url })
            // That colour's sold-out size is announced as out of stock; one in stock is not.
            val soldOut = product.skus.first { it.colour == product.colours[1] && it.stock == 0 }
            val sku = product.skus.first { it.colour == product.colours[1] && it.stock > 0 }
            val outOfStock = { size: String -> nodes(page.requireView()).first { it.texts() == listOf(size) }
                .config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { home.getString(R.string.text_pdp_out_of_stock) in it } }
            assertTrue(outOfStock(soldOut.size) && !outOfStock(sku.size))
            click(nodes(page.requireView()).first { sku.size in it.texts() })
            idle()
            // Quantity 2 from the drop-down (its menu a popup window; frames come with the clock, or its position polling never settles).
            val buyBox = page.requireView().findViewById<View>(R.id.buy_box_container)
            val chooseTwo = {
                val frameDelay = ShadowChoreographer.getFrameDelay()
                ShadowChoreographer.setPaused(true)
                ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
                try {
                    click(nodes(buyBox).first { it.texts() == listOf("1") })
                    idle()
                    click(nodes(Shadow.extract<ShadowWindowManagerImpl>(home.windowManager).views.last()).first { it.texts() == listOf("2") })
                    idle()
                } finally {
                    ShadowChoreographer.setPaused(false)
                    ShadowChoreographer.setFrameDelay(frameDelay)
                }
            }
            chooseTwo()
            assertTrue(nodes(buyBox).any { it.texts() == listOf("2") })
            val addToBag = home.getString(R.string.add_to_bag_pdp)
            val tapAddToBag = { click(nodes(page.requireView()).first { node -> node.texts().any { it.equals(addToBag, ignoreCase = true) } }); idle() }
            // The button's states through a tap: the confirmation (Success) plays once the bag took the add.
            val buttonStates = { val states = mutableListOf<AddToBagButtonState>()
                val job = CoroutineScope(Dispatchers.Unconfined).launch { ViewModelProvider(page)[ProductDetailViewModel::class.java].addToBagButtonState.collect { states += it } }
                tapAddToBag(); job.cancel(); states }
            assertTrue(AddToBagButtonState.Success in buttonStates())
            val bagged = { StandInHost.backend.state.bags.values.flatMap { it.lines } }
            assertTrue(bagged().map { it.sku.id }.toString(), bagged().any { it.sku.id == sku.id && it.quantity == 2 })
            // The drop-down is back on 1 after the add, and a second add adds that one.
            assertTrue(nodes(buyBox).any { it.texts() == listOf("1") })
            tapAddToBag()
            assertTrue(bagged().map { it.quantity }.toString(), bagged().any { it.sku.id == sku.id && it.quantity == 3 })
            // A sold-out size takes the drop-down away; back on one in stock it shows 1, and an add adds that one.
            chooseTwo()
            click(nodes(page.requireView()).first { soldOut.size in it.texts() })
            idle()
            click(nodes(page.requireView()).first { sku.size in it.texts() })
            idle()
            assertTrue(nodes(buyBox).any { it.texts() == listOf("1") })
            tapAddToBag()
            assertTrue(bagged().map { it.quantity }.toString(), bagged().any { it.sku.id == sku.id && it.quantity == 4 })
            // An add of 2 refused (the bag took all but one in stock meanwhile) shows out of stock, the drop-down back on 1; the next add adds that one.
            val limit = minOf(sku.stock, 10)
            synchronized(StandInHost.backend.state) { bagged().first { it.sku.id == sku.id }.quantity = limit - 1 }
            chooseTwo()
            val refusedStates = buttonStates()
            assertTrue(refusedStates.toString(), AddToBagButtonState.Success !in refusedStates)
            assertTrue(bagged().map { it.quantity }.toString(), bagged().any { it.sku.id == sku.id && it.quantity == limit - 1 })
            val shownNow = nodes(buyBox).map { it.texts() }
            assertTrue(shownNow.toString(), listOf(home.getString(R.string.error_message_selection_oos)) in shownNow && listOf("1") in shownNow)
            // Another size in stock takes the refusal's message and the disabled button away.
            val refusedShown = { view: View -> nodes(view).any { n -> n.texts() == listOf(home.getString(R.string.error_message_selection_oos)) ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { home.getString(R.string.text_accessibility_disabled) in it } } }
            click(nodes(page.requireView()).first { product.skus.first { it.colour == product.colours[1] && it.stock > 0 && it != sku }.size in it.texts() })
            idle()
            assertTrue(nodes(buyBox).map { it.texts() }.toString(), !refusedShown(buyBox))
            click(nodes(page.requireView()).first { sku.size in it.texts() })
            idle()
            tapAddToBag()
            assertTrue(bagged().map { it.quantity }.toString(), bagged().any { it.sku.id == sku.id && it.quantity == limit })
            // One more is refused (the bag holds all it may); its message stays on this page (the next page is below).
            tapAddToBag()
            assertTrue(bagged().map { it.quantity }.toString(), bagged().any { it.sku.id == sku.id && it.quantity == limit } && refusedShown(buyBox))
            // Tapped again (a disabled button still takes taps) and refused again, the button stays disabled.
            tapAddToBag()
            val buttonState = ViewModelProvider(page)[ProductDetailViewModel::class.java].addToBagButtonState.value
            assertTrue(buttonState.toString(), buttonState == AddToBagButtonState.AddToBagDisabled && refusedShown(buyBox))
            // The mini bag shows the colour's picture.
            val miniItem = ViewModelProvider(home)[BagSharedViewModel::class.java].showMiniItem.value
            assertTrue(miniItem.toString(), miniItem == shownGallery.first().url)
            // The bag tab's count shows it, and the tab then lists it.
            val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
            val bagTab = texts(tabs.findViewById(R.id.my_bag_dest))
            assertTrue(bagTab.toString(), "$limit" in bagTab)
            tabs.selectedItemId = R.id.my_bag_dest
            idle()
            val bag = texts(home.findViewById(R.id.recycler_bag_star_items))
            val lineNames = home.findViewById<View>(R.id.recycler_bag_star_items).allViews.filter { it.id == R.id.iv_product_name }.flatMap { texts(it) }.toList()
            assertTrue(bag.toString(), product.name in lineNames)
            // The next product page's button is not left disabled by the refusal.
            val next = StandInHost.backend.data.products.first { p -> p != product && p.skus.any { it.stock > 0 } }
            home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_search_dest)
            idle()
            home.findViewById<SearchView>(R.id.search_view_search).setQuery(next.name, true)
            idle()
            click(nodes(screen().requireView()).first { next.name in it.texts() })
            idle()
            val nextBuyBox = screen().requireView().findViewById<View>(R.id.buy_box_container)
            assertTrue(nodes(nextBuyBox).map { it.texts() }.toString(), !refusedShown(nextBuyBox))
            // On sale, it shows the percentage off its SKUs carry.
            val nextShown = nodes(screen().requireView()).flatMap { it.texts() }.map { it.trim() }
            val percentOff = "${Math.round((1 - next.salePrice!! / next.price) * 100)}% off"
            assertTrue(nextShown.toString(), nextShown.any { it.equals(percentOff, ignoreCase = true) })
        }
    }

    private fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
