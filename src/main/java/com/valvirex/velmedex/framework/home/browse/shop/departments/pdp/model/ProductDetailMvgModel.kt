package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Data model of the product detail from MVG.
 *
 * @property brand Brand
 * @property market Market
 * @property locale Locale
 * @property responseType Response Type
 * @property inputId Input Id
 * @property inputType Input Type
 * @property inputAlternateIds Input alternate Id
 * @property displayVariantKey Display variant key
 * @property customerChoices Customer choices
 * @property styles Styles
 * @property variants Variants
 * @property variantDefinition Variant definitions
 * @property colorVariants Color variants
 * @property metadata Metadata
 */
data class ProductDetailMvgModel(
    val brand: String?,
    val market: String?,
    val locale: String?,
    @SerializedName("response_type") val responseType: String?,
    @SerializedName("input_id") val inputId: String?,
    @SerializedName("input_type") val inputType: String?,
    @SerializedName("display_variant_key") val displayVariantKey: String?,
    @SerializedName("input_alternate_ids") val inputAlternateIds: AlternateIds?,
    @SerializedName("customer_choices") val customerChoices: Map<String, CustomerChoices>?,
    val styles: Map<String, Styles>?,
    val variants: Map<String, Variants>?,
    @SerializedName("variant_definition") val variantDefinition: List<VariantDefinition>?,
    @SerializedName("color_variants") val colorVariants: Map<String, Map<String, String>>?,
    val metadata: Metadata?
)
