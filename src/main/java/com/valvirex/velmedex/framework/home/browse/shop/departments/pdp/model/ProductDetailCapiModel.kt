package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

/**
 * Product Detail Capi Data Model
 *
 * @property brand Brand
 * @property market Market
 * @property channel Channel
 * @property styles Styles
 * @property displayVariantKey Display Variant Key
 * @property allMultiVariantKeys All Multi Variant Keys
 * @property variantDefinitions Variant Definitions
 * @property colorVariants Color Variants
 * @property metadata Metadata
 * @property allStyleIds All Style Ids
 * @property inputId Input Id
 */
data class ProductDetailCapiModel(
    val brand: String? = null,
    val market: String? = null,
    val channel: String? = null,
    val styles: List<Style>,
    val displayVariantKey: String?,
    val allMultiVariantKeys: List<String>?,
    val variantDefinitions: List<VariantDefinition>? = null,
    val colorVariants: Map<String, Map<String, String>>? = null,
    val metadata: Metadata? = null,
    val allStyleIds: List<String>? = listOf(),
    val inputId: String? = null
)
