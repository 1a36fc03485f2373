/*
 * Builds an image URL string from a media content image. It picks one of three layouts based on
 * MIME type and source, and a null image yields an empty string.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.utils

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MediaContentImage

private const val HTTPS = "https://"
private const val ROOT_DOMAIN = ".a.bigcontent.io/v1/static/"
private const val END_ID = "?fmt=auto"
private const val ORANGE_LOGIC = "orangelogic"
private const val GIF_TYPE = "image/gif"

fun getContentImage(mediaImages: MediaContentImage?): String {
    if (mediaImages == null) return ""
    var mediaContentImage = HTTPS
    return if (mediaImages.mimeType == GIF_TYPE) {
        mediaContentImage + mediaImages.endpoint + ROOT_DOMAIN + mediaImages.name + END_ID
    } else {
        if (mediaImages.source == ORANGE_LOGIC) {
            mediaContentImage + mediaImages.defaultHost + mediaImages.endpoint
        } else {
            mediaContentImage += mediaImages.defaultHost

            "$mediaContentImage/i/${mediaImages.endpoint}/${mediaImages.name}"
        }
    }
}
