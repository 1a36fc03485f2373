/*
 * Drives HomeActivity under Robolectric against the data in StandInHost.backend and checks that
 * each home feed section sends its tap to the expected navigation destination. The long test walks
 * the sections in order. After each tap it pops the back stack and waits until the featured
 * destination is current and row 2 is bound again, so the next section starts from a rebuilt feed.
 * Views are found through the feed, row and items lambdas, which query again on every call instead
 * of keeping references. Compose rows are read through their semantics trees with the private
 * helpers, and every wait goes through await.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import adapter.FeaturedAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.core.view.isVisible
import androidx.media3.ui.PlayerView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.shared.sheetdialog.FeaturedBottomSheetDialogFragment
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
import java.time.Duration
import java.time.Instant

/** Job C1: the home feed's sticky categories sheet, its promotion countdown, its hero carousel and its curated category and product carousels, each tap opening its screen. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedSectionsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value is discarded; only reading the property matters, so whatever its first
            // access sets up happens before any test builds the activity.
            StandInHost.backend
        }
    }

    @Test
    fun sheetCountdownAndCarouselsOpenTheirScreens() {
        // first() takes only the first emitted session and then stops collecting, so the feed's
        // requests start with a session in place.
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        // Moves the main looper's clock 5 s forward before the activity exists, so the feed's
        // first fetch is not treated as coming right after the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // setup() takes the activity through create, start, resume and visible, so the nav host
        // and its feed fragment exist when it returns.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        // The categories sheet is shown in this nav host's child fragment manager, so the sheet
        // checks look there and not in the activity's manager.
        val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val feed = { home.findViewById<RecyclerView>(R.id.recycler) }
        // The feed's rows by adapter position, scrolled into view.
        val row = { position: Int ->
            feed()?.takeIf { (it.adapter?.itemCount ?: 0) > position }?.let { list ->
                list.findViewHolderForAdapterPosition(position)?.itemView ?: run { list.scrollToPosition(position); null }
            }
        }
        // row(2) returns null without scrolling while the adapter has 2 or fewer items, and
        // scrolls toward position 2 on each miss until its holder is bound.
        await { row(2) != null }
        val department = StandInHost.backend.data.departments.first()
        // The promotion used later is the first one whose categoryId is among the first
        // department's categories; first() throws if there is none, so the test fails early.
        val promotion = StandInHost.backend.data.promotions.first { promotion -> department.categories.any { it.id == promotion.categoryId } }

        // The hero's categories hotspot opens the sheet of its department's categories; a row opens that category.
        await { row(0) != null }
        row(0)!!.allViews.first { it.contentDescription == "${department.name} categories" }.performClick()
        // Waiting for the resumed state makes sure the sheet's view exists before requireView is
        // called below.
        await { navHost.childFragmentManager.fragments.any { it is FeaturedBottomSheetDialogFragment && it.isResumed } }
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<FeaturedBottomSheetDialogFragment>().single()
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_options)
        // childCount counts laid-out rows, so this waits until every category has a row before
        // their texts are compared.
        await { options.childCount == department.categories.size }
        // The comparison assumes each option row holds exactly one TextView, in the same order as
        // department.categories.
        assertEquals(department.categories.map { it.name }, options.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList())
        // Index 1 is tapped instead of 0, so the check below can tell the tapped row's category
        // apart from the first category.
        options.getChildAt(1).performClick()
        await { navController.currentDestination?.id == R.id.product_list_dest }
        // The product list receives the category through the back stack entry's categoryId
        // argument; after tapping index 1 it must equal department.categories[1].id.
        assertEquals(department.categories[1].id, navController.currentBackStackEntry?.arguments?.getString("categoryId"))
        // The tap must also dismiss the sheet, not leave it attached over the product list.
        assertTrue(navHost.childFragmentManager.fragments.none { it is FeaturedBottomSheetDialogFragment })
        navController.popBackStack()
        await { navController.currentDestination?.id == R.id.featured_dest && row(2) != null }

        // After the department's carousel, the countdown to its promotion's end shows the days, hours and minutes left.
        val countdown = { composeRoot(row(2))?.semanticsOwner?.unmergedRootSemanticsNode }
        // The countdown row hosts Compose content; the wait ends once the row's unmerged semantics
        // tree holds any text.
        await { countdown()?.let { texts(it) }.orEmpty().isNotEmpty() }
        // left is measured after the row rendered, so it can be slightly shorter than the value
        // the row used. If the row showed 5 h 10 min and 5:09:59 remains now, left formats as 9
        // min, and left.plusMinutes(1) gives the 10 min that matches.
        val left = Duration.between(Instant.now(), promotion.endsAt)
        val expected = listOf(left, left.plusMinutes(1)).map { app.getString(R.string.countdown_timer_format, it.toDays(), it.toHoursPart(), it.toMinutesPart()) }
        // single() requires exactly one text in the countdown; the message prints the shown texts
        // beside the candidates.
        assertTrue("${texts(countdown()!!)} in $expected", texts(countdown()!!).single() in expected)
        assertTrue(descriptions(countdown()!!).contains("${promotion.name} ends soon"))
        // Its tap opens the promotion's category.
        clickable(countdown()!!)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The OnClick action invoked above runs the node's click handler directly, and it must
        // open the promotion's category as a touch would.
        await { navController.currentDestination?.id == R.id.product_list_dest }
        assertEquals(promotion.categoryId, navController.currentBackStackEntry?.arguments?.getString("categoryId"))
        navController.popBackStack()
        await { navController.currentDestination?.id == R.id.featured_dest && row(2) != null }

        // The hero carousel has a slide a promotion; the jeans slide's hotspot opens the promotion's category.
        val items = { (feed()?.adapter as? FeaturedAdapter)?.currentList.orEmpty() }
        // Positions are looked up in the adapter's current list by item type instead of being
        // hard-coded; indexOfFirst gives -1 when no such item exists.
        val heroAt = items().indexOfFirst { it is FeaturedItem.HeroImageItem }
        await { row(heroAt) != null }
        val slides = row(heroAt)!!.findViewById<ViewPager>(R.id.view_pager_hero_image)
        // The pager must hold one slide for each promotion in the backend's data.
        assertEquals(StandInHost.backend.data.promotions.size, slides.adapter!!.count)
        // Selecting the slide by the promotion's index in the same list assumes the slides follow
        // the backend's promotion order.
        slides.currentItem = StandInHost.backend.data.promotions.indexOf(promotion)
        // Waits until the selected slide's views are built, so the click lands on a real hotspot.
        await { slides.allViews.any { it.contentDescription == "Shop ${promotion.name}" } }
        slides.allViews.first { it.contentDescription == "Shop ${promotion.name}" }.performClick()
        await { navController.currentDestination?.id == R.id.product_list_dest }
        assertEquals(promotion.categoryId, navController.currentBackStackEntry?.arguments?.getString("categoryId"))
        navController.popBackStack()
        await { navController.currentDestination?.id == R.id.featured_dest && row(2) != null }

        // The curated categories show four until "Show all"; a category opens its products.
        val categories = StandInHost.backend.data.departments.flatMap { it.categories }
        // Flattens the categories of every department in department order, which is the order the
        // grid's positions are checked against.
        val curatedCategories = items().indexOfFirst { it is FeaturedItem.CategoryCarouselItem }
        await { row(curatedCategories) != null }
        val grid = row(curatedCategories)!!.findViewById<RecyclerView>(R.id.recycler_view_category_carousel)
        val showAll = row(curatedCategories)!!.findViewById<Button>(R.id.button_load_recycler)
        // While collapsed, the grid lays out exactly four categories.
        await { grid.childCount == 4 }
        assertEquals(app.getString(R.string.text_label_show_all), showAll.text.toString())
        showAll.performClick()
        // After Show all, the grid lays out one child for each category across all departments,
        // and the button switches to Show less.
        await { grid.childCount == categories.size }
        assertEquals(app.getString(R.string.text_label_show_less), showAll.text.toString())
        // Child 5 lies past the first four, so it exists only when expanded; its tap must carry
        // categories[5].id.
        grid.getChildAt(5).performClick()
        await { navController.currentDestination?.id == R.id.product_list_dest }
        assertEquals(categories[5].id, navController.currentBackStackEntry?.arguments?.getString("categoryId"))
        navController.popBackStack()
        await { navController.currentDestination?.id == R.id.featured_dest && row(2) != null }

        // The curated products are those on sale, one a page; a page opens its product.
        val onSale = StandInHost.backend.data.products.filter { it.salePrice != null }
        val curatedProducts = items().indexOfFirst { it is FeaturedItem.FullWidthProductCarouselItem }
        await { row(curatedProducts) != null }
        // This is a lambda like row, so each call finds the carousel in whichever holder currently
        // binds that row.
        val pages = { row(curatedProducts)?.findViewById<RecyclerView>(R.id.recycler_view_full_width_product_carousel) }
        // There is one page for each product whose salePrice is not null.
        assertEquals(onSale.size, pages()!!.adapter!!.itemCount)
        // Scrolls the carousel to page 1 on a miss and returns null until that page's holder is
        // bound.
        val page = { pages()?.let { it.findViewHolderForAdapterPosition(1) ?: run { it.scrollToPosition(1); null } } }
        await { page() != null }
        page()!!.itemView.performClick()
        await { navController.currentDestination?.id == R.id.product_detail_dest }
        // The product page receives the first colour's ccId as productId, not the product's
        // styleId.
        assertEquals(onSale[1].colours.first().ccId, navController.currentBackStackEntry?.arguments?.getString("productId"))
        navController.popBackStack()
        await { navController.currentDestination?.id == R.id.featured_dest && row(2) != null }

        // The video module shows its poster and a player; the video can't play (the stand-in serves none), so it leaves the feed.
        val shown = items().size
        // shown is the feed size while the video item is still present; the item must be removed,
        // not replaced, so the size drops by exactly one.
        val videoAt = items().indexOfFirst { it is FeaturedItem.RemoteVideoItem }
        // A non-null player on the PlayerView shows that the video row was bound and a player
        // attached to it.
        await { row(videoAt)?.findViewById<PlayerView>(R.id.player_view)?.player != null }
        assertTrue(row(videoAt)!!.findViewById<View>(R.id.thumbnail_view).isVisible)
        // The player's thread runs on the clock.
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); items().none { it is FeaturedItem.RemoteVideoItem } }
        assertEquals(shown - 1, items().size)
    }

    /**
     * This test creates no session and does not advance the clock; it only needs a fragment
     * manager to show the sheet in.
     */
    @Test
    fun aMenuHotspotWithNoMenusOpensAnEmptySheetUnderItsName() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val sheets = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        // As the hotspot handler does for a menu hotspot whose menu list is null.
        FeaturedBottomSheetDialogFragment.show(sheets, "Jeans", null) { _, _, _ -> }
        await { sheets.fragments.any { it is FeaturedBottomSheetDialogFragment && it.isResumed } }
        val sheet = sheets.fragments.filterIsInstance<FeaturedBottomSheetDialogFragment>().single().requireView()
        // The sheet's title shows the name passed to show().
        assertTrue(sheet.allViews.any { it is TextView && it.text.toString() == "Jeans" })
        // A null menu list must still give the options list an adapter, one with zero items; the
        // !! fails if there is no adapter.
        assertEquals(0, sheet.findViewById<RecyclerView>(R.id.recycler_options).adapter!!.itemCount)
    }

    /**
     * Depth-first search for the first view that implements ViewRootForTest, which is how a
     * Compose host view is found; it returns null for a null view or a subtree without one.
     */
    private fun composeRoot(view: View?): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Collects the texts of this node and then of all its descendants, parent first, from the
     * unmerged tree so each text node is seen on its own.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Same walk as texts, for content descriptions.
     */
    private fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }

    /**
     * Returns this node if it carries an OnClick action, otherwise the first such descendant in
     * depth-first order, or null if there is none.
     */
    private fun clickable(node: SemanticsNode): SemanticsNode? =
        node.takeIf { SemanticsActions.OnClick in it.config } ?: node.children.firstNotNullOfOrNull { clickable(it) }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            // Each pass idles the main looper before checking, so work posted from the app's
            // threads has run when done() is evaluated.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // One last check after the 400 passes; if it fails, the test fails with "timed out".
        assertTrue("timed out", done())
    }
}
