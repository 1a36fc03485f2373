/*
 * Taps the size guide text on the product page and checks the URL that SizeGuideFragment's WebView
 * last loaded. It then goes back and checks that the sold-out panel is not visible.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.sizeguide

import android.view.View
import android.webkit.WebView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductPage
import com.valvirex.velmedex.presentation.utils.BrandManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job E6: the product page's size guide link opens the page of the product's size chart. */
@RunWith(RobolectricTestRunner::class)
class SizeGuideTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun sizeGuideLinkOpensTheChartsPage() {
        val page = ProductPage.open()
        val sizeGuide = page.home.getString(R.string.size_guide)
        with(page) { click(nodes(screen().requireView()).first { sizeGuide in it.texts() }) }
        page.idle()

        val guide = page.screen()
        assertTrue(guide.toString(), guide is SizeGuideFragment)
        // orEmpty turns a missing URL into an empty string, so the assertion fails with a message
        // instead of crashing.
        val url = shadowOf(guide.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl.orEmpty()
        // A categoryId of 12 gives the chart id SC12.
        val chart = "SC" + page.product.categoryId
        // The "/" requires a path after brandUrl; the "&" after the id keeps a longer id such as
        // SC123 from passing for SC12.
        assertTrue(url, url.startsWith(BrandManager.INSTANCE.getCurrentBrand().brandUrl + "/") && "cid=$chart&" in url)
        // Back on the product page (its view made again), the product in stock shows no sold-out panel.
        page.home.onBackPressedDispatcher.onBackPressed()
        page.idle()
        assertTrue(page.screen().requireView().findViewById<View>(R.id.product_detail_out_of_stock).visibility != View.VISIBLE)
    }
}
