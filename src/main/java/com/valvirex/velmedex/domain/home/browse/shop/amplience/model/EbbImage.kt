/*
 * Holds an image and its tap target; every field except dimensions defaults to null, so dimensions
 * must always be passed.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class EbbImage(
    val url: String? = null,
    val dimensions: List<ImageDimension>?,
    val onTapUrl: String? = null,
    val tapUrlType: String? = null,
    val deeplink: String? = null,
    val categoryId: String? = null,
    val trackingId: String? = null,
)
