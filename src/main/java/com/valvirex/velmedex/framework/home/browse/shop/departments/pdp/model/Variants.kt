/*
 * Carries a product's variant data that Gson reads from snake_case JSON keys: inventory status,
 * price, two size dimensions each with a label and list, and customer choices in a map keyed by
 * string.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves that field null.
 */
data class Variants(
    @SerializedName("default_customer_choice_id")
    val defaultCustomerChoiceId: String?,
    @SerializedName("review_id")
    val reviewId: String?,
    @SerializedName("inventory_status")
    val inventoryStatus: String?,
    val price: MvgPrice?,
    @SerializedName("size_dimension1_label")
    val sizeDimension1Label: String?,
    @SerializedName("size_dimension1_list")
    val sizeDimension1List: List<SizeDimension>?,
    @SerializedName("size_dimension2_label")
    val sizeDimension2Label: String?,
    @SerializedName("size_dimension2_list")
    val sizeDimension2List: List<SizeDimension>?,
    @SerializedName("customer_choices")
    val customerChoices: Map<String, CustomerChoices>?
)
