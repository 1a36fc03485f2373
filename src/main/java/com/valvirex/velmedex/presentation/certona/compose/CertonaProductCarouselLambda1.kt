/*
 * Wraps a call to renderCarouselItems in a composable function object. The list, modifier, list
 * state, callbacks, flags and screen are captured now and rendered later, when Compose invokes it.
 */
package com.valvirex.velmedex.presentation.certona.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationUIModel
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelperImpl

/**
 * Every value is read-only and captured at construction, so changing any of them, such as a flag,
 * needs a new instance. The same listState object is handed on rather than a new one.
 */
class CertonaProductCarouselLambda1(
    private val items: List<CertonaRecommendationUIModel>,
    private val modifier: Modifier,
    private val onProductClick: (String, String, String, String) -> Unit,
    private val onFavoriteClick: (String, Boolean) -> Unit,
    private val listState: LazyListState,
    private val certonaFeatureFlagHelper: CertonaFeatureFlagHelperImpl,
    private val isPriceFieldEnabled: Boolean,
    private val isMarketingFlagFieldEnabled: Boolean,
    private val isPercentageOffFieldEnabled: Boolean,
    private val isRatingsFieldEnabled: Boolean,
    private val certonaScreen: CertonaScreen,
) : @Composable () -> Unit {
    /**
     * Passes each captured value by name to renderCarouselItems, so reordering that function's
     * parameters does not break this call.
     */
    @Composable
    override fun invoke() = renderCarouselItems(
        items = items,
        modifier = modifier,
        onProductClick = onProductClick,
        onFavoriteClick = onFavoriteClick,
        listState = listState,
        certonaFeatureFlagHelper = certonaFeatureFlagHelper,
        isPriceFieldEnabled = isPriceFieldEnabled,
        isMarketingFlagFieldEnabled = isMarketingFlagFieldEnabled,
        isPercentageOffFieldEnabled = isPercentageOffFieldEnabled,
        isRatingsFieldEnabled = isRatingsFieldEnabled,
        certonaScreen = certonaScreen
    )
}
