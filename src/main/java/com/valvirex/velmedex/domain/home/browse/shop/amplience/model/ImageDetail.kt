/*
 * Wraps a single required, non-null MediaContentImage.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class ImageDetail(
    val image: MediaContentImage
)
