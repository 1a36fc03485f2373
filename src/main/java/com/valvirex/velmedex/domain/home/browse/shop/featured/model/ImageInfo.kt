/*
 * Wraps a single image endpoint that may be null, so an ImageInfo can exist without one.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class ImageInfo(
    val endpoint: String?
)
