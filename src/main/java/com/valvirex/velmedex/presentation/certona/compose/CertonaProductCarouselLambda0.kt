/*
 * Fills a lazy list with one entry per recommendation. The scope's items call gets the list size
 * as count, a content-type lookup and an item renderer. Both lookups index into the same captured
 * list, so every index Compose asks for stays in range. The callbacks, flags and screen are fixed
 * at construction and passed unchanged to every item.
 */
package com.valvirex.velmedex.presentation.certona.compose

import androidx.compose.foundation.lazy.LazyListScope
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationUIModel
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelperImpl

class CertonaProductCarouselLambda0(
    private val items: List<CertonaRecommendationUIModel>,
    private val onProductClick: (String, String, String, String) -> Unit,
    private val onFavoriteClick: (String, Boolean) -> Unit,
    private val certonaFeatureFlagHelper: CertonaFeatureFlagHelperImpl,
    private val isPriceFieldEnabled: Boolean,
    private val isMarketingFlagFieldEnabled: Boolean,
    private val isPercentageOffFieldEnabled: Boolean,
    private val isRatingsFieldEnabled: Boolean,
    private val certonaScreen: CertonaScreen
) : Function1<LazyListScope, Unit> {
    /**
     * No key is given, so items are identified by position. An empty list gives a count of zero,
     * and no item content runs.
     */
    override fun invoke(scope: LazyListScope) = scope.items(
        count = items.size,
        contentType = CertonaProductCarouselContentType(CertonaProductCarouselDefaultKey, items),
        itemContent = CertonaProductCarouselItemContent(
            items = items,
            onProductClick = onProductClick,
            onFavoriteClick = onFavoriteClick,
            certonaFeatureFlagHelper = certonaFeatureFlagHelper,
            isPriceFieldEnabled = isPriceFieldEnabled,
            isMarketingFlagFieldEnabled = isMarketingFlagFieldEnabled,
            isPercentageOffFieldEnabled = isPercentageOffFieldEnabled,
            isRatingsFieldEnabled = isRatingsFieldEnabled,
            certonaScreen = certonaScreen,
        ),
    )
}
