package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.allViews
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.featured.NotificationsContentViewHolder
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.ItemFeaturedNotificationsContentBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.NotificationViewType
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedNotificationsContentViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job C1: the home feed shows the backend's home content (a category tile and a product carousel a department, with its products' prices) and routes their taps; its notifications row, bound again, shows its new list. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun feedShowsTheHomeContentAndRoutesItsTaps() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        val terms = "https://www.valvirex.com/wallet/legal.html"
        val department = StandInHost.backend.data.departments.first()
        val category = department.categories.first()
        val product = StandInHost.backend.data.productsIn(category.id).first()
        synchronized(StandInHost.backend.state) {
            StandInHost.backend.state.heroLinks["Card terms"] = terms
            StandInHost.backend.state.heroLinks["Shop ${product.name}"] = "${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://products/${product.styleId}"
        }
        // The phone has been up a while: the home feed ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        val feed = { home.findViewById<RecyclerView>(R.id.recycler) }
        await { twoSections(feed()) }

        // The first department's sections: its category tile, then its lead category's products.
        val tile = feed().getChildAt(0)
        val carousel = feed().getChildAt(1)
        assertEquals("New in ${department.name}", tile.contentDescription)
        val carouselTexts = carousel.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(carouselTexts.toString(), "${department.name}: ${category.name}" in carouselTexts && product.name in carouselTexts)
        // A product with no sale price shows its regular price alone, not "$0.00".
        assertTrue(product.salePrice == null && "$%.2f".format(product.price) in carouselTexts && carouselTexts.none { "$0.00" in it })

        // A hotspot's link to a site page the app allows (its legal terms) opens in the in-app web view.
        tile.allViews.first { it.contentDescription == "Card terms" }.performClick()
        await { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(terms, page.getStringExtra("url"))

        // The tile's hotspot opens its department's product list.
        tile.allViews.first { it.contentDescription == "Shop ${department.name}" }.performClick()
        await { navController.currentDestination?.id == R.id.product_list_dest }
        assertEquals(department.id, navController.currentBackStackEntry?.arguments?.getString("categoryId"))
        navController.popBackStack()
        await { navController.currentDestination?.id == R.id.featured_dest && twoSections(feed()) }

        // A hotspot's link in the app's own scheme goes to the link handler: its product's page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        feed().getChildAt(0).allViews.first { it.contentDescription == "Shop ${product.name}" }.performClick()
        await { navController.currentDestination?.id == R.id.product_detail_dest }
        assertEquals(product.styleId, navController.currentBackStackEntry?.arguments?.getString("productId"))
        navController.popBackStack()
        await { navController.currentDestination?.id == R.id.featured_dest && twoSections(feed()) }

        // The carousel's last item, "View all", opens its category's product list.
        val products = feed().getChildAt(1).findViewById<RecyclerView>(R.id.recyclerCarousel)
        products.scrollToPosition(products.adapter!!.itemCount - 1)
        await { products.findViewHolderForAdapterPosition(products.adapter!!.itemCount - 1) != null }
        products.findViewHolderForAdapterPosition(products.adapter!!.itemCount - 1)!!.itemView.performClick()
        await { navController.currentDestination?.id == R.id.product_list_dest }
        assertEquals(category.id, navController.currentBackStackEntry?.arguments?.getString("categoryId"))
    }

    @Test
    fun aNotificationsRowBoundAgainShowsItsNewList() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val offer = { code: String -> Notification(NotificationViewType.GapCashViewType, null, "Bonus cash", "Use it at checkout", code, 5, code) }
        val first = FeaturedItem.NotificationsContentItem(listOf(offer("A")))
        val second = FeaturedItem.NotificationsContentItem(listOf(offer("A"), offer("B")))
        val row = ItemFeaturedNotificationsContentBinding.inflate(inflater)
        NotificationsContentViewHolder(row) { _, _ -> }.apply { bind(first); bind(second) }
        assertEquals(2, row.rvFeaturedNotifications.adapter?.itemCount)
        val mainRow = ItemFeaturedNotificationsContentBinding.inflate(inflater)
        FeaturedNotificationsContentViewHolder(mainRow) { _, _ -> }.apply { bind(first); bind(second) }
        assertEquals(2, mainRow.rvFeaturedNotifications.adapter?.itemCount)
    }

    /** The feed shows its first two sections: the hero fills most of the list's view, so the user scrolls a little. */
    private fun twoSections(feed: RecyclerView?): Boolean {
        if (feed == null || feed.childCount == 0) return false
        if (feed.childCount < 2) feed.scrollBy(0, feed.getChildAt(0).height / 4)
        return feed.childCount >= 2
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
