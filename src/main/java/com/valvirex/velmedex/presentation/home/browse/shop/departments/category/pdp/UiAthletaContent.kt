/*
 * Renders the buy-box product carousel from the view model's item list, selected index and
 * availability, plus brand styling and variant flags from the fragment. The item list starts empty
 * and the index starts at 0 until the LiveData emits. Selection, back and share callbacks are
 * forwarded to the fragment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import brand.toBrandStyle
import app.buybox.BuyBoxCarousel
import app.productcarousel.ProductHorizontalItem

internal class UiAthletaContent(private val fragment: ProductDetailFragment) {
    @Composable
    operator fun invoke() {
        val productItems = ProductDetailFragment.getViewModel(fragment).productItems().observeAsState(emptyList())
        val selectedIndex = ProductDetailFragment.getViewModel(fragment).selectedItemIndex().observeAsState(0)
        val available = ProductDetailFragment.getViewModel(fragment).availability().collectAsState()
        // The alternate-variant flag is true only when that variant is enabled and the main
        // variant is not, so the two never both arrive as true. For example, enabled true with
        // alternate true yields true and false. When isFlagForced is true, the flag argument is
        // true and isProductFlagged is not called.
        BuyBoxCarousel(
            getProductItems(productItems),
            getSelectedIndex(selectedIndex),
            isAvailable(available),
            ProductDetailFragment.getBrand(fragment),
            toBrandStyle(ProductDetailFragment.getBrandConfig(fragment)),
            ProductDetailFragment.getViewModel(fragment).isVariantEnabled(),
            ProductDetailFragment.getViewModel(fragment).isAlternateVariantEnabled() && !ProductDetailFragment.getViewModel(fragment).isVariantEnabled(),
            if (ProductDetailFragment.isFlagForced(fragment)) true else ProductDetailFragment.getViewModel(fragment).isProductFlagged(ProductDetailFragment.getProductId(fragment)),
            { index, items ->
                ProductDetailFragment.onCarouselItemSelected(fragment, index, items)
            },
            {
                // Uses the same back sequence as the sticky bar: onBackNavigation, then g0.
                ProductDetailFragment.onBackNavigation(fragment)
                ProductDetailFragment.getNavController(fragment).g0()
            },
            {
                ProductDetailFragment.shareProduct(fragment)
            }
        )
    }

    companion object {
        private fun getProductItems(productItems: State<List<ProductHorizontalItem>>): List<ProductHorizontalItem> {
            return productItems.value
        }

        private fun getSelectedIndex(selectedIndex: State<Int>): Int {
            return selectedIndex.value
        }

        private fun isAvailable(available: State<Boolean>): Boolean {
            return available.value
        }
    }
}
