/*
 * Holds two x and two y integer values, all required.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class CoordinatesResponse(
    val x1: Int,
    val x2: Int,
    val y1: Int,
    val y2: Int
)
