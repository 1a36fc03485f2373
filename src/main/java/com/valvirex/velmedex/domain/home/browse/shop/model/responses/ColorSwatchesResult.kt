/*
 * Groups an optional style id and score with nullable swatches.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses

data class ColorSwatchesResult (
    val styleId: String?,
    val reviewScore: Double?,
    val swatches: List<SwatchesResult>?
    )
