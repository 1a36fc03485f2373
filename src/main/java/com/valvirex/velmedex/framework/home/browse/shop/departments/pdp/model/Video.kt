/*
 * Describes one video with its sequence number, URL, types, thumbnail and an Image, and no field
 * accepts null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class Video(
    val sequenceNumber: Int,
    val id: String,
    val type: String,
    val url: String,
    val mediaType: String,
    val thumbnailImageUrl: String,
    val thumbnailImageType: String,
    val image: Image
)
