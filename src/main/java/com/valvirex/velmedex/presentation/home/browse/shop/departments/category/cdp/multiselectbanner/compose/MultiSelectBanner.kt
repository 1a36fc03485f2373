/*
 * Builds the multi-select banner from view-model state. The router shows the full banner when
 * there is data, a shimmer placeholder while loading, or nothing before initialization. The banner
 * stacks a header, a level-one filter carousel and a level-two filter carousel in a top-aligned
 * column. Every tap from these children is wrapped as a MultiSelectBannerTapEvents value and sent
 * to one callback. The caller's modifier goes only on the outer column or skeleton card, while the
 * children get their own full-width modifiers.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices.PIXEL_6_PRO
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MultiSelectBannerTapEvents
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MultiSelectBannerUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size.CyraLixViewModel.MultiSelectBannerState
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen220dp as dimen220dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer.ShimmerCard

@Composable
fun MultiSelectBannerRouter(
    state: MultiSelectBannerState,
    modifier: Modifier = Modifier,
    onMsbTapEvent: (MultiSelectBannerTapEvents) -> Unit
) {
    // Uninitialized emits no layout, so the slot takes no space until Loading or Show arrives.
    when (state) {
        is MultiSelectBannerState.Show -> {
            MultiSelectBanner(
                bannerModel = state.msbModel,
                modifier = modifier,
                onMsbTapEvent = onMsbTapEvent
            )
        }
        is MultiSelectBannerState.Loading -> {
            MultiSelectBannerLoadingSkeleton(
                modifier = modifier
            )
        }
        is MultiSelectBannerState.Uninitialized -> {
            // Do nothing
        }
    }
}

@Composable
fun MultiSelectBanner(
    bannerModel: MultiSelectBannerUiModel,
    modifier: Modifier = Modifier,
    onMsbTapEvent: (MultiSelectBannerTapEvents) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The header gets padding on all sides and receives the event callback unwrapped, so it
        // builds its own tap events.
        MultiSelectBannerHeader(
            model = bannerModel.header,
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimen16dp),
            onMsbTapEvent = onMsbTapEvent
        )
        // Level-one taps become OnLevelOneFilterTap carrying the tapped filter.
        MsbLvlOneFiltersCarousel(
            modifier = Modifier.fillMaxWidth(),
            lvlOneFilters = bannerModel.levelOneFilters,
            onLevelOneFilterTap = { onMsbTapEvent.invoke(MultiSelectBannerTapEvents.OnLevelOneFilterTap(tappedFilter = it)) }
        )
        // Level-two taps become OnLevelTwoFilterTap, and the vertical padding separates this row
        // from the carousel above and from whatever follows.
        LevelTwoFiltersCarouselRouter(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimen16dp),
            list = bannerModel.levelTwoFilters,
            onFilterTap =  { onMsbTapEvent.invoke(MultiSelectBannerTapEvents.OnLevelTwoFilterTap(it)) }
        )
    }
}

/**
 * The placeholder is a full-width shimmer card of fixed height, with the same vertical padding as
 * the level-two row.
 */
@Composable
fun MultiSelectBannerLoadingSkeleton(
    modifier: Modifier = Modifier
) =
    ShimmerCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = dimen16dp),
        cardHeight = dimen220dp
    )

@Preview(
    showSystemUi = true,
    showBackground = true,
    device = PIXEL_6_PRO,
)
@Composable
fun MultiSelectBannerImageHeaderPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    BrandsPreview(brand = brand) {
    }
}
