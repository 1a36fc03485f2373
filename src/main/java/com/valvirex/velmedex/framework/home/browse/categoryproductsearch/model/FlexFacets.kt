/*
 * Holds flexible facet values for a category search, one String per facet such as rise, fit or
 * wash, which Gson fills from JSON keys matching the property names.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model

import com.google.gson.annotations.SerializedName

/**
 * Only filterByType is renamed: SerializedName makes Gson read and write it under the key type
 * instead of the property name.
 */
data class FlexFacets(
    val newStyle: String,
    val rise: String,
    val length: String,
    val sustainability: String,
    val performanceTechnology: String,
    val collection: String,
    val fit: String,
    val wash: String,
    val occasion: String,
    val warmthRating: String,
    val fabricMaterial: String,
    val collar: String,
    val sleeveLength: String,
    val details: String,
    val supportType: String,
    val legshape: String,
    val activity: String,
    val partnerBrand: String,
    val neckline: String,
    val pregnancyStage: String,
    val panelType: String,
    val gender: String,
    val packageQuantity: String,
    @SerializedName("type")
    val filterByType: String
)
