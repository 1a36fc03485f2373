/*
 * Holds one pickup or shipping choice for a product; selected and isAvailable can change in place.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

data class ProductPickupOption(
    val title: String,
    val subtitle: String,
    var selected: Boolean = false,
    var isAvailable: Boolean = true,
    val shipAddress: String?,
    val shipAddressNotice: String? = null
)
