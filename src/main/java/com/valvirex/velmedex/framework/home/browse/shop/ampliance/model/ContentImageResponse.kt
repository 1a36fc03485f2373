/*
 * Describes a content image: its media, alt text, optional variations, flip flags and chroma
 * settings.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class ContentImageResponse(
    val image: MediaContentImageResponse,
    val altText: String?,
    val variations: List<ImageVariationResponse>?,
    val fliph: Boolean?,
    val flipv: Boolean?,
    val enableChroma: Boolean?,
    val chromaQuality: Int?
)
