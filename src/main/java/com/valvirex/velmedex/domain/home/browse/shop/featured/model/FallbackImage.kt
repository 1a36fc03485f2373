/*
 * Describes a fallback image: a required endpoint wrapper plus an optional URL and optional size
 * dimensions.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Dimension

data class FallbackImage(
    val image: ImageInfo,
    val url: String?,
    val dimensions: List<Dimension>?
)
