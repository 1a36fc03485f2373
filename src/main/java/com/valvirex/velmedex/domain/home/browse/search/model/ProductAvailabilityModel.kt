package com.valvirex.velmedex.domain.home.browse.search.model

/**
 * ProductAvailabilityModel is a class to hold the data of availability response call.
 */
data class ProductAvailabilityModel(
    var sku: String,
    val style: Style,
    val barCode: String
)
