/*
 * Describes a hotspot: a required type plus an optional url, deeplink, category id and tracking
 * id, each defaulting to null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class ImageHotspotResponse(
    val type: String,
    val url: String? = null,
    val deeplink: String? = null,
    val categoryId: String? = null,
    val trackingId: String? = null
)
