/*
 * Drives HomeActivity under Robolectric against the backend held by StandInHost, and also checks
 * the wishlist's two adapters on their own. The end-to-end case writes bag lines straight into the
 * backend's state under its lock. It then leaves the bag tab and comes back so the bag screen
 * loads again, and polls with await until the views show the expected names. The adapter cases put
 * each adapter in a bare RecyclerView from rowList, lay it out with layOut, and read the bound
 * rows back with rows. The shown lambda gives await's failure message the texts of whichever lists
 * the current step is watching.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BagLine
import brand.Brand
import com.braze.Braze
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites.WishlistFavoriteUIModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites.WishlistFavoritesAdapter
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.savedforlater.WishlistSavedForLaterAdapter
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job F3: the bag's wishlist tabs show the saved-for-later lines (one moves back to the bag, and the emptied tab says what it holds) and the shopper's favourites. */
@RunWith(RobolectricTestRunner::class)
class WishlistTabsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only reads the property, so whatever happens on its first access takes place before
            // any activity is built.
            StandInHost.backend
        }
    }

    /**
     * This is the same backend object that the seeding block and movedInBackend lock on and read.
     */
    private val backend = StandInHost.backend
    /**
     * Starts empty so a timeout before any list is chosen reports an empty list; the test swaps it
     * for the lists it is waiting on.
     */
    private var shown: () -> List<String> = { emptyList() }

    @Test
    fun wishlistTabsShowSavedLinesAndFavourites() {
        // The shopper's session, as the splash screen starts it: its shopper id keys the favourites.
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        // setup() takes the activity through create, start and resume, so its views and navigation
        // host exist.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // Selecting a menu item and then comparing the nav controller's destination with that same
        // id relies on each bottom-navigation item id matching its destination id.
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == tab }
        }
        // The bag tab opens first so the app has a bag at the backend for the next await to find.
        openTab(R.id.my_bag_dest)
        // Takes the first three products with any SKU in stock; with fewer than three, the
        // destructuring fails with an index error.
        val (saved, kept, favourite) = backend.data.products.filter { it.skus.any { sku -> sku.stock > 0 } }.take(3)
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        // The test does not know which key the app's bag sits under, so every bag gets both lines;
        // the fixed ids are what movedInBackend looks for.
        synchronized(backend.state) {
            backend.state.bags.values.forEach {
                it.lines += BagLine("li-f3w-kept", kept.skus.first { sku -> sku.stock > 0 }, 1)
                it.saved += BagLine("li-f3w-saved", saved.skus.first { sku -> sku.stock > 0 }, 1)
            }
        }
        // The view model is taken from the activity's store. The call favourites the product's
        // first colour by its ccId, and the three arguments in between are passed as null.
        val favorites = ViewModelProvider(activity)[FavoritesViewModel::class.java]
        favorites.onFavoriteClicked(
            favourite.colours.first().ccId, true, favourite.name, null, null, null,
            BrandManager.INSTANCE.currentBrand, Braze.getInstance(activity)
        )
        // Leaving for the featured tab and coming back makes the bag screen load again, so it
        // picks up the seeded lines and the new favourite.
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)

        // These look the views up on each call, not once, because the bag screen's views are
        // replaced when it loads again and may be missing before it does.
        val savedTab = { activity.findViewById<View>(R.id.recycler_saved_for_later_items) }
        val bagLines = { activity.findViewById<View>(R.id.recycler_bag_star_items) }
        // If an await times out, its message lists the texts of both lists.
        shown = { texts(savedTab()) + texts(bagLines()) }
        // The bag's lines may come in above the rows shown: scroll to the top, as the customer would.
        val top = { (bagLines() as RecyclerView).scrollToPosition(0) }
        // The scroll is repeated on every poll because the bag list only moves to its top once a
        // layout pass has run.
        await { top(); saved.name in texts(savedTab()) && kept.name in texts(bagLines()) }

        // The saved line's "move to bag" puts it back among the bag's lines.
        click(savedTab(), R.id.move_to_bag_button)
        // The move must hold at the backend, with the line in lines and not in saved, as well as
        // on screen in both lists.
        await { top(); movedInBackend() && saved.name in texts(bagLines()) && saved.name !in texts(savedTab()) }
        // The emptied tab says what it will hold.
        assertEquals("Items you save for later show here.", (savedTab().parent as View).findViewById<TextView>(R.id.text_save_for_later_empty_subtitle).text.toString())
        // The bag tab counts both lines.
        await { texts(tabs.findViewById(R.id.my_bag_dest)).filter { it.all(Char::isDigit) } == listOf("2") }

        // The second tab lists the shopper's favourites.
        val wishlistTabs = activity.findViewById<TabLayout>(R.id.wishlist_tab_layout)
        // Index 1 is the second tab, and !! fails the test if the layout has fewer tabs.
        wishlistTabs.getTabAt(1)!!.select()
        val favouritesTab = { activity.findViewById<View>(R.id.recycler_favorites_items) }
        // From here a timeout reports only the favourites list.
        shown = { texts(favouritesTab()) }
        await { favourite.name in texts(favouritesTab()) }
    }

    /**
     * One holder bound twice acts like RecyclerView reusing a row for a different item.
     */
    @Test
    fun aFavouriteRowReusedForOneWithoutAPictureDropsTheLastOnesPicture() {
        // No-op callbacks and an empty last argument, since only binding is exercised.
        val adapter = WishlistFavoritesAdapter({ _, _, _ -> }, { }, "")
        val holder = adapter.onCreateViewHolder(FrameLayout(VelmedexApp.getInstance()), 0)
        // Builds a favourite whose name is also its id, with fixed colour, price and brand and an
        // optional image URL.
        val favourite = { name: String, url: String? ->
            WishlistFavoriteUIModel(FavoritesUiItemModel(name, name, "Blue", PriceRange(Price("$10.00", PriceStyle.NORMAL)), brand = Brand.GapBrand, imageUrl = url, productTotalPriceColor = null), null)
        }
        // Only Tee has an image URL; Cap's is null.
        adapter.items = listOf(favourite("Tee", "https://example.com/tee.jpg"), favourite("Cap", null))
        adapter.onBindViewHolder(holder, 0)
        val picture = holder.itemView.findViewById<ImageView>(R.id.iv_product_image)
        // The drawable is set by hand, so the second bind has a known picture to clear whatever
        // the image loader did with Tee's URL.
        picture.setImageDrawable(ColorDrawable(Color.BLUE))
        adapter.onBindViewHolder(holder, 1)
        // Binding Cap, which has no URL, must leave the ImageView with no drawable at all.
        assertEquals(null, picture.drawable)
    }

    @Test
    fun aHeartTapDropsTheFavouriteRowOnce() {
        val list = rowList()
        // The heart on Tee drops its row at once, and the list the shopper's favourites come back
        // with later (without Tee) leaves Cap and Hat.
        val unfavourited = mutableListOf<String>()
        // The second callback records the productId of each row whose heart is tapped; one entry
        // after one tap shows it fired once.
        val favourites = WishlistFavoritesAdapter({ _, _, _ -> }, { unfavourited += it.productId }, "")
        val favourite = { name: String ->
            WishlistFavoriteUIModel(FavoritesUiItemModel(name, name, "Blue", PriceRange(Price("$10.00", PriceStyle.NORMAL)), brand = Brand.GapBrand, imageUrl = null, productTotalPriceColor = null), null)
        }
        list.adapter = favourites
        favourites.items = listOf(favourite("Tee"), favourite("Cap"), favourite("Hat"))
        // Children exist only after a layout pass, so this must come before getChildAt(0), which
        // is then Tee's row.
        layOut(list)
        list.getChildAt(0).findViewById<View>(R.id.button_favorite).performClick()
        layOut(list)
        // Tee's row is gone here, before any new list is handed to the adapter.
        assertEquals(listOf("Tee"), unfavourited)
        assertEquals(listOf("Cap", "Hat"), rows(list, R.id.iv_product_name))
        // The list coming back without Tee must neither remove a second row nor bring Tee back.
        favourites.items = listOf(favourite("Cap"), favourite("Hat"))
        layOut(list)
        assertEquals(listOf("Cap", "Hat"), rows(list, R.id.iv_product_name))
    }

    @Test
    fun aNewFavouriteIdLeavesTheSavedRowsAndHeartsTheOneFavourited() {
        val list = rowList()
        // Nulls and no-op callbacks, since only binding and the heart state are checked.
        val saved = WishlistSavedForLaterAdapter(null, { }, { _, _ -> }, { })
        list.adapter = saved
        saved.items = listOf(savedCard("Scarf"), savedCard("Belt"))
        layOut(list)
        // The favourite ids change after the rows are bound, and the next layout pass shows the
        // result.
        saved.favorites = listOf("Belt")
        layOut(list)
        // The rows keep their count and order when only the favourite ids change.
        assertEquals(listOf("Scarf", "Belt"), rows(list, R.id.txt_product_name))
        // Robolectric's shadow of each heart drawable gives the resource it was made from, so the
        // heart state is compared by resource id.
        val hearts = (0 until list.childCount).map { shadowOf(list.getChildAt(it).findViewById<ImageView>(R.id.button_favorite).drawable).createdFromResId }
        // Only Belt, whose id is in favorites, gets the selected heart.
        assertEquals(listOf(R.drawable.ic_pdp_favourite_unselected, R.drawable.ic_pdp_favourite_selected_at), hearts)
    }

    /**
     * With no item animator, a removed row leaves the list's children at the next layout instead
     * of staying while an animation runs.
     */
    private fun rowList() = VelmedexApp.getInstance().let { RecyclerView(it).apply { layoutManager = LinearLayoutManager(it); itemAnimator = null } }

    private fun layOut(list: RecyclerView) {
        // EXACTLY specs fix the list at 1080 by 8000 pixels whatever its content, which leaves
        // room for these short lists; RecyclerView only adds child rows during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
    }

    /**
     * Reads only attached children, in layout order, and throws if a row has no view with that id.
     */
    private fun rows(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * Fills every constructor field with fixed values; the name is also the product id and name,
     * so "Scarf" gives id "li-Scarf" and skuId "sku-Scarf".
     */
    private fun savedCard(name: String) = MyBagUIModel.MyBagShippingNorthStarProductCardItem(
        id = "li-$name", imageUrl = null, brand = Brand.GapBrand, name = name, skuId = "sku-$name", styleId = null,
        colorName = "Blue", size = null, quantity = 1, maxAllowedQuantity = 5, price = 10.0, discountedPrice = null,
        salePrice = null, productId = name, adjustments = emptyList(), isQtyClickable = true, isDralatixEnabled = false,
        isShowingOptions = false, isCodeApplied = false, shippingNode = null, isRestrictedItem = false, isGiftCard = false,
        productFlags = null, vendorName = null, vendorId = null, zipCode = null, productImage = null, brandIcon = null,
        quantityText = "1", productName = name, sellerText = null, sizeAndColorText = "Blue", appliedPromosText = null,
        productPriceNormal = "$10.00", productPriceStrikethrough = null, saving = null,
        productTotalPrice = MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice("$10.00", Color.BLACK),
        productNotifications = null, categoryId = null, currentBrand = Brand.GapBrand, menuOptions = emptyList()
    )

    /**
     * True once any bag holds the saved line's id among its lines and no longer among its saved
     * items.
     */
    private fun movedInBackend(): Boolean = synchronized(backend.state) {
        backend.state.bags.values.any { bag -> bag.lines.any { it.id == "li-f3w-saved" } && bag.saved.none { it.id == "li-f3w-saved" } }
    }

    /**
     * Searches depth first and clicks the first match, which is the first row's button in view
     * order; with no match, first() throws.
     */
    private fun click(root: View, id: Int) {
        val views = mutableListOf<View>()
        fun walk(view: View) {
            if (view.id == id) views += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        views.first().performClick()
    }

    /**
     * Collects the non-blank texts of every TextView under the view, depth first; a null view
     * gives an empty list.
     */
    private fun texts(view: View?): List<String> = when {
        // The recommendations carousel may show the same products.
        view?.id == R.id.recycler_product_recommendations_section -> emptyList()
        // Button and other TextView subclasses count too.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        // Each round runs the main looper's queued work, checks, then sleeps 25 ms so the app's
        // background threads can move on.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // One last check after the loop, so a condition met during the final sleep still passes.
        assertTrue("timed out: " + shown(), done())
    }
}
