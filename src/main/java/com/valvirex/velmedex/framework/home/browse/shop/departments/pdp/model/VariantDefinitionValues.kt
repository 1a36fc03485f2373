/*
 * Describes one value of a variant, reading variantNumber from the JSON key variant_number; only
 * isAvailableToSelect is mutable after creation.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class VariantDefinitionValues(
    val id: String?,
    val name: String?,
    @SerializedName("variant_number")
    val variantNumber: String?,
    val default: Boolean = false,
    val isSelected: Boolean = false,
    var isAvailableToSelect: Boolean = false
)
