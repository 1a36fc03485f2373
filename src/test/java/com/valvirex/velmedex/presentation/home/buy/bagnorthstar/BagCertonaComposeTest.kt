/*
 * Checks that the bag shows recommended products in the Compose carousel when the flag and its
 * my_bag variable are on. The class turns the flag and variable on beforehand and clears both
 * afterwards. The test opens HomeActivity and seeds a bag line for a product that shares a
 * category with another product. It switches to the bag tab and scrolls the bag's list to its end
 * until the best-reviewed other product of that category appears. Texts are read only from Compose
 * semantics trees found under the list, so plain TextViews do not count. The seeded line is
 * removed after the check.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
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

/** Job C6: with the compose carousel flag's my_bag variable on, the bag shows the recommended products in the Compose carousel. */
@RunWith(RobolectricTestRunner::class)
class BagCertonaComposeTest {

    companion object {
        private const val FLAG = "android___home___certona_carousel_compose"

        @BeforeClass
        @JvmStatic
        fun switchComposeCarouselOn() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags += FLAG }
            // Flags and variables are separate shared collections, each written under its own
            // lock.
            synchronized(state.featureVariables) { state.featureVariables[FLAG] = mapOf("my_bag" to "true") }
        }

        /**
         * Undoes both settings, so later test classes in the same process see the flag off.
         */
        @AfterClass
        @JvmStatic
        fun switchComposeCarouselOff() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags -= FLAG }
            synchronized(state.featureVariables) { state.featureVariables.remove(FLAG) }
        }
    }

    private val backend = StandInHost.backend
    /**
     * Supplies the texts on screen for the timeout message; it is reassigned once the list can be
     * found.
     */
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun bagShowsRecommendedProductsInComposeCarousel() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val products = backend.data.products
        // The product needs stock and at least one other product in its category, so a
        // recommendation can exist.
        val product = products.first { p -> p.skus.any { it.stock > 0 } && products.any { it !== p && it.categoryId == p.categoryId } }
        // The expected product is the other product in the category with the highest reviewScore;
        // !! cannot fail here, because the product was chosen to have a category mate.
        val expected = products.filter { it !== product && it.categoryId == product.categoryId }.maxByOrNull { it.reviewScore }!!
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        // The line goes into every bag at the backend, because the app's bag id is not looked up.
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-c6c", product.skus.first { it.stock > 0 }, 1) } }
        tabs.selectedItemId = R.id.my_bag_dest
        await { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.my_bag_dest }

        val list = { activity.findViewById<RecyclerView>(R.id.recycler_bag_star_items) }
        shown = { list()?.let { composeTexts(it) }.orEmpty() }
        await {
            // Each poll scrolls to the last item, because RecyclerView lays out only the rows near
            // the screen. With no adapter, it scrolls to 0.
            list()?.scrollToPosition((list()?.adapter?.itemCount ?: 1) - 1)
            expected.name in shown()
        }
        synchronized(backend.state) { backend.state.bags.values.forEach { bag -> bag.lines.removeAll { it.id == "li-c6c" } } }
    }

    /**
     * Searches depth-first: a Compose root yields its semantics texts, a group recurses into its
     * children, and any other view gives nothing.
     */
    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns a node's own Text entries, then those of all its descendants in tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Lets the main looper and the app's threads run until [done] holds (20 s at most). */
    private fun await(done: () -> Boolean) {
        // The condition is checked right after idling, so if it already holds, the wait returns
        // without sleeping.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // One last check after the loop; if it fails, the message lists what was shown.
        assertTrue("timed out: " + shown(), done())
    }
}
