/*
 * Opens home, waits for its feed and goes to the search screen from the header. The trending chips
 * must read the backend's top search terms in order. Tapping the first chip opens a product list,
 * which awaitProducts checks against the backend's search. After Back, the same term must stand
 * first among the recent searches and open that list again. await drives the main looper between
 * checks, and composeRoot and texts read the Compose grid.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job D7 (trending and recent searches): the search screen offers the backend's top search terms as chips; a chip's search opens its product list and then stands first among the recent searches, which opens it again. */
@RunWith(RobolectricTestRunner::class)
class SearchRecentTrendingTest {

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
    fun aTrendingSearchOpensItsProductsAndBecomesARecentSearch() {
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

        val data = StandInHost.backend.data
        val trending = home.findViewById<ChipGroup>(R.id.chip_group_trending_searches)
        await { trending.childCount > 0 }
        val chips = (0 until trending.childCount).map { trending.getChildAt(it) as TextView }
        // The chips must be the first terms, in order, as many as there are chips; with 3 chips,
        // they must be the first 3 terms.
        assertTrue(chips.map { it.text }.toString(), chips.map { it.text.toString() } == data.topSearchTerms.take(chips.size))
        val term = chips[0].text.toString()
        chips[0].performClick()
        awaitProducts(home, navController, data.search(term).map { it.name })

        // Back returns from the product list to the search screen, which should now list the term
        // as recent.
        home.onBackPressedDispatcher.onBackPressed()
        await { navController.currentDestination?.id == R.id.search_dest }
        // Looked up inside the recent-search container, because the home feed's list uses the same
        // recycler id.
        val recent = home.findViewById<View>(R.id.container_recent_search).findViewById<RecyclerView>(R.id.recycler)
        await { recent.isShown && recent.childCount > 0 }
        val first = recent.getChildAt(0).findViewById<TextView>(R.id.text_search_recent)
        // The newest search must be the first row.
        assertTrue(first.text.toString(), first.text.toString() == term)
        first.performClick()
        awaitProducts(home, navController, data.search(term).map { it.name })
    }

    private fun awaitProducts(home: HomeActivity, navController: NavController, expected: List<String>) {
        // An empty list would let the containsAll check below pass at once, so it is ruled out
        // first.
        assertTrue(expected.isNotEmpty())
        await { navController.currentDestination?.id == R.id.product_list_dest }
        // The nav host's primary child fragment is the screen now shown; the !! fails if there is
        // none.
        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        await { composeRoot(screen.requireView())?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode).containsAll(expected) } == true }
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        // Each round runs the main looper's due tasks, checks the condition, then sleeps 25 ms so
        // other threads can run; after 400 rounds, one last check fails with "timed out".
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
