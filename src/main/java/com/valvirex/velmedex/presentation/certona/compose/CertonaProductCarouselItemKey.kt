/*
 * Adapts an item-key function to the index form that lazy lists use; an out-of-range index throws.
 */
package com.valvirex.velmedex.presentation.certona.compose

import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationUIModel

internal class CertonaProductCarouselItemKey(
    private val key: ((item: Any) -> Any),
    private val items: List<CertonaRecommendationUIModel>
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
