/*
 * Gson-mapped image tab holding an image, alt text and mobileCarousel items, each of which may be
 * null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import com.google.gson.annotations.SerializedName

data class ImageTabsResponse(
    val image: ImageDetailsResponse?,
    val accessibilityAltText: String?,
    @SerializedName("mobileCarousel")
    val mobileCarousel: List<MobileCarouselResponseItem>?
)
