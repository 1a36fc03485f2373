/*
 * Holds a position as optional x/y values or a coordinate list, plus a required type.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

data class Location (
    val x: Double? = null,
    val y: Double? = null,
    val coordinates: List<Double>? = null,
    val type: String
)
