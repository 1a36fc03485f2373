package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductHorizontalAdapter
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs E1, E2: a product tapped in the search's product list opens its page with name, price, rating count and gallery; a size added from there lands in the bag. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun productPageShowsTheProductAndAddsASizeToTheBag() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_search_dest)
        idle()
        val product = StandInHost.backend.data.products.first { p -> p.skus.any { it.stock > 0 } }
        home.findViewById<SearchView>(R.id.search_view_search).setQuery(product.name, true)
        idle()
        click(nodes(screen(home).requireView()).first { product.name in it.texts() })
        idle()

        val page = screen(home)
        assertTrue(page.toString(), page is ProductDetailFragment)
        val shown = nodes(page.requireView()).flatMap { it.texts() }
        val title = page.requireView().findViewById<TextView>(R.id.txt_screen_title).text.toString()
        assertTrue(title, title == product.name)
        assertTrue(shown.toString(), shown.any { "$" + String.format(Locale.US, "%.2f", product.effectivePrice) in it })
        assertTrue(shown.toString(), shown.any { it.startsWith(product.reviewCount.toString() + " ") })

        // The gallery holds the shown (first) colour's pictures.
        val gallery = (page.requireView().findViewById<RecyclerView>(R.id.recycler_product_horizontal).adapter as ProductHorizontalAdapter).currentList
        assertTrue(gallery.toString(), gallery.isNotEmpty() && gallery.all { product.colours.first().ccId in it.url })

        // One of that colour's sizes in stock goes to the bag.
        val sku = product.skus.first { it.colour == product.colours.first() && it.stock > 0 }
        click(nodes(page.requireView()).first { sku.size in it.texts() })
        idle()
        val addToBag = home.getString(R.string.add_to_bag_pdp)
        click(nodes(page.requireView()).first { node -> node.texts().any { it.equals(addToBag, ignoreCase = true) } })
        idle()
        val bagged = StandInHost.backend.state.bags.values.flatMap { it.lines }
        assertTrue(bagged.map { it.sku.id }.toString(), bagged.any { it.sku.id == sku.id && it.quantity == 1 })
        // The mini bag shows the colour's picture.
        val miniItem = ViewModelProvider(home)[BagSharedViewModel::class.java].showMiniItem.value
        assertTrue(miniItem.toString(), miniItem == gallery.first().url)
    }

    private fun screen(home: HomeActivity) =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun click(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty()
}
