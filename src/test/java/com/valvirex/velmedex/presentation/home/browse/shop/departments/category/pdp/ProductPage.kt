/*
 * Brings up a HomeActivity on a fresh session, navigates to search, submits the product's name and
 * taps the first Compose node whose text holds it. That leaves the product page as the nav host's
 * current fragment. Tests reuse idle() to let the main looper and the app's threads advance, and
 * screen() to read whichever destination is current. They use nodes, texts and click to walk and
 * tap Compose semantics trees inside ordinary views. Each step in init is followed by idle(), so
 * its work settles before the next step reads the screen.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import backend.Product
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens a product's page as ProductDetailTest does: the search's product list, then the product tapped there. */
class ProductPage(val product: Product) {

    val home: HomeActivity

    init {
        // Blocks until the session service emits a new session, taking only its first value,
        // before the activity is built.
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_search_dest)
        idle()
        home.findViewById<SearchView>(R.id.search_view_search).setQuery(product.name, true)
        idle()
        click(nodes(screen().requireView()).first { product.name in it.texts() })
        idle()
    }

    /**
     * 40 turns, each advancing the main looper's clock by 50 ms and sleeping 25 ms of real time
     * for other threads: 2 s of looper time and at least 1 s of wall time.
     */
    fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /**
     * The current destination is the nav host's primary navigation fragment; either !! throws if
     * the nav host or its destination is missing.
     */
    fun screen(): Fragment =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun click(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        // Climbs from the node to the nearest ancestor with an OnClick action, since a text often
        // sits on a child of the clickable element; the !! below throws if none has one.
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The node's own Text values; empty when it carries none.
     */
    fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * The unmerged tree keeps each text on its own node instead of merging it into its clickable
     * parent.
     */
    fun nodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Depth-first search through view groups for Compose roots; it doesn't look inside a root once
     * found.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty()

    companion object {
        // Defaults to the backend's first product.
        fun open(product: Product = StandInHost.backend.data.products.first()) = ProductPage(product)
    }
}
