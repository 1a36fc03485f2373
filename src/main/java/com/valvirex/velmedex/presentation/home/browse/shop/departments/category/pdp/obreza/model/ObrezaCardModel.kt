/*
 * Holds one card's image URL, caption and list of hotspots.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.model

data class ObrezaCardModel(
    val url: String,
    val caption: String,
    val hotspots: List<ObrezaHotspot>
)
