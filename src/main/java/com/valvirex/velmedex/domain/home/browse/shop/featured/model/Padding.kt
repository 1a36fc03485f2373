/*
 * Holds a single nullable mobile padding value as an Int.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Padding(
    val mobile: Int?
)
