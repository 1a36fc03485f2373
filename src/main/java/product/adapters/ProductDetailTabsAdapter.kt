/*
 * Supplies the pages of a product-detail pager. A gift card gets a single page, and any other
 * product gets four pages, each built from its position. Every page fragment receives the product
 * under the "PRODUCT_EXTRA" key, and only the reviews page also gets the page name.
 */
package product.adapters

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDescriptionTabFragment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductFabricAndCareTabFragment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductFitAndSizeTabFragment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductReviewsTabDarkFragment

class ProductDetailTabsAdapter(
    private val product: ProductDetailModel?,
    private val isGiftCard: Boolean,
    fragment: Fragment,
    pageNameApp: String
) : FragmentStateAdapter(fragment) {

    private val pageName = pageNameApp

    companion object {
        private const val GIFT_CARD_TAB_COUNT = 1
        private const val TAB_COUNT = 4
    }

    /**
     * For a gift card the count is 1, so only position 0 is ever requested and only the
     * description page appears.
     */
    override fun getItemCount(): Int = if (isGiftCard) GIFT_CARD_TAB_COUNT else TAB_COUNT

    override fun createFragment(position: Int): Fragment {
        val bundle = bundleOf("PRODUCT_EXTRA" to product)
        // Positions are matched against the position values in ProductTab, so changing those
        // values changes which fragment each page shows. Any position outside 0..3 falls back to
        // the description fragment.
        val fragment = when (position) {
            ProductTab.DESCRIPTION.position -> ProductDescriptionTabFragment().apply { arguments = bundle }
            ProductTab.FIT_AND_SIZE.position -> ProductFitAndSizeTabFragment().apply { arguments = bundle }
            ProductTab.FABRIC_AND_CARE.position -> ProductFabricAndCareTabFragment().apply { arguments = bundle }
            // The reviews page gets its own bundle because it alone needs pageName alongside the
            // product.
            ProductTab.REVIEWS.position -> ProductReviewsTabDarkFragment().apply { arguments = bundleOf("PRODUCT_EXTRA" to product,"pageNameApp" to pageName) }
            else -> ProductDescriptionTabFragment().apply { arguments = bundle }
        }

        return fragment
    }

    /**
     * tabName holds each page's label text, and position must stay within the range that
     * getItemCount allows.
     */
    enum class ProductTab(
        val position: Int,
        val tabName: String
    ) {
        DESCRIPTION(0, "DESCRIPTION"),
        FIT_AND_SIZE(1, "FIT & SIZING"),
        FABRIC_AND_CARE(2, "FABRIC & CARE"),
        REVIEWS(3, "REVIEWS")
    }
}
