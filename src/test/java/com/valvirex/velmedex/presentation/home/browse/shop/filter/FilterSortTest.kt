package com.valvirex.velmedex.presentation.home.browse.shop.filter

import android.app.Dialog
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.os.bundleOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics7.FilterTagBuilder
import app.filter.tags.DepartmentTagViewHolder
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.FilterModelMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Job D6: the product list's filter item opens the filter sheet; sorting by price, low to high, and showing the results loads the
 * list again from the backend in that order (a category's list too, through the x-api's sortBy); a colour picked in the sheet leaves its products; a maximum price picked narrows the
 * list, and the minimum's choices then stop below it (the sheet offers no minimum above the maximum); a search's sheet offers
 * customer ratings, and a size picked leaves the products in stock in it; a category's sheet offers size, price and customer rating (the ratings switched on), and a rating picked
 * there leaves the products rated that or higher, and a colour picked there leaves its products while the sheet still offers the category's other colours. An applied colour shows as a tag when the sheet opens again, and removing
 * the tag brings the whole list back. Store pick-up (its flag switched on) with no store opens the store selector; with the
 * store picked there, the list leaves the products that store has in stock for pick-up. A link's colour or size with a hyphen and
 * no colon is taken as a plain value, and a selected department tag's close icon removes the tag.
 */
@RunWith(RobolectricTestRunner::class)
class FilterSortTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val flags = StandInHost.backend.state.featureFlags
            synchronized(flags) { flags += listOf("enableSearchFacetRating", "enableCategoryFacetRating", "enablePLPDralatix") }
        }
    }

    @Before
    fun pauseFrames() {
        // Frames come with the clock, as on a phone: the sheet's endless loader animation would
        // otherwise draw frame after frame without the clock moving on (Robolectric resets this each test).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private lateinit var home: HomeActivity
    private lateinit var filterSheet: Dialog

    @Test
    fun sortingByPriceLowToHighReloadsTheListInThatOrder() {
        val data = StandInHost.backend.data
        // A search whose products the price sort puts in another order.
        val term = data.topSearchTerms.first { data.search(it).size > 1 && data.search(it) != data.search(it).sortedBy { p -> p.effectivePrice } }
        val byPrice = data.search(term).sortedBy { it.effectivePrice }.map { it.name }
        val list = searchResults(term)
        assertNotEquals(byPrice, shown(list, byPrice))

        openSheet(list)
        click(inSheet("Sort By"))
        idle()
        click(inSheet("Price: Low - High"))
        idle()
        click(inSheet(showResults(byPrice.size)))
        idle()

        assertEquals(byPrice, shown(list, byPrice))
    }

    @Test
    fun pickingAColourLeavesThatColoursProducts() {
        val data = StandInHost.backend.data
        // A search and a colour that only some of its products come in.
        val (term, colour) = data.topSearchTerms.flatMap { term -> data.search(term).flatMap { it.colours }.map { term to it.name } }
            .first { (term, colour) -> data.search(term).count { p -> p.colours.any { it.name == colour } } in 1 until data.search(term).size }
        val all = data.search(term).map { it.name }
        val inColour = data.search(term).filter { p -> p.colours.any { it.name == colour } }.map { it.name }
        val list = searchResults(term)
        assertEquals(all, shown(list, all))

        filterByColour(list, colour, inColour.size)

        assertEquals(inColour, shown(list, all))

        // The sheet again: the colour's tag leads its main screen; tapping it removes it and the whole list is back.
        openSheet(list)
        click(inSheet(colour))
        idle()
        assertTrue(sheet().none { colour in it.text() })
        click(inSheet(showResults(all.size)))
        idle()
        assertEquals(all, shown(list, all))
    }

    @Test
    fun aMaximumPriceNarrowsTheListAndNoMinimumAboveItIsOffered() {
        val data = StandInHost.backend.data
        val term = data.topSearchTerms.first { data.search(it).let { found -> found.maxOf { p -> p.effectivePrice } - found.minOf { p -> p.effectivePrice } > 10 } }
        val products = data.search(term)
        val all = products.map { it.name }
        val list = searchResults(term)

        openSheet(list)
        click(inSheet("Price"))
        idle()
        // The maximum's box, then its dialog's second choice, the first below the top price.
        click(inSheet(dollars(products.maxOf { it.effectivePrice })))
        idle()
        val maximum = priceChoices().sortedDescending()[1]
        choose(maximum)
        click(inDialog(home.getString(R.string.text_ok)))
        idle()
        // The minimum's box: its dialog lists prices below the maximum only.
        click(inSheet(dollars(products.minOf { it.effectivePrice })))
        idle()
        val minimums = priceChoices()
        assertTrue(minimums.toString(), minimums.isNotEmpty() && minimums.all { it < maximum })
        click(inDialog(home.getString(R.string.text_cancel)))
        idle()
        val upToMaximum = products.filter { it.effectivePrice <= maximum }.map { it.name }
        click(inSheet(showResults(upToMaximum.size)))
        idle()

        assertTrue(upToMaximum.size in 1 until all.size)
        assertEquals(upToMaximum, shown(list, all))
    }

    @Test
    fun sortingACategoryByPriceReloadsItInThatOrder() {
        val data = StandInHost.backend.data
        // A category whose products the price sort puts in another order, in one section (no sub-categories).
        val category = data.departments.flatMap { it.categories }.filter { it.subCategories.isEmpty() }
            .first { data.productsIn(it.id).let { found -> found.size > 1 && found != found.sortedBy { p -> p.effectivePrice } } }
        val byPrice = data.productsIn(category.id).sortedBy { it.effectivePrice }.map { it.name }
        val list = categoryList(category.id)
        assertNotEquals(byPrice, shown(list, byPrice))

        openSheet(list)
        click(inSheet("Sort By"))
        idle()
        click(inSheet("Price: Low - High"))
        idle()
        click(inSheet(showResults(byPrice.size)))
        idle()

        assertEquals(byPrice, shown(list, byPrice))
    }

    @Test
    fun pickingASizeLeavesTheProductsInStockInIt() {
        val data = StandInHost.backend.data
        fun inSize(term: String, size: String) = data.search(term).filter { p -> p.skus.any { it.stock > 0 && it.size == size } }
        // A search and a size that only some of its products have in stock.
        val (term, size) = data.topSearchTerms.flatMap { term -> data.search(term).flatMap { p -> p.skus.map { it.size } }.distinct().map { term to it } }
            .first { (term, size) -> inSize(term, size).size in 1 until data.search(term).size }
        val all = data.search(term).map { it.name }
        val sized = inSize(term, size).map { it.name }
        val list = searchResults(term)
        assertEquals(all, shown(list, all))

        openSheet(list)
        // The search's sheet offers customer ratings too (switched on); then back to its top.
        inSheet("Customer Rating")
        sheet().first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, -2000f)
        idle()
        click(inSheet("size"))
        idle()
        // The fit's size header, then the size under it.
        click(described("Size"))
        idle()
        click(described("$size "))
        idle()
        click(inSheet(showResults(sized.size)))
        idle()

        assertEquals(sized, shown(list, all))
    }

    @Test
    fun aCategorysSheetOffersItsFacetsAndACustomerRatingNarrowsTheList() {
        val data = StandInHost.backend.data
        // A category (no sub-categories) only some of whose products are rated 4 or more.
        val category = data.departments.flatMap { it.categories }.filter { it.subCategories.isEmpty() }
            .first { data.productsIn(it.id).count { p -> p.reviewScore >= 4 } in 1 until data.productsIn(it.id).size }
        val all = data.productsIn(category.id).map { it.name }
        val rated = data.productsIn(category.id).filter { it.reviewScore >= 4 }.map { it.name }
        val list = categoryList(category.id)
        assertEquals(all, shown(list, all))

        openSheet(list)
        inSheet("size")
        inSheet("Price")
        click(inSheet("Customer Rating"))
        idle()
        click(described("4 & Up"))
        idle()
        click(inSheet(showResults(rated.size)))
        idle()

        assertEquals(rated, shown(list, all))
    }

    @Test
    fun aCategorysColourLeavesItsProductsAndItsOtherColoursStayOffered() {
        val data = StandInHost.backend.data
        // A category (no sub-categories) and a colour that only some of its products come in.
        val (category, colour) = data.departments.flatMap { it.categories }.filter { it.subCategories.isEmpty() }
            .flatMap { c -> data.productsIn(c.id).flatMap { it.colours }.map { c to it.name } }
            .first { (c, colour) -> data.productsIn(c.id).count { p -> p.colours.any { it.name == colour } } in 1 until data.productsIn(c.id).size }
        val all = data.productsIn(category.id).map { it.name }
        val inColour = data.productsIn(category.id).filter { p -> p.colours.any { it.name == colour } }
        val list = categoryList(category.id)

        filterByColour(list, colour, inColour.size)
        assertEquals(inColour.map { it.name }, shown(list, all))

        // The sheet again: its colours are still the category's, not only those of the products shown.
        openSheet(list)
        click(inSheet("Color"))
        idle()
        inSheet(data.productsIn(category.id).first { it !in inColour }.colours.first().name)
        // Closed, as showing results closes it: a sheet left open holds the next test's list back.
        filterSheet.dismiss()
        idle()
    }

    @Test
    fun storePickupAtAPickedStoreLeavesTheProductsInStockThere() {
        val data = StandInHost.backend.data
        val store = data.stores.first()
        fun inStore(id: String) = data.productsIn(id).filter { p -> p.skus.any { backend.storeStock(data, it, store) > 0 } }
        // A department only some of whose products the store holds (a marketplace vendor ships its own).
        val department = data.departments.first { inStore(it.id).size in 1 until data.productsIn(it.id).size }.id
        val all = data.productsIn(department).map { it.name }
        val pickup = inStore(department).map { it.name }
        var list = categoryList(department)
        assertEquals(all, shownToTheEnd(list, all))

        openSheet(list)
        // Pick-up switched on with no store yet opens the store selector.
        click(described(home.getString(R.string.text_cdp_accessibility_pickup_switch_disabled)))
        idle()
        val navController = home.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.store_selector_dest, navController.currentDestination?.id)
        // The selector's sheet: the stores near the store's ZIP code, its card, then apply.
        fun inSelector(match: (SemanticsNode) -> Boolean): SemanticsNode {
            repeat(20) { nodes(ShadowDialog.getLatestDialog()).firstOrNull(match)?.let { return it }; idle() }
            throw AssertionError("not in the store selector")
        }
        inSelector { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(store.zipCode))
        click(inSelector { SemanticsActions.OnClick in it.config && store.name in texts(it) })
        idle()
        click(inSelector { node -> node.text().any { it.equals(home.getString(R.string.apply), ignoreCase = true) } })
        idle()

        // Back on the list, the sheet counts the store's products; showing them narrows the list.
        list = productList()
        filterSheet = ShadowDialog.getLatestDialog()!!
        inSheet(store.name)
        click(inSheet(showResults(pickup.size)))
        idle()

        assertTrue(pickup.size in 1 until all.size)
        assertEquals(pickup, shownToTheEnd(list, all))
    }

    @Test
    fun aLinkedColourWithAHyphenIsPickedWithoutACategory() {
        // A link's colour (or size) with a hyphen and no colon is a plain value, as one with neither is.
        val colour = FilterEntryModel("off-white", "Off-White", 1, null)
        val colours = listOf(FilterModel("color", "Color", entries = arrayListOf(colour)))
        FilterTagBuilder().buildFilterResult(colours, "28-30", "off-white", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        assertTrue(colour.isSelectedByUser)
        colour.isSelectedByUser = false
        FilterModelMapper().mapFilterModelsToHorizontalTagsAndQueryParams(colours, "28-30", "off-white", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, department = null, selectedTags = emptyList())
        assertTrue(colour.isSelectedByUser)
    }

    @Test
    fun aSelectedDepartmentTagsCloseIconRemovesIt() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_tag_selected, parent, false)
        val removed = mutableListOf<FilterEntryModel>()
        val tag = FilterEntryModel("women", "Women", 1, null)
        DepartmentTagViewHolder(view, false) { removed += it }.bindDepartmentTag(tag)
        view.findViewById<View>(R.id.image_filter_close_selected_tag).performClick()
        assertEquals(listOf(tag), removed)
    }

    private fun categoryList(id: String): View {
        startHome()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_product_list_dest, bundleOf("categoryId" to id))
        idle()
        return productList()
    }

    /** The sheet's node whose accessibility text starts with [text] (a size header or entry, a rating). */
    private fun described(text: String): SemanticsNode =
        sheet().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.startsWith(text) } }
            ?: throw AssertionError("no \"$text\" in " + sheet().map { it.text() + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })

    private fun startHome() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
    }

    /** Starts the app's home, searches for [term] and gives the product list's view. */
    private fun searchResults(term: String): View {
        startHome()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_search_dest)
        idle()
        home.findViewById<SearchView>(R.id.search_view_search).setQuery(term, true)
        idle()
        return productList()
    }

    private fun productList(): View {
        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(screen.toString(), screen is ProductListFragment)
        return screen!!.requireView()
    }

    /** The facets strip's first item: filter and sort. */
    private fun openSheet(list: View) {
        val facets = list.findViewById<RecyclerView>(R.id.recycler_facets)
        // The strip may have scrolled on to a facet once its items changed.
        if (facets.findViewHolderForAdapterPosition(0) == null) facets.scrollToPosition(0).also { idle() }
        facets.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button).performClick()
        idle()
        // On a busy machine the sheet can take longer than one idle to open.
        repeat(10) { if (ShadowDialog.getLatestDialog() == null) idle() }
        filterSheet = ShadowDialog.getLatestDialog()!!
    }

    /** The sheet's colour facet: one colour picked, and the list shows its count of results. */
    private fun filterByColour(list: View, colour: String, results: Int) {
        openSheet(list)
        click(inSheet("Color"))
        idle()
        click(inSheet(colour))
        idle()
        click(inSheet(showResults(results)))
        idle()
    }

    private fun showResults(count: Int) = home.resources.getQuantityString(R.plurals.text_cdp_show_item_count, count, count)

    private fun dollars(price: Double) = "$" + price.toInt()

    /** The open price dialog's node showing [text]. */
    private fun inDialog(text: String): SemanticsNode = nodes(ShadowDialog.getLatestDialog()).first { text in it.text() }

    /** Picks [price] in the open price dialog: the radio button beside its label. */
    private fun choose(price: Int) {
        val label = inDialog("$$price")
        val row = label.parent!!.children
        click(row[row.indexOfFirst { it.id == label.id } + 1])
    }

    /** The prices the open price dialog offers, its list scrolled to the end to show the last. */
    private fun priceChoices(): List<Int> {
        val prices = { nodes(ShadowDialog.getLatestDialog()).flatMap { it.text() }.filter { it.startsWith("$") }.map { it.drop(1).toInt() } }
        val shownFirst = prices()
        nodes(ShadowDialog.getLatestDialog()).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
        idle()
        return (shownFirst + prices()).distinct()
    }

    /** The named products in the order the list's grid shows them. */
    private fun shown(view: View, names: List<String>): List<String> =
        composeRoots(view).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.filter { it in names }.distinct()

    /** The named products the list's grid shows, scrolled on to its end. */
    private fun shownToTheEnd(view: View, names: List<String>): List<String> {
        val top = shown(view, names)
        composeRoots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        idle()
        return (top + shown(view, names)).distinct()
    }

    /** The nodes of the filter sheet's window. */
    private fun sheet(): List<SemanticsNode> = nodes(filterSheet)

    private fun nodes(dialog: Dialog): List<SemanticsNode> =
        composeRoots(dialog.window!!.decorView).onEach { layOut(it.view) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** The sheet's node showing [text], scrolling its list down until it shows. */
    private fun inSheet(text: String): SemanticsNode {
        repeat(10) {
            sheet().firstOrNull { text in it.text() }?.let { return it }
            sheet().first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
            idle()
        }
        return sheet().firstOrNull { text in it.text() } ?: throw AssertionError("no \"$text\" in " + sheet().map { it.text() })
    }

    /** Measures and lays the sheet out again, as its window's next traversal would. */
    private fun layOut(view: View) {
        view.requestLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, view.bottom)
    }

    private fun SemanticsNode.text(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Clicks the node, or the nearest clickable around it: an ancestor or a sibling's (a swatch or radio button beside its label). */
    private fun click(node: SemanticsNode) {
        var around: SemanticsNode? = node
        var clickable: SemanticsNode? = null
        while (around != null && clickable == null) {
            clickable = all(around).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            around = around.parent
        }
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty()

    private fun texts(node: SemanticsNode): List<String> = node.text() + node.children.flatMap { texts(it) }
}
