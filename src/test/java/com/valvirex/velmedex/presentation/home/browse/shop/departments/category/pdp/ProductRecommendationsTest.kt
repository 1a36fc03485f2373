package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.allViews
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.utils.BrandManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job C6: with a product page recommendation scheme switched on, a product's page shows the resonance service's products like it, and one tapped opens its own page. */
@RunWith(RobolectricTestRunner::class)
class ProductRecommendationsTest {

    companion object {
        private const val FLAG = "certona_scheme_key_value_pair"
        private const val SCHEME = "product1_rr"

        @BeforeClass
        @JvmStatic
        fun switchProductSchemeOn() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags += FLAG }
            synchronized(state.featureVariables) {
                state.featureVariables[FLAG] = mapOf("${BrandManager.INSTANCE.getCurrentBrandPrefix()}_pdp_scheme" to SCHEME)
            }
        }

        @AfterClass
        @JvmStatic
        fun switchProductSchemeOff() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags -= FLAG }
            synchronized(state.featureVariables) { state.featureVariables.remove(FLAG) }
        }
    }

    @Test
    fun productPageShowsProductsLikeItAndOpensOne() {
        val products = StandInHost.backend.data.products
        val product = products.first { p -> products.any { it !== p && it.categoryId == p.categoryId } }
        // The best rated other product of its category leads the box.
        val expected = products.filter { it !== product && it.categoryId == product.categoryId }.maxByOrNull { it.reviewScore }!!
        val page = ProductPage.open(product)
        val first = page.screen()
        val frame = first.requireView().findViewById<View>(R.id.product_recommendation_frame)
        val tile = {
            // A box's carousel (its recycler), not the list of boxes.
            frame.allViews.filterIsInstance<RecyclerView>().filter { it.id == R.id.recycler }.flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                .firstOrNull { item -> item.allViews.filterIsInstance<TextView>().any { it.text.toString() == expected.name } }
        }
        await(page, { frame.allViews.filterIsInstance<TextView>().map { it.text }.toList().toString() }) { tile() != null }
        assertTrue(frame.allViews.filterIsInstance<TextView>().any { it.text.toString() == "You may also like" })
        // The rating's flag is off on a fresh install, so the tile shows no rating stars.
        assertFalse(tile()!!.allViews.filterIsInstance<RatingBar>().any { it.isShown })

        tile()!!.performClick()
        val title = { page.screen().view?.findViewById<TextView>(R.id.txt_screen_title)?.text?.toString() }
        await(page, { title().toString() }) { page.screen() !== first && title() == expected.name }
        val arguments = page.home.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.arguments
        assertEquals(expected.colours.first().ccId, arguments?.getString("productId"))
        assertEquals(SCHEME, arguments?.getString("recommendationSchemeId"))
    }

    /** Lets the page and the app's threads run until [done] holds (60 turns of the page's idle at most: about a minute under load). */
    private fun await(page: ProductPage, shown: () -> String, done: () -> Boolean) {
        repeat(60) {
            page.idle()
            if (done()) return
        }
        assertTrue("timed out: " + shown(), done())
    }
}
