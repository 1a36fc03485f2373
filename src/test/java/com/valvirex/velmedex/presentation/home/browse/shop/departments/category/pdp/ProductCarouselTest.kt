/*
 * Opens a product's page, taps the last image in its gallery and checks the activity start that
 * the tap asks for. It then builds that carousel activity from the recorded intent. The intent's
 * image array must match the gallery in size and carry the first colour's id. The pager must open
 * on the tapped index, and the close button must finish the carousel with RESULT_OK and that
 * index. ProductPage supplies the home activity, the idle pumping and the lookup of the current
 * fragment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.libraries.custom.image.TouchImageView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductHorizontalAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job E4: a gallery image tapped on the product page opens the full-screen carousel on that image, with the product's images; closing it hands back the page shown. */
@RunWith(RobolectricTestRunner::class)
class ProductCarouselTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun tappedGalleryImageOpensTheFullScreenCarouselOnIt() {
        // Any product with at least one SKU in stock; first throws if there is none.
        val product = StandInHost.backend.data.products.first { p -> p.skus.any { it.stock > 0 } }
        with(ProductPage.open(product)) {
            val recycler = screen().requireView().findViewById<RecyclerView>(R.id.recycler_product_horizontal)
            val gallery = (recycler.adapter as ProductHorizontalAdapter).currentList
            assertTrue(gallery.toString(), gallery.isNotEmpty())
            // With more than one image, the last index differs from a ViewPager's default of 0, so
            // the position checks below can't pass by default.
            val tapped = gallery.lastIndex
            // Scrolls first so the holder at that position is laid out;
            // findViewHolderForAdapterPosition returns null for a position that isn't bound.
            recycler.scrollToPosition(tapped)
            idle()
            recycler.findViewHolderForAdapterPosition(tapped)!!.itemView.performClick()
            idle()

            // Under Robolectric the start is only recorded; nextStartedActivity takes it off the
            // record.
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(CarouselImageActivity::class.java.name, intent.component?.className)
            // The pictures handed on are the shown colour's, one a gallery page.
            val images = (intent.getSerializableExtra(CarouselImageActivity.PRODUCT_IMAGE_ARRAY) as Array<*>).map { (it as ProductViewPagerItem).url }
            assertTrue(images.toString(), images.size == gallery.size && images.all { product.colours.first().ccId in it })
            // Built from that same intent, so the carousel sees exactly the extras the page sent.
            val carousel = Robolectric.buildActivity(CarouselImageActivity::class.java, intent).setup().get()
            idle()
            val pager = carousel.findViewById<ViewPager>(R.id.image_viewpager)
            assertEquals(gallery.size, pager.adapter!!.count)
            assertEquals(tapped, pager.currentItem)
            val pages = (0 until pager.childCount).map { pager.getChildAt(it) }
            assertTrue(pages.toString(), pages.isNotEmpty() && pages.all { it is TouchImageView })
            // One video flag per gallery item, in gallery order, is what the carousel's view model
            // must hold.
            assertEquals(gallery.map { it.isVideo }, carousel.viewModel.carouselItems.value)

            // Nothing turns the pager, so the position handed back must still be the tapped one.
            carousel.findViewById<android.view.View>(R.id.close_fullscreen_img).performClick()
            idle()
            assertTrue(carousel.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(carousel).resultCode)
            assertEquals(tapped, shadowOf(carousel).resultIntent.getIntExtra(CarouselImageActivity.PRODUCT_IMAGE_VIEWPAGER_POSITION, -1))
        }
    }
}
