/*
 * Gives an image URL, with optional dimensions and hotspots that both default to null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class EbbImageResponse(
    val url: String,
    val dimensions: List<ImageDimensionResponse>? = null,
    val hotspots: List<ImageHotspotResponse>? = null
)
