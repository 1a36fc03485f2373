/*
 * Holds one customer choice from a product detail response as Gson reads it. Each @SerializedName
 * maps a snake_case JSON key onto a camelCase property, while properties without the annotation
 * (description, backorderable, images, videos, badges, price and skus) are matched by their own
 * names. Nearly every field is nullable, so a key missing from the JSON leaves that property null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Four flags are non-null Booleans with a default of false: backorderable, onlineExclusive,
 * dralatixEligible and finalSale. By contrast, retailExclusive is a nullable String, and skus is the
 * only list declared non-null.
 */
data class CustomerChoices(
    @SerializedName("style_id")
    val styleId: String?,
    @SerializedName("customer_choice_id")
    val customerChoiceId: String?,
    @SerializedName("alternate_ids")
    val alternateIds: AlternateIds?,
    val description: String?,
    @SerializedName("sort_order")
    val sortOrder: Int?,
    @SerializedName("season_code")
    val seasonCode: String?,
    @SerializedName("season_year")
    val seasonYear: String?,
    @SerializedName("color_palette_season_code")
    val colorPaletteSeasonCode: String?,
    @SerializedName("color_palette_season_year")
    val colorPaletteSeasonYear: String?,
    val backorderable: Boolean = false,
    @SerializedName("online_exclusive")
    val onlineExclusive: Boolean = false,
    @SerializedName("retail_exclusive")
    val retailExclusive: String?,
    @SerializedName("dralatix_eligible")
    val dralatixEligible: Boolean = false,
    @SerializedName("final_sale")
    val finalSale: Boolean = false,
    @SerializedName("return_type_code")
    val returnTypeCode: String?,
    @SerializedName("vendor_details")
    val vendorDetails: VendorDetails?,
    @SerializedName("po_details")
    val poDetails: String?,
    @SerializedName("search_color")
    val searchColor: SearchColor?,
    val images: List<Images>?,
    val videos: List<Videos>?,
    @SerializedName("marketing_flags")
    val marketingFlags: ArrayList<MvgMarketingFlags>?,
    val badges: List<Badges>?,
    @SerializedName("inventory_status")
    val inventoryStatus: String?,
    val price: MvgPrice?,
    val skus: List<Skus>
)
