/*
 * A nullable image and alt text, plus an optional mobile carousel list defaulting to null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class ImageTabs(
    val image: ImageDetails?,
    val accessibilityAltText: String?,
    val mobileCarousel: List<MobileImageWrapper>? = null
)
