/*
 * Pairs an image's usage label with a url that stays reassignable.
 */
package com.valvirex.velmedex.data.home.browse.shop.deparments.model

data class ImageResponse (
    val usage: String,
    var url: String
)
