/*
 * A mobile image with a required url and editing flag, where the dimension and hotspot lists may
 * be null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MobileImageResponse(
    val url: String,
    val isEditing: Boolean,
    val dimensions: List<DimensionResponse>?,
    val hotspots: List<HotspotResponse>?
)
