/*
 * Describes one checkout line item as Gson reads it from JSON, with each property bound to a
 * snake_case key by @SerializedName. It nests a CompositeProductMetadata for variant details, and
 * carries the price alongside several separate discount amounts.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Only mergeType and markdownAmount are nullable with null defaults. Those defaults apply only
 * when the class is built from Kotlin code, because Gson has no no-argument constructor to use
 * here and fills missing keys with null, zero or false.
 */
data class CompositeProductData(
    @SerializedName("product_id")
    val productId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("category")
    val category: String,

    @SerializedName("style_id")
    val styleId: String,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("dralatix")
    val dralatix: Boolean,

    @SerializedName("product_size")
    val productSize: String,

    @SerializedName("product_page_type")
    val productPageType: String,

    @SerializedName("product_color")
    val productColor: String,

    @SerializedName("product_fit")
    val productFit: String,

    @SerializedName("primary_category_name")
    val primaryCategoryName: String,

    @SerializedName("merge_type")
    val mergeType: String? = null,

    @SerializedName("price")
    val price: Double,

    @SerializedName("markdown_amount")
    val markdownAmount: Double? = null,

    @SerializedName("metadata")
    val metadata: CompositeProductMetadata,

    @SerializedName("sku")
    val sku: String,

    @SerializedName("product_order_level_discount")
    val productOrderLevelDiscount: Double,

    @SerializedName("product_line_and_brand_discount")
    val productLineAndBrandDiscount: Double,

    @SerializedName("product_plcc_level_discount")
    val productPlccLevelDiscount: Double,

    @SerializedName("product_pwp_level_discount")
    val productPwpLevelDiscount: Double,

    @SerializedName("product_unit_price_discount")
    val productUnitPriceDiscount: Double
)
