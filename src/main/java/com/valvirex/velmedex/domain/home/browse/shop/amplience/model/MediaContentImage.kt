/*
 * Describes one media image by required id, name, endpoint, default host, source and MIME type.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class MediaContentImage(
    val id: String,
    val name: String,
    val endpoint: String,
    val defaultHost: String,
    val source: String,
    val mimeType: String
)
