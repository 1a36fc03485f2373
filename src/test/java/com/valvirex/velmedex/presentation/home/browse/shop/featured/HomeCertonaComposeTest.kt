/*
 * Switches two feature flags and their variables on in StandInHost.backend's state for this class
 * only, and removes them after it. The case opens HomeActivity and scrolls the home feed's
 * RecyclerView to its last row. It then searches the semantics trees of the Compose views inside
 * the feed for a clickable card naming the best-rated product. The card's click action is invoked
 * directly, and the nav controller must reach the product page with that product's first colour
 * ccId as productId. await polls until a condition holds and, on time-out, fails with the texts
 * that shown reads.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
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

/** Job C6 (C1's recommendations): with the compose carousel flag's home variable on, the home feed's recommendation row is the Compose carousel; a product opens its page. */
@RunWith(RobolectricTestRunner::class)
class HomeCertonaComposeTest {

    companion object {
        /**
         * Both names serve as flag names and as keys into featureVariables.
         */
        private const val SCHEMES = "certona_scheme_key_value_pair"
        private const val COMPOSE = "android___home___certona_carousel_compose"

        @BeforeClass
        @JvmStatic
        fun switchComposeHomeCarouselOn() {
            val state = StandInHost.backend.state
            // Flags and variables are each changed while holding their own collection's monitor.
            synchronized(state.featureFlags) { state.featureFlags += listOf(SCHEMES, COMPOSE) }
            synchronized(state.featureVariables) {
                // The variable's key is built from the current brand's prefix, so it matches
                // whichever brand the run uses.
                state.featureVariables[SCHEMES] = mapOf("${BrandManager.INSTANCE.getCurrentBrandPrefix()}_home_scheme" to "home1_rr")
                state.featureVariables[COMPOSE] = mapOf("home" to "true")
            }
        }

        @AfterClass
        @JvmStatic
        fun switchComposeHomeCarouselOff() {
            val state = StandInHost.backend.state
            // Undoes exactly what the BeforeClass added, so later classes see the state without
            // these flags.
            synchronized(state.featureFlags) { state.featureFlags -= listOf(SCHEMES, COMPOSE) }
            synchronized(state.featureVariables) { state.featureVariables.remove(SCHEMES); state.featureVariables.remove(COMPOSE) }
        }
    }

    /**
     * A field, so await's failure message can use the lambda set inside the test; before that it
     * reports an empty list.
     */
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun homeFeedShowsComposeRecommendationsAndOpensOne() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        // Gives the session's follow-up work 5 s of looper time before the activity is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        val feed = { home.findViewById<RecyclerView>(R.id.recycler) }
        // With no anchors the stand-in recommends the best rated products.
        val top = StandInHost.backend.data.products.maxByOrNull { it.reviewScore }!!
        val card = {
            feed()?.let { list ->
                list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
                // A card counts only if it has a click action and one of its merged texts equals
                // the product's name exactly.
                composeNodes(list).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == top.name }
                }
            }
        }
        shown = { feed()?.let { list -> composeNodes(list).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }.orEmpty() }
        await { card() != null }
        // No product is a favorite yet: each card's heart offers to add it.
        val hearts = { said: String -> composeNodes(feed()).filter { said in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        assertTrue(hearts("Add to favorites").isNotEmpty() && hearts("Added to favorites").isEmpty())

        // The click action is invoked directly; the !! fails if the card has no action.
        card()!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { navController.currentDestination?.id == R.id.product_detail_dest }
        // The product page is opened with the first colour's ccId, not an id of the product
        // itself.
        assertEquals(top.colours.first().ccId, navController.currentBackStackEntry?.arguments?.getString("productId"))
    }

    /** The merged semantics nodes of every Compose view under [view]: a clickable card merges its texts. */
    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: the node itself, then each child's subtree in order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** Lets the main looper and the app's threads run until [done] holds (20 s at most). */
    private fun await(done: () -> Boolean) {
        // 800 rounds with a 25 ms sleep each. The looper is drained before each check, so a
        // condition met by posted work is seen in the same round.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // Checks once more after the last round, and the message lists the texts shown at that
        // point.
        assertTrue("timed out: " + shown(), done())
    }
}
