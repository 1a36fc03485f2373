/*
 * Turns on a backend feature flag for department suggestions, opens home, waits for its feed and
 * goes to the search screen from the header. After "jea" is typed without submitting, exactly one
 * suggestion row must carry department chips, reading Women and then Men. Tapping Men must open a
 * product list that shows Slim Taper Jeans but not High Rise Straight Jeans, with a count above
 * the grid for one item. await drives the main looper between checks, and composeRoot and texts
 * read the Compose grid.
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
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job D7 (search by department): with department suggestions on, a suggestion found in several departments offers each as a chip; a chip opens the search in that department only, its count the department's. */
@RunWith(RobolectricTestRunner::class)
class SearchByDepartmentTest {

    /**
     * Adds the flag while holding the set's monitor, so the change does not interleave with other
     * code that locks the same set; it runs once, before any test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "isAutoSuggestionDepartment" }
        }
    }

    @Test
    fun aDepartmentChipSearchesThatDepartmentOnly() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        // Moves the main looper's clock 5 s ahead before home starts, past the start-up window in
        // which the home feed skips its fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        await { (home.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        home.findViewById<View>(R.id.image_homepage_header_search).performClick()
        await { navController.currentDestination?.id == R.id.search_dest }

        // With submit false, only suggestions load, not a search.
        home.findViewById<SearchView>(R.id.search_view_search).setQuery("jea", false)
        val suggestions = home.findViewById<RecyclerView>(R.id.recycler_autoSuggest)
        await { suggestions.isShown && suggestions.childCount > 0 }
        // single fails if no row, or more than one row, has a chip group with chips in it.
        val departments = (0 until suggestions.childCount).map { suggestions.getChildAt(it) }
            .mapNotNull { it.findViewById<ChipGroup>(R.id.container_search_departments) }
            .single { it.childCount > 0 }
        val chips = (0 until departments.childCount).map { departments.getChildAt(it) as Chip }
        assertTrue(chips.map { it.text }.toString(), chips.map { it.text.toString() } == listOf("Women", "Men"))

        // The second chip is Men, as the assertion above fixed the order.
        chips[1].performClick()
        await { navController.currentDestination?.id == R.id.product_list_dest }
        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(screen.toString(), screen is ProductListFragment)
        await { composeRoot(screen!!.requireView())?.let { root -> "Slim Taper Jeans" in texts(root.semanticsOwner.unmergedRootSemanticsNode) } == true }
        // This is read once, after the wait: the other jeans name must be absent, which shows that
        // the search was limited to one department.
        assertFalse("High Rise Straight Jeans" in texts(composeRoot(screen!!.requireView())!!.semanticsOwner.unmergedRootSemanticsNode))
        // The count above the grid is the department's too.
        val count = { screen.requireView().findViewById<View>(R.id.container_items_grid).findViewById<TextView>(R.id.txt_item_count).text.toString() }
        // The plural text for quantity one, formatted with 1, which the whole count text must
        // equal for a department with one match.
        val one = app.resources.getQuantityString(R.plurals.text_cdp_item_count, 1, 1)
        await { count() == one }
    }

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
