/*
 * Holds one pager entry, a media URL and a video flag; it is Serializable.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model

import java.io.Serializable

data class ProductViewPagerItem(
    val url: String,
    val isVideo: Boolean = false
) : Serializable
