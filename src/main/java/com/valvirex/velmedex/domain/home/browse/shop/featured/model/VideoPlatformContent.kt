/*
 * Carries nullable video, overlay, alt-text and link fields for a video block, and keeps
 * fallbackImage as a raw Gson JsonElement that defaults to null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

import com.google.gson.JsonElement

data class VideoPlatformContent(
    val url: String?,
    val fallbackImage: JsonElement? = null,
    val video: VideoDetails?,
    val altText: String?,
    val svgOverlay: SvgOverlay?,
    val overlayAltText: String?,
    val link: Link?,
)
