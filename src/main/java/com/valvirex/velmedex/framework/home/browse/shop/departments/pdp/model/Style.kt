/*
 * Holds one style's full set of attributes as an immutable data class: identifiers, flags,
 * quantity limits, size-dimension label names, copy headers, price, variants and review data. The
 * review snippet and summary are domain-layer types held directly, while the other nested types
 * are used as they stand. As a data class it gets structural equals, hashCode and a shallow copy
 * over every property, lists included.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSummary

/**
 * Callers must always pass styleNumber, styleDescription, mergeType, isGiftCard, both quantity
 * limits, sizeChartId, isExcludedFromPromotion, isMergedStyle, webProductType, the four label
 * names, copyHeaders, price and variants. mergeType and price accept null but have no default. All
 * other properties default to null or false, so an omitted flag reads as false rather than
 * unknown.
 */
data class Style(
    val styleNumber: String,
    val legacyStyleNumber: String? = null,
    val universalStyleNumber: String? = null,
    val primaryStyleNumber: String? = null,
    val styleDescription: String,
    val mergedStyles: List<String>? = null,
    val mergeType: String?,
    val lifeCycleStatus: String? = null,
    val taxCode: String? = null,
    val isOnlineExclusive: Boolean = false,
    val isOnSale: Boolean = false,
    val isOnClearance: Boolean = false,
    val isHazardousMaterial: Boolean = false,
    val isImported: Boolean = false,
    val isGiftwrappable: Boolean = false,
    val isWaterResistant: Boolean = false,
    val isInternationalShippable: Boolean = false,
    val isNew: Boolean = false,
    val isGiftCard: Boolean,
    val productPageMaxQuantity: Int,
    val maxOrderQuantity: Int,
    val primaryCategory: PrimaryCategory? = null,
    val primaryCategoryId: String? = null,
    val primaryCategoryName: String? = null,
    val fabricContent: List<String>? = null,
    val defaultVariantId: String? = null,
    val defaultVariantNumber: String? = null,
    val isActive: Boolean = false,
    val sizeChartId: String,
    val merchandiseType: String? = null,
    val isBackorderable: Boolean = false,
    val isExcludedFromPromotion: Boolean,
    val showSellerName: Boolean = false,
    val isFreeShipping: Boolean = false,
    val isMergedStyle: Boolean,
    val merchandiseHierarchy: MerchandiseHierarchy? = null,
    val vendorStyleCode: String? = null,
    val vendorStyleNumber: String? = null,
    val sizeLabel: String? = null,
    val webProductType: String,
    val nonSizeSelectorLabelName: String,
    val oneSizeDimensionLabelName: String,
    val twoSizeDimensionLabel1Name: String,
    val twoSizeDimensionLabel2Name: String,
    val inventoryStatus: String? = null,
    val copyHeaders: List<CopyHeader>,
    val productTags: List<ProductTag>? = null,
    val flammabilityWarnings: String? = null,
    val careInstructions: String? = null,
    val price: Price?,
    val variants: List<Variant>,
    val review: ReviewSnippet? = null,
    val reviewSummary: ReviewSummary? = null
)
