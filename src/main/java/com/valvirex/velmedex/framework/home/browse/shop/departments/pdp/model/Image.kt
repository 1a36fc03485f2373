/*
 * Holds one product image with its placement, optional original media, and crops.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class Image(
    val sequenceNumber: Int,
    val legacyPlacement: String,
    val pristineUrl: String?,
    val pristineMediaType: String?,
    val crops: List<Crop>
)
