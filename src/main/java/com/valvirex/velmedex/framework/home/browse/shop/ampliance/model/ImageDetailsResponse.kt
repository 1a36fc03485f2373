/*
 * Describes one image: its url, mobile image, dimension list and hotspot list, all optional and so
 * possibly null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import com.valvirex.velmedex.data.home.browse.shop.featured.model.DimensionsResponse

data class ImageDetailsResponse(
    val url: String?,
    val image: MobileImageResponse?,
    val dimensions: List<DimensionsResponse>?,
    val hotspots: List<HotspotResponse>?
)
