/*
 * Holds a carousel's name, discover category id and an optional show-price flag.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.model

import androidx.annotation.Keep

@Keep
data class CarouselInformation(
    val name: String,
    val discoverCategoryId: String,
    val showPrice: Boolean?
)
