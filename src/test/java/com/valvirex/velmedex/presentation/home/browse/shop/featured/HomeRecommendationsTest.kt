/*
 * Turns a feature flag and its scheme variable on in StandInHost.backend's state for the whole
 * class, then checks two things. The home feed must show a recommendations carousel whose first
 * product opens its page, and the image helper must put a center crop ahead of the rounded
 * corners. The flag is added in a BeforeClass hook and removed in AfterClass, so classes that run
 * later see the state without it. Both state collections are changed only inside blocks
 * synchronized on the collection itself.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.loadCenterCropWithShimmer
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.SingleRequest
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.facebook.shimmer.ShimmerFrameLayout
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

/** Job C6: with a home recommendation scheme switched on, the home feed shows the resonance service's carousel and a product opens its page; a product image with rounded corners is still center-cropped. */
@RunWith(RobolectricTestRunner::class)
class HomeRecommendationsTest {

    companion object {
        /**
         * This one constant is both the flag's name and the key under which its variables are
         * stored.
         */
        private const val FLAG = "certona_scheme_key_value_pair"

        @BeforeClass
        @JvmStatic
        fun switchHomeSchemeOn() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags += FLAG }
            synchronized(state.featureVariables) {
                // The variable's key is built from the current brand's prefix, so the scheme
                // applies to whichever brand the app runs as.
                state.featureVariables[FLAG] = mapOf("${BrandManager.INSTANCE.getCurrentBrandPrefix()}_home_scheme" to "home1_rr")
            }
        }

        @AfterClass
        @JvmStatic
        fun switchHomeSchemeOff() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags -= FLAG }
            synchronized(state.featureVariables) { state.featureVariables.remove(FLAG) }
        }
    }

    @Test
    fun homeFeedShowsRecommendedProductsAndOpensOne() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        val feed = { home.findViewById<RecyclerView>(R.id.recycler) }
        // With no anchors the stand-in recommends the best rated products.
        val top = StandInHost.backend.data.products.maxByOrNull { it.reviewScore }!!
        // On every call this scrolls the feed to its last position, then looks among the nested
        // RecyclerViews for one that shows the top product's name.
        val row = {
            feed()?.let { list ->
                list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
                // The inner carousel shares the id R.id.recycler with the feed, so the identity
                // check is needed to exclude the feed itself.
                list.allViews.filterIsInstance<RecyclerView>().firstOrNull { inner ->
                    inner.id == R.id.recycler && inner !== list && inner.allViews.filterIsInstance<TextView>().any { it.text.toString() == top.name }
                }
            }
        }
        await { row() != null }

        // Child 0 is expected to be the top-rated product, the first entry of the recommendations.
        row()!!.getChildAt(0).performClick()
        await { navController.currentDestination?.id == R.id.product_detail_dest }
        // The product page receives the top product's first colour's ccId as its productId.
        assertEquals(top.colours.first().ccId, navController.currentBackStackEntry?.arguments?.getString("productId"))
    }

    @Test
    fun aRoundedRecommendationImageIsStillCropped() {
        val image = ImageView(RuntimeEnvironment.getApplication())
        image.loadCenterCropWithShimmer("https://www.shop.example/p.jpg", ShimmerFrameLayout(image.context), R.dimen.featured_product_carousel_image_radius)
        // Glide keeps the request on the view; its options hold the bitmap transform it will run.
        val request = DrawableImageViewTarget(image).request as SingleRequest<*>
        // requestOptions is a private field of SingleRequest, so it is read by reflection, and
        // this line depends on that field name.
        val options = SingleRequest::class.java.getDeclaredField("requestOptions").apply { isAccessible = true }.get(request) as BaseRequestOptions<*>
        val radius = image.resources.getDimensionPixelSize(R.dimen.featured_product_carousel_image_radius)
        // MultiTransformation compares its transforms in order, so this asserts that CenterCrop
        // runs before RoundedCorners and that the radius is the dimension in pixels.
        assertEquals(MultiTransformation(CenterCrop(), RoundedCorners(radius)), options.transformations[Bitmap::class.java])
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            // Idles the main looper before each check, so posted work runs before done() is
            // evaluated; after 400 passes the final assert reports "timed out".
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
