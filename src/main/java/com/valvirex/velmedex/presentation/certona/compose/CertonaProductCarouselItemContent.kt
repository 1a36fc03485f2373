/*
 * Renders one carousel entry. Compose calls it with the item scope and an index, and it picks that
 * recommendation from the captured list. It hands the recommendation, with the shared callbacks,
 * flags and screen, to renderCarouselItem.
 */
package com.valvirex.velmedex.presentation.certona.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationUIModel
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelperImpl

internal class CertonaProductCarouselItemContent(
    private val items: List<CertonaRecommendationUIModel>,
    private val onProductClick: (String, String, String, String) -> Unit,
    private val onFavoriteClick: (String, Boolean) -> Unit,
    private val certonaFeatureFlagHelper: CertonaFeatureFlagHelperImpl,
    private val isPriceFieldEnabled: Boolean,
    private val isMarketingFlagFieldEnabled: Boolean,
    private val isPercentageOffFieldEnabled: Boolean,
    private val isRatingsFieldEnabled: Boolean,
    private val certonaScreen: CertonaScreen
) : @Composable LazyItemScope.(index: Int) -> Unit {
    /**
     * The item-scope receiver arrives as the parameter named LazyRow and is not used; only the
     * index decides what is drawn.
     */
    @Composable
    override fun invoke(
        LazyRow: LazyItemScope,
        index: Int
    ) {
        // When built by CertonaProductCarouselLambda0, the list count comes from this same list,
        // so index lies in 0 until items.size. For example, index 2 of a three-item list is its
        // last item.
        val itemUiModel = items[index]
        renderCarouselItem(
            item = itemUiModel,
            onProductClick = onProductClick,
            onFavoriteClick = onFavoriteClick,
            certonaFeatureFlagHelper = certonaFeatureFlagHelper,
            isPriceFieldEnabled = isPriceFieldEnabled,
            isMarketingFlagFieldEnabled = isMarketingFlagFieldEnabled,
            isPercentageOffFieldEnabled = isPercentageOffFieldEnabled,
            isRatingsFieldEnabled = isRatingsFieldEnabled,
            certonaScreen = certonaScreen
        )
    }
}
