/*
 * Holds a nullable video URL nested inside video platform content.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class VideoDetails(
    val url: String?
)
