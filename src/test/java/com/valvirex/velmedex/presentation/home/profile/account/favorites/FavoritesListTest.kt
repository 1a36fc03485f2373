/*
 * Runs the favourites flow through the home activity under Robolectric, and separately checks how
 * the out-of-stock adapter reuses a row. The first test starts a session and adds favourites
 * through the activity-scoped FavoritesViewModel. It then navigates to the favourites screen and
 * checks both that view model's state and the laid-out RecyclerView rows. After each heart tap it
 * calls getFavoriteProducts again, so the state reflects the backend rather than the local change
 * alone. The second test binds two items into one holder, one after the other.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import brand.Brand
import com.braze.Braze
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.home.HomeActivity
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

/**
 * Job I9: the favourites list, reached from home, shows the shopper's favourites from the backend and flags withdrawn ones;
 * the screen lists it, and a favourite's heart takes it off the list and off the backend; a best seller's heart puts it back.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesListTest {

    /**
     * Runs once before the class's tests: it turns on a feature flag and sets its variable, so the
     * favourites screen has a recommendation carousel to tap.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The favourites page's recommendation scheme switched on, so it shows its best sellers.
            val state = StandInHost.backend.state
            // The brand prefix is read so the variable's key and value match the brand the app
            // runs as.
            val prefix = BrandManager.INSTANCE.getCurrentBrandPrefix()
            // Each write holds the lock of the collection it changes, so it cannot interleave with
            // other code locking the same object.
            synchronized(state.featureFlags) { state.featureFlags += "certona_scheme_key_value_pair" }
            synchronized(state.featureVariables) {
                state.featureVariables["certona_scheme_key_value_pair"] = mapOf("${prefix}_favorites_scheme" to "${prefix}favorites1_rr")
            }
        }
    }

    /**
     * idle() runs only tasks already due and does not advance the clock. The 40 rounds and 25 ms
     * sleeps give about 1 s of wall time for background work to post back.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    @Test
    fun favouritesScreenListsTheShoppersFavouritesAndFlagsWithdrawnOnes() {
        // The shopper's session, as the splash screen starts it: its unknown-shopper id keys the favourites.
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Scoped to the activity, this view model outlives navigation, so its state can still be
        // read once the favourites screen is shown.
        val favorites = ViewModelProvider(home)[FavoritesViewModel::class.java]
        val product = StandInHost.backend.data.products.first()
        val brand = BrandManager.INSTANCE.currentBrand
        // The shopper favourites a catalogue product, and one the catalogue no longer holds.
        favorites.onFavoriteClicked(product.colours.first().ccId, true, product.name, null, null, null, brand, Braze.getInstance(home))
        // This id is outside the catalogue; the check below expects favoriteProducts to hold only
        // the catalogue product, not this one.
        favorites.onFavoriteClicked("withdrawn002", true, "Withdrawn", null, null, null, brand, Braze.getInstance(home))
        idle()

        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_my_favorites_dest)
        idle()
        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(screen.toString(), screen is FavoritesFragment)
        // Only the catalogue product's name is listed, and it is listed once.
        assertEquals(listOf(product.name), favorites.favoriteProducts.value.map { it.name })
        val view = screen!!.requireView()
        assertTrue("no back arrow", view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).navigationIcon != null)
        // With one favourite, the info banner shows and the empty state is hidden.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.favrt_info_banner).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.favrt_empty_state_view).visibility)
        // The screen lists it; its heart removes it from the list and from the backend's favourites.
        val list = view.findViewById<RecyclerView>(R.id.recycler_favorites).also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        // The list is measured and laid out by hand at 1080×1920 so that it creates child views,
        // since no window lays it out. Titles are compared in lowercase, so a row that restyles
        // the name's case still matches.
        assertEquals(listOf(product.name.lowercase()), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.fav_oos_product_title).text.toString().lowercase()
        })
        // Taps the only row's heart; the adapter count is checked straight after idling, before
        // any refetch.
        list.getChildAt(0).findViewById<View>(R.id.favoriteButton).performClick()
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        // Refetching from the backend and finding no names shows that the removal reached the
        // backend, not just the list.
        favorites.getFavoriteProducts()
        idle()
        assertEquals(emptyList<String>(), favorites.favoriteProducts.value.map { it.name })

        // A best seller's heart, in the carousel under the list, adds it to the favourites.
        val bestSellers = view.findViewById<View>(R.id.recommendation_categories_sections_bottom)
            .findViewById<RecyclerView>(R.id.recycler_product_recommendations_section).also { it.measure(0, 0); it.layout(0, 0, 4000, 400) }
        // The carousel is laid out 4000 px wide so its first card exists. That card's title is
        // read before the tap and becomes the only expected favourite.
        val best = bestSellers.getChildAt(0).findViewById<TextView>(R.id.text_title).text.toString()
        bestSellers.getChildAt(0).findViewById<View>(R.id.button_favorite).performClick()
        idle()
        favorites.getFavoriteProducts()
        idle()
        // After the refetch, the favourites hold just that best seller, matched
        // case-insensitively.
        assertEquals(listOf(best.lowercase()), favorites.favoriteProducts.value.map { it.name.lowercase() })
    }

    @Test
    fun aRowReusedForAFavouriteWithoutAPictureDropsTheLastOnesPicture() {
        // The adapter gets no-op callbacks; the test only exercises binding.
        val adapter = FavoriteOutOfStockAdapter({ _, _ -> }, { _, _, _ -> }, false, { _, _, _ -> })
        // The themed context gives the inflated row the app theme's attributes; the FrameLayout
        // serves only as the parent, with view type 0.
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(VelmedexApp.getInstance(), R.style.AppThemeGap)), 0)
        // Builds items that differ only in name and image URL; the name is also passed as the
        // first argument.
        val favourite = { name: String, url: String? ->
            FavoritesUiItemModel(name, name, "Blue", PriceRange(Price("$10.00", PriceStyle.NORMAL)), brand = Brand.GapBrand, imageUrl = url, productTotalPriceColor = null)
        }
        // The first item has a picture URL and the second has none, so binding the second reuses a
        // holder that showed the first.
        adapter.items = mutableListOf(favourite("Tee", "https://example.com/tee.jpg"), favourite("Cap", null))
        adapter.onBindViewHolder(holder, 0)
        val picture = holder.itemView.findViewById<ImageView>(R.id.fav_oos_item_picture)
        // A drawable is set by hand as the last picture, so the check does not depend on loading
        // the URL.
        picture.setImageDrawable(ColorDrawable(Color.BLUE))
        adapter.onBindViewHolder(holder, 1)
        // Binding the item with a null URL must clear the drawable the reused row still held.
        assertEquals(null, picture.drawable)
    }
}
