/*
 * Variant key is required; variantGroupId defaults to null when not given.
 */
package com.valvirex.velmedex.data.home.buy.model

data class ProductMetadataResponse(
    val variantGroup: Boolean,
    val variantGroupId: String? = null,
    val variantKey: String
)
