/*
 * A hotspot at x, y, whose product id and tooltip default to null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.model

data class ObrezaHotspot(
    val x: Float,
    val y: Float,
    val productId: String? = null,
    val tooltip: ObrezaTooltipModel? = null
)
