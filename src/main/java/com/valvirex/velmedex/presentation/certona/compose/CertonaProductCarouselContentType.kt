/*
 * Looks up the item at each index and returns its content type; an out-of-range index throws.
 */
package com.valvirex.velmedex.presentation.certona.compose

import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationUIModel

internal class CertonaProductCarouselContentType(
    private val contentType: ((item: Any) -> Any?),
    private val items: List<CertonaRecommendationUIModel>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
