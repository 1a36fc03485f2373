/*
 * Builds the product-detail information block: it collects price, review and marketing-flag state
 * from the view model and folds them with the show flags into a PDPDescriptionModel. It then hands
 * that model to ProductDetailDescription along with the click and layout callbacks, and recomposes
 * whenever any collected value changes.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.unified.information

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components.PDPDescriptionModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components.ProductDetailDescription
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero

/**
 * PDP product information: prices, marketing flag, discount, rating and rating count.
 */
@Composable
fun PdpProductInformation(
    viewModel: ProductDetailViewModel,
    showRatings: Boolean,
    showBadge: Boolean,
    showDiscount: Boolean,
    onRatingCountClick: (Int) -> Unit = {},
    onLayoutChanged: (LayoutCoordinates) -> Unit = {}
) {
    val priceRange = viewModel.onBuyBoxPriceRange.collectAsState()
    val reviewInfo = viewModel.onBuyBoxReviewInfo.collectAsState()
    // The flag values are collected only while the lifecycle is at least STARTED, while price and
    // reviews are collected whenever composed.
    val markFlag = viewModel.onMarketingFlag.collectAsStateWithLifecycle()
    val markFlagColor = viewModel.onMarketingFlagOverrideColor.collectAsStateWithLifecycle()
    val discount = viewModel.priceDiscount
    // Missing ratings become 0 and a missing regular price an empty string. With showDiscount true
    // and discount 25, percentage_off is formatted with 25; a discount of 0 gives null.
    val model = PDPDescriptionModel(
        reviewInfo.value?.averageRating.orZero(),
        reviewInfo.value?.ratingCount.orZero(),
        priceRange.value.regular?.value ?: "",
        priceRange.value.current.value,
        markFlag.value,
        isDropship = viewModel.currentProductDetail.value?.isDropShip == true,
        excludedFromPromotions = false,
        percentageOff = if (showDiscount && discount != 0)
            stringResource(R.string.percentage_off, discount) else null
    )
    // The lambda reads reviewInfo.value when clicked rather than when created, so it passes the
    // latest count, or 0 if none, without being rebuilt.
    val onRatingClick = remember(reviewInfo, onRatingCountClick) {
        { onRatingCountClick(reviewInfo.value?.ratingCount.orZero()) }
    }
    ProductDetailDescription(
        model = model,
        onRatingClicked = onRatingClick,
        isHidden = viewModel.isGiftCard(),
        marketingFlagColor = markFlagColor.value,
        onPositioned = onLayoutChanged
    )
}
