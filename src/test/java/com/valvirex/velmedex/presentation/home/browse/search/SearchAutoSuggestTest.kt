/*
 * Opens home, waits for its feed, goes to the search screen through the header's search icon, and
 * types letters without submitting, so that only suggestions appear. Each suggestion shown must be
 * a top search term, or a lowercased category or product name, and must have a word that starts
 * with the typed letters. Tapping the hoodie suggestion must open a product list whose Compose
 * texts include every product the backend's search returns for that term. await drives the main
 * looper between checks, and composeRoot and texts read the Compose grid.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import android.content.Intent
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
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListFragment
import java.time.Duration
import java.util.Locale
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

/** Job D7 (autosuggest): letters typed in the search screen bring the backend's suggestions; tapping one opens its product list. */
@RunWith(RobolectricTestRunner::class)
class SearchAutoSuggestTest {

    /**
     * Only reads StandInHost.backend, so its first access happens before any test runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun typedLettersSuggestSearchesThatOpenTheProductList() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        // Moves the main looper's clock 5 s ahead before home starts, past the start-up window in
        // which the home feed skips its fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        // Rows in the home feed mean home has loaded, so its header's search icon can be tapped.
        await { (home.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        home.findViewById<View>(R.id.image_homepage_header_search).performClick()
        await { navController.currentDestination?.id == R.id.search_dest }

        val typed = "hood"
        // With submit false, the query only changes the text, which asks for suggestions instead
        // of running a search.
        home.findViewById<SearchView>(R.id.search_view_search).setQuery(typed, false)
        val suggestions = home.findViewById<RecyclerView>(R.id.recycler_autoSuggest)
        await { suggestions.isShown && suggestions.childCount > 0 }
        val rows = (0 until suggestions.childCount).map { suggestions.getChildAt(it) }
        // The text is lowercased with Locale.US to match the lowercased catalogue names below; top
        // search terms are compared as the backend stores them.
        val shown = rows.map { it.findViewById<TextView>(R.id.text_search_suggestion).text.toString().lowercase(Locale.US) }
        val data = StandInHost.backend.data
        val known = data.topSearchTerms + data.categories.map { it.name.lowercase(Locale.US) } + data.products.map { it.name.lowercase(Locale.US) }
        // Every shown row must be known and must have a word that starts with the letters; for
        // example, "fleece pullover hoodie" passes through "hoodie".
        assertTrue(shown.toString(), shown.all { it in known && it.split(" ").any { word -> word.startsWith(typed) } })
        assertTrue(shown.toString(), "hoodie" in shown)

        // rows and shown are in the same order, so the index of the text finds its row.
        rows[shown.indexOf("hoodie")].performClick()
        await { navController.currentDestination?.id == R.id.product_list_dest }
        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(screen.toString(), screen is ProductListFragment)
        val expected = data.search("hoodie").map { it.name }
        await { composeRoot(screen!!.requireView())?.let { root -> texts(root.semanticsOwner.unmergedRootSemanticsNode).containsAll(expected) } == true }
        // Pins the backend's result, so the wait above could not have passed on an empty expected
        // list.
        assertEquals(listOf("Fleece Pullover Hoodie"), expected)
    }

    /**
     * Returns the first Compose root found depth first under the view, or null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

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
