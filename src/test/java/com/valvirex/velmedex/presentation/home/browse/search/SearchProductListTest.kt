/*
 * Starts a session, opens home and navigates straight to the search screen by a global action,
 * then submits the first catalogue product's name. The product list that opens must show in its
 * Compose grid every name the backend's search returns for that term and none of the other
 * products' names. The count text must show their number. idle gives the app time between steps,
 * and composeRoot and texts read the Compose grid.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job D7: a search typed in the search screen opens the product list, whose grid shows the catalogue's matching products, and no others, and whose count above the grid their number. */
@RunWith(RobolectricTestRunner::class)
class SearchProductListTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * Each of the 40 rounds moves the main looper's clock 50 ms and sleeps 25 ms, so one call
     * gives 2 s of clock and about 1 s of real time.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun searchShowsTheMatchingProductsInTheGrid() {
        // The shopper's session, as the splash screen starts it.
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_search_dest)
        idle()
        val product = StandInHost.backend.data.products.first()
        // The expected names come from the backend's own search over the term, not from the
        // product alone.
        val expected = StandInHost.backend.data.search(product.name).map { it.name }
        // With submit true, the search runs at once instead of only loading suggestions.
        home.findViewById<SearchView>(R.id.search_view_search).setQuery(product.name, true)
        idle()

        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(screen.toString(), screen is ProductListFragment)
        val shown = texts(composeRoot(screen!!.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.toString(), expected.isNotEmpty() && expected.all { it in shown })
        // No product that does not match the term shows.
        val others = StandInHost.backend.data.products.map { it.name } - expected.toSet()
        assertTrue(shown.toString(), shown.none { it in others })
        val count = screen.requireView().findViewById<View>(R.id.container_items_grid).findViewById<TextView>(R.id.txt_item_count).text.toString()
        // Word boundaries keep the number from matching inside another number: with 3 matches, "3
        // items" passes but "13 items" does not.
        assertTrue(count, Regex("\\b${expected.size}\\b").containsMatchIn(count))
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
