package com.valvirex.velmedex.presentation.home.browse.shop.filter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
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
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Job D6: the product list's filter item opens the filter sheet; sorting by price, low to high, and showing the results loads the list again from the backend in that order. */
@RunWith(RobolectricTestRunner::class)
class FilterSortTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
            // Frames come with the clock, as on a phone: the sheet's endless loader animation would
            // otherwise draw frame after frame without the clock moving on.
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        }
    }

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun sortingByPriceLowToHighReloadsTheListInThatOrder() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val data = StandInHost.backend.data
        // A search whose products the price sort puts in another order.
        val term = data.topSearchTerms.first { data.search(it).size > 1 && data.search(it) != data.search(it).sortedBy { p -> p.effectivePrice } }
        val byPrice = data.search(term).sortedBy { it.effectivePrice }.map { it.name }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_search_dest)
        idle()
        home.findViewById<SearchView>(R.id.search_view_search).setQuery(term, true)
        idle()
        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(screen.toString(), screen is ProductListFragment)
        val list = screen!!.requireView()
        assertNotEquals(byPrice, shown(list, byPrice))

        // The facets strip's first item: filter and sort.
        list.findViewById<RecyclerView>(R.id.recycler_facets).getChildAt(0).findViewById<View>(R.id.button).performClick()
        idle()
        click(inSheet("Sort By"))
        idle()
        click(inSheet("Price: Low - High"))
        idle()
        val results = home.resources.getQuantityString(R.plurals.text_cdp_show_item_count, byPrice.size, byPrice.size)
        click(inSheet(results))
        idle()

        assertEquals(byPrice, shown(list, byPrice))
    }

    /** The named products in the order the list's grid shows them. */
    private fun shown(view: View, names: List<String>): List<String> =
        composeRoots(view).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.filter { it in names }.distinct()

    /** The nodes of the filter sheet's window. */
    private fun sheet(): List<SemanticsNode> =
        composeRoots(ShadowDialog.getLatestDialog().window!!.decorView).onEach { layOut(it.view) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** The sheet's node showing [text], scrolling its list down until it shows. */
    private fun inSheet(text: String): SemanticsNode {
        repeat(10) {
            sheet().firstOrNull { text in it.text() }?.let { return it }
            sheet().first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
            idle()
        }
        return sheet().first { text in it.text() }
    }

    /** Measures and lays the sheet out again, as its window's next traversal would. */
    private fun layOut(view: View) {
        view.requestLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, view.bottom)
    }

    private fun SemanticsNode.text(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty()

    private fun texts(node: SemanticsNode): List<String> = node.text() + node.children.flatMap { texts(it) }
}
