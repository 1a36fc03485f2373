/*
 * Drives HomeActivity under Robolectric, with data from StandInHost.backend, through the shop tab:
 * department tiles, category rows, product lists and opened-out sub-categories. The product grid
 * is read from Compose semantics rather than from TextViews. Two tests check units directly: a
 * recycled category view holder, and the filter tags of two ProductListViewModel instances. The
 * screen tests share one order: get a session, advance the main looper's clock, then build the
 * activity. The await helper polls after each step, because navigation, fetches and list binding
 * finish later on the looper or on other threads.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.domain.ams.model.AmsPagesContentResponse
import com.valvirex.velmedex.domain.ams.model.AmsPagesModel
import com.valvirex.velmedex.domain.ams.model.AmsPagesResponse
import com.valvirex.velmedex.domain.ams.model.ContentResponse
import com.valvirex.velmedex.domain.ams.model.ElementTypeEnum
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter.viewholder.DepartmentCategoryParentViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size.ModelSizeTest
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.DepartmentCategoryOptionsItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.ParentDepartmentCategoryData
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Jobs D1, D2: the shop tab lists the catalogue's departments; a department opens its categories, a category its product list, and a sub-category under an opened-out category its own.
 * A category's AMS page tiles take their places in its product list.
 */
@RunWith(RobolectricTestRunner::class)
class ShopCategoriesTest {

    companion object {
        /**
         * Only reads StandInHost.backend, so whatever its first access sets up happens once,
         * before any test in this class runs.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * Expected names and ids all come from here, so the assertions follow whatever catalogue the
     * backend holds rather than fixed strings.
     */
    private val data = StandInHost.backend.data

    @Test
    fun shopTabGoesThroughADepartmentToACategorysProducts() {
        // Blocks until the first session emission, so a session already exists when HomeActivity
        // is built below.
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        // The phone has been up a while: the home feed, which brings the departments, ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // setup() moves the activity through create, start and resume, so the nav host and bottom
        // bar exist when they are looked up next.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.department_dest
        await { navController.currentDestination?.id == R.id.department_dest }
        // These are lambdas rather than values because the primary navigation fragment changes
        // with each navigation; a view captured once would still belong to the previous screen.
        val screen = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!! }
        val tabs = { screen().requireView().findViewById<RecyclerView>(R.id.recycler_variant) }
        val rows = { screen().requireView().findViewById<RecyclerView>(R.id.recycler) }
        // The departments as tiles (the home feed's divisions that the categories service knows); the second one opens its categories.
        val department = data.departments[1]
        // This needs list equality, so the tiles must match the departments in the same order with
        // no extra TextViews. The shown lambda puts what is on screen into the timeout message.
        await({ texts(rows()).toString() }) { texts(rows()) == data.departments.map { it.name } }
        // Walks up from the matching TextView to the RecyclerView's direct child, the item view,
        // and clicks that.
        rows().allViews.first { it is TextView && it.text.toString() == department.name }.let { tile ->
            generateSequence(tile) { it.parent as? View }.first { it.parent === rows() }.performClick()
        }
        await { navController.currentDestination?.id == R.id.categories_dest }
        // This uses containsAll rather than equality, so the tab strip may hold other texts beside
        // the department names.
        await({ texts(tabs()).toString() }) { texts(tabs()).containsAll(data.departments.map { it.name }) }
        await({ texts(rows()).toString() }) { texts(rows()).containsAll(department.categories.map { it.name }) }
        // A category with no sub-categories opens its product list, whose grid shows the category's products.
        val category = department.categories.last()
        generateSequence(rows().allViews.first { it is TextView && it.text.toString() == category.name }) { it.parent as? View }
            .first { it.parent === rows() }.performClick()
        await { navController.currentDestination?.id == R.id.product_list_dest }
        // The product list receives the tapped category's id as its categoryId argument.
        assertEquals(category.id, navController.currentBackStackEntry?.arguments?.getString("categoryId"))
        val expected = data.productsIn(category.id).map { it.name }
        // Finds the first Compose root under the fragment's view and gathers every text in its
        // unmerged semantics tree. The check passes only once every expected product name appears
        // there.
        await { composeRoot(screen().view)?.let { expected.all { name -> name in texts(it.semanticsOwner.unmergedRootSemanticsNode) } } == true }

        // Back in the shop, a category with sub-categories opens out; its sub-category opens that one's product list.
        navController.popBackStack()
        await { navController.currentDestination?.id == R.id.categories_dest }
        // Takes the first department that has any category with sub-categories; first throws if
        // the catalogue has none.
        val withSubs = data.departments.first { it.categories.any { c -> c.subCategories.isNotEmpty() } }
        val parent = withSubs.categories.first { it.subCategories.isNotEmpty() }
        val sub = parent.subCategories.first()
        // Uses the last matching TextView and stops at its nearest ancestor that has a click
        // listener, not at the RecyclerView's child. A row nested inside another item therefore
        // takes the click itself.
        val tap = { name: String -> generateSequence(rows().allViews.last { it is TextView && it.text.toString() == name }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }
        await({ texts(tabs()).toString() }) { texts(tabs()).contains(withSubs.name) }
        // Selects that department's tab so its categories fill the rows list.
        tabs().allViews.first { it is TextView && it.text.toString() == withSubs.name }.let { tab ->
            generateSequence(tab) { it.parent as? View }.first { it.parent === tabs() }.performClick()
        }
        await({ texts(rows()).toString() }) { texts(rows()).contains(parent.name) }
        // Tapping the parent opens it out, and its sub-category names then appear among the rows.
        tap(parent.name)
        await({ texts(rows()).toString() }) { texts(rows()).contains(sub.name) }
        tap(sub.name)
        await { navController.currentDestination?.id == R.id.product_list_dest }
        assertEquals(sub.id, navController.currentBackStackEntry?.arguments?.getString("categoryId"))
        val inSub = data.productsIn(sub.id).map { it.name }
        // Guards the check below, because all on an empty list is true and would pass with no
        // products shown.
        assertTrue(inSub.isNotEmpty())
        await { composeRoot(screen().view)?.let { inSub.all { name -> name in texts(it.semanticsOwner.unmergedRootSemanticsNode) } } == true }
    }

    @Test
    fun aHolderLastBoundToACategoryWithoutSubCategoriesOpensOutTheNextOne() {
        // Inflates the row outside any activity; the theme wrapper lets the layout's theme
        // attributes resolve against the application context.
        val holder = DepartmentCategoryParentViewHolder(
            LayoutInflater.from(ContextThemeWrapper(VelmedexApp.getInstance(), R.style.Theme_Velmedex)).inflate(R.layout.item_department_category, null)
        )
        // The id doubles as the display name; the description and action texts are blank, because
        // this test reads none of them.
        val row = { id: String, children: List<DepartmentCategoryOptionsItem> ->
            ParentDepartmentCategoryData(id, id, children, expandedContentDescription = "", collapsedContentDescription = "", expandedActionText = "", collapsedActionText = "")
        }
        var opened = ""
        // Binds a row without children first, then rebinds the same holder to a row with one
        // child, as a RecyclerView does when it recycles a holder. After the second bind the arrow
        // must show, and a click must open the row out instead of calling the open callback, so
        // opened stays empty.
        holder.bind(row("Tops", emptyList()), { _, _, name, _ -> opened = name.orEmpty() }, { _, _, _, _ -> }, false, "")
        holder.bind(row("Pants", listOf(DepartmentCategoryOptionsItem("Jeans", "jeans", null, null))), { _, _, name, _ -> opened = name.orEmpty() }, { _, _, _, _ -> }, false, "")
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.image_arrow).visibility)
        holder.itemView.performClick()
        assertEquals("", opened)
        assertTrue(holder.isExpanded())
    }

    @Test
    fun aCategorysAmsTileJoinsItsProductList() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val category = data.departments[1].categories.last()
        // The AMS pages give the category one single tile, placed before its first product.
        val tile = ContentResponse(text = "New in", elementType = ElementTypeEnum.SINGLE_ISM.type, categoryId = category.id, position = "1")
        val pages = AmsPagesModel(AmsPagesResponse(listOf(AmsPagesContentResponse(categoryId = category.id, content = listOf(tile)))))
        // Takes the activity-scoped ViewModel and replaces its AMS source with a one-shot flow of
        // the single tile. The pages are fetched and awaited before navigating, so they are
        // already held when the product list loads.
        val plp = ViewModelProvider(home)[ProductListViewModel::class.java]
        plp.amsPagesSource = { flowOf(Success(pages)) }
        plp.fetchAMSPagesInfo("")
        await { plp.onAMSPages.value != null }
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_product_list_dest, bundleOf("categoryId" to category.id))
        await { plp.productPagingData.value != null }
        // Collects the paging data on the main dispatcher with ModelSizeTest's equality callback
        // and no-op update callback. snapshot() then exposes the loaded items without any adapter.
        val differ = AsyncPagingDataDiffer(ModelSizeTest.Same, ModelSizeTest.NoUpdates, Dispatchers.Main, Dispatchers.Main)
        home.lifecycleScope.launch { differ.submitData(plp.pagingData()) }
        val items = { differ.snapshot().items }
        await({ items().toString() }) { items().any { it is ProductUiModel.ProductItemUiModel } }
        // Below the section's header, the tile comes first.
        assertTrue(items().toString(), items().first { it !is ProductUiModel.ProductCategoryUiModel } is ProductUiModel.ProductAmsSingleUiModel)
    }

    @Test
    fun aProductListKeepsItsOwnFilterTagsBesideAnother() {
        val analytics = VelmedexApp.getInstance().appContainer.analyticsService
        // Two instances, each with its own SavedStateHandle but sharing one analytics service. The
        // tags of one must not leak into the other.
        val first = ProductListViewModel(SavedStateHandle(), analytics)
        val second = ProductListViewModel(SavedStateHandle(), analytics)
        val blue = HorizontalFilterTag(FilterKey.COLOR, "Blue", "blue")
        val jeans = HorizontalFilterTag(FilterKey.CATEGORY, "Jeans", "jeans")
        first.updateFilterTags(mutableListOf(blue, jeans))
        second.updateFilterTags(mutableListOf(HorizontalFilterTag(FilterKey.SIZE, "M", "m")))
        // Removing a tag on the first list leaves that list's other tag, not the second list's.
        first.removeHorizontalTag(blue)
        // If the tag lists were shared, the second list's size tag would show up here in place of,
        // or beside, jeans.
        assertEquals(listOf(jeans), first.onHorizontalTags.value)
    }

    /**
     * Includes the view itself when it is a TextView, in the order allViews walks the tree.
     */
    private fun texts(view: View): List<String> = view.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /**
     * Depth-first search that returns the first ViewRootForTest found, or null when the view is
     * null or its tree holds no Compose root.
     */
    private fun composeRoot(view: View?): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Lists a node's own Text values before those of its children. Because the tree is unmerged,
     * each text node is counted separately.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(shown: () -> String = { "" }, done: () -> Boolean) {
        // Up to 400 rounds of 25 ms sleeps, about 10 s plus the idling time; done() is checked
        // once more after the loop.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // shown() runs only on timeout, so building its text costs nothing while the polling
        // succeeds.
        assertTrue("timed out: " + shown(), done())
    }
}
