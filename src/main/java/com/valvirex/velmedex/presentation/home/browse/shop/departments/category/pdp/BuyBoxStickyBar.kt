/*
 * Renders the product page's sticky buy-box bar inside an AnimatedVisibility that follows the view
 * model's stickyBarVisibility LiveData. The bar starts hidden until a value arrives. It receives a
 * back action and a dp size converted from the stickyBarIndex LiveData, which starts at 0. Both
 * LiveData are observed during composition, so each new value recomposes the bar and re-reads
 * them.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.t
import androidx.compose.animation.w
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalDensity
import buybox.buyBoxStickyBar

internal class BuyBoxStickyBar(private val fragment: ProductDetailFragment) {
    @Composable
    operator fun invoke() {
        val stickyBarIndex = ProductDetailFragment.getViewModel(fragment).stickyBarIndex().observeAsState(0)
        AnimatedVisibility(
            visible = readStickyBarVisible(ProductDetailFragment.getViewModel(fragment).stickyBarVisibility().observeAsState(false)),
            enter = t(),
            exit = w()
        ) {
            val density = LocalDensity.current
            // Runs onBackNavigation before calling g0 on the fragment's NavController;
            // UiAthletaContent uses the same two steps in the same order.
            val navigateUp = {
                ProductDetailFragment.onBackNavigation(fragment)
                ProductDetailFragment.getNavController(fragment).g0()
            }
            // the observed value is in pixels; the bar takes it in dp
            buyBoxStickyBar(navigateUp, with(density) { getStickyBarIndex(stickyBarIndex).toDp() })
        }
    }

    companion object {
        private fun getStickyBarIndex(stickyBarIndex: State<Int>): Int = readStickyBarIndex(stickyBarIndex)

        private fun readStickyBarIndex(stickyBarIndex: State<Int>): Int {
            return stickyBarIndex.value
        }

        private fun readStickyBarVisible(visible: State<Boolean>): Boolean {
            return visible.value
        }
    }
}
