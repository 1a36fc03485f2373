/*
 * Describes a media image by id, name, endpoint, default host, source and MIME type, all required
 * strings.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MediaContentImageResponse(
    val id: String,
    val name: String,
    val endpoint: String,
    val defaultHost: String,
    val source: String,
    val mimeType: String
)
