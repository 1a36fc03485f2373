/*
 * Defers a renderCarousel call for one recommendation block. It captures the block's info and
 * screen, its layout and scroll state, the click callbacks and the field flags. It replays them
 * each time Compose invokes it.
 */
package com.valvirex.velmedex.presentation.certona.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationInfo
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelperImpl

/**
 * recommendationKeys is a mutable set held by reference. Any change renderCarousel makes to it is
 * seen by the code that built this object and by every other holder of the same set.
 */
class CertonaProductCarouselLambda3(
    private val info: CertonaRecommendationInfo,
    private val screen: CertonaScreen,
    private val modifier: Modifier,
    private val onProductClick: (String, String, String, String) -> Unit,
    private val onFavoriteClick: (String, Boolean) -> Unit,
    private val listState: LazyListState,
    private val recommendationKeys: MutableSet<String>,
    private val certonaFeatureFlagHelper: CertonaFeatureFlagHelperImpl,
    private val isPriceFieldEnabled: Boolean,
    private val isMarketingFlagFieldEnabled: Boolean,
    private val isPercentageOffFieldEnabled: Boolean,
    private val isRatingsFieldEnabled: Boolean,
) : @Composable () -> Unit {
    /**
     * Arguments go by name, so reordering the renderCarousel parameters does not break this call,
     * but renaming one does.
     */
    @Composable
    override fun invoke() = renderCarousel(
        info = info,
        screen = screen,
        modifier = modifier,
        onProductClick = onProductClick,
        onFavoriteClick = onFavoriteClick,
        listState = listState,
        recommendationKeys = recommendationKeys,
        certonaFeatureFlagHelper = certonaFeatureFlagHelper,
        isPriceFieldEnabled = isPriceFieldEnabled,
        isMarketingFlagFieldEnabled = isMarketingFlagFieldEnabled,
        isPercentageOffFieldEnabled = isPercentageOffFieldEnabled,
        isRatingsFieldEnabled = isRatingsFieldEnabled
    )
}
