/*
 * Holds one image crop with non-null fields, including its URL and pixel width and height.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class Crop(
    val id: String,
    val type: String,
    val legacyType: String,
    val url: String,
    val mediaType: String,
    val width: Int,
    val height: Int,
)
