/*
 * Holds one product style from a product detail JSON response, filled by Gson. Each
 * @SerializedName maps a snake_case JSON key onto a camelCase property. Fields without the
 * annotation (description, rating) must match their JSON key exactly. Nested objects such as
 * AlternateIds, MvgRating and MvgMerchandiseHierarchy are parsed into their own model types.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class by reflection, not through its constructor, so Kotlin default values do
 * not supply missing keys. Even so, an absent boolean reads as false and an absent Int? or object
 * reads as null, which matches the declared defaults. Every reference property is nullable, so
 * callers must handle null for any key the response omits. In reviewSummaries, a key may be
 * present with a null Default value.
 */
data class Styles(
    @SerializedName("style_id") val styleId: String?,
    @SerializedName("primary_style_id") val primaryStyleId: String?,
    @SerializedName("style_merge") val styleMerge: Boolean = false,
    val description: String?,
    @SerializedName("copy_headers") val copyHeaders: List<CopyHeader>?,
    @SerializedName("marketing_flags") val marketingFlags: ArrayList<MvgMarketingFlags>?,
    @SerializedName("alternate_ids") val alternateIds: AlternateIds?,
    @SerializedName("customer_choice_label") val customerChoiceLabel: String?,
    @SerializedName("one_size_dimension_label") val oneSizeDimensionLabel: String?,
    @SerializedName("two_size_dimension_label1") val twoSizeDimensionLabel1: String?,
    @SerializedName("two_size_dimension_label2") val twoSizeDimensionLabel2: String?,
    @SerializedName("excluded_from_promotion") val excludedFromPromotion: Boolean = false,
    @SerializedName("free_shipping") val freeShipping: Boolean = false,
    @SerializedName("gift_card") val giftCard: Boolean = false,
    @SerializedName("gift_wrap_available") val giftWrapAvailable: Boolean = false,
    @SerializedName("hazardous_material") val hazardousMaterial: Boolean = false,
    @SerializedName("international_shippable") val internationalShippable: Boolean = false,
    @SerializedName("merged_style") val mergedStyle: Boolean = false,
    @SerializedName("water_resistant") val waterResistant: Boolean = false,
    @SerializedName("max_order_quantity") val maxOrderQuantity: Int? = null,
    @SerializedName("merchandise_hierarchy") val merchandiseHierarchy: MvgMerchandiseHierarchy?,
    @SerializedName("merchandise_type") val merchandiseType: String?,
    @SerializedName("primary_category_id") val primaryCategoryId: String?,
    @SerializedName("primary_category_name") val primaryCategoryName: String?,
    @SerializedName("product_page_max_quantity") val productPageMaxQuantity: Int?,
    val rating: MvgRating?,
    @SerializedName("review_summaries") val reviewSummaries: Map<String, Default?>?,
    @SerializedName("show_seller_name") val showSellerName: Boolean = false,
    @SerializedName("size_chart_id") val sizeChartId: String?,
    @SerializedName("size_label") val sizeLabel: String?,
    @SerializedName("tax_code") val taxCode: String?,
    @SerializedName("web_product_type") val webProductType: String?
)
