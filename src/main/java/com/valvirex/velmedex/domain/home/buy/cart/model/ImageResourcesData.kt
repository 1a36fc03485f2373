/*
 * Wraps one list of image resources, held under the field zero.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class ImageResourcesData(
    val zero: List<ImageResourceData>
)
