/*
 * Composable content for the Gap buy box carousel. It observes the carousel items and position as
 * LiveData and the enabled flag as a flow, and reads the brand, favorite, pickup and bag flags
 * from the fragment and its view model. It passes all of these to BuyBoxCarousel together with
 * three callback objects, which are built anew on each pass. Each callback only forwards to the
 * fragment: page selection, closing, and opening the size guide.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.buybox.BuyBoxCarousel
import app.core3.BrandMapper
import app.productcarousel.ProductHorizontalItem

internal class GapBuyBoxContent(
    private val fragment: ProductDetailFragment
) : Function2<Composer, Int, Unit> {

    private fun getItemList(itemList: State<List<ProductHorizontalItem>>) = itemList.value

    private fun getCurrentIndex(currentIndexState: State<Int>) = currentIndexState.value

    private fun isEnabled(isEnabledState: State<Boolean>) = isEnabledState.value

    override fun invoke(composer: Composer, changed: Int) {
        // When the mask test passes and skipping is allowed, the group is skipped and none of the
        // state below is observed.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1804610912,
                    changed,
                    -1,
                    "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailFragment.BuyBoxExperimentHandler.setUiGap.<anonymous> (ProductDetailFragment.kt:3180)"
                )
            }

            // Until the LiveData sources emit, the carousel gets an empty item list and position
            // 0.
            val itemList = fragment.viewModel.carouselItems().observeAsState(
                emptyList(),
                composer,
                0x00000038
            )

            val currentIndexState = fragment.viewModel.carouselPosition().observeAsState(
                0,
                composer,
                0x00000038
            )

            val isEnabledState = fragment.viewModel.isCarouselEnabled().collectAsState(
                null,
                composer,
                8,
                1
            )

            val items = getItemList(itemList)
            val currentIndex = getCurrentIndex(currentIndexState)
            val enabled = isEnabled(isEnabledState)
            val brand = fragment.brand
            // When favorites are hidden, true is passed without asking the view model. Otherwise
            // the product's favorite status is looked up by productId.
            val isFavorite = if (!fragment.isFavoriteHidden) fragment.viewModel.isFavorite(fragment.productId) else true
            val isPickup = fragment.viewModel.isPickup()
            // Bag completion needs bag eligibility and no pickup. For example, an eligible product
            // with pickup gives isPickup true and isBagComplete false.
            val isBagComplete = fragment.viewModel.isBagEligible() && !fragment.viewModel.isPickup()

            // The brand and the name resource come from two different fragment fields, brand and
            // selectedBrand.
            BuyBoxCarousel(
                items,
                currentIndex,
                enabled,
                brand,
                BrandMapper.toNameRes(fragment.selectedBrand),
                isPickup,
                isBagComplete,
                isFavorite,
                GapBuyBoxPageSelectedCallback(
                    fragment = fragment
                ),
                GapBuyBoxCloseCallback(
                    fragment = fragment
                ),
                GapBuyBoxSizeGuideCallback(
                    fragment = fragment
                ),
                composer,
                8,
                0,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
