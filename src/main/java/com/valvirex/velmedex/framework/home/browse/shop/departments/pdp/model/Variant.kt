/*
 * Holds one product variant as an immutable value: identifiers, size-dimension labels and lists,
 * inventory status, date strings, pricing, rating and customer choices.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

/**
 * Equality and copy cover every property, including isSelected, so two variants differing only in
 * selection are unequal. Dimension 1 is always required, while dimension 2 may be null. Dates stay
 * raw strings with no parsing.
 */
data class Variant(
    val variantId: String,
    val variantNumber: String,
    val variantSortOrder: Int? = null,
    val variantName: String,
    val defaultCustomerChoiceId: String?,
    val inventoryStatus: String?,
    val sizeLabel: String? = null,
    val nonSizeSelectorLabelName: String? = null,
    val sizeDimension1LabelName: String,
    val sizeDimension2LabelName: String?,
    val sizeDimension1List: List<SizeDimensionList>,
    val sizeDimension2List: List<SizeDimensionList>?,
    val isOnlineExclusive: Boolean = false,
    val styleNumber: String? = null,
    val styleDescription: String,
    val dralatixExclusionStartDate: String? = null,
    val dralatixExclusionEndDate: String? = null,
    val lifeCycleStatus: String? = null,
    val effectiveStartDate: String? = null,
    val effectiveEndDate: String? = null,
    val copyHeaders: List<CopyHeader>? = null,
    val marketingFlags: List<MarketingFlags>?,
    val rating: Rating? = null,
    val price: Price? = null,
    val customerChoices: List<CustomerChoice>,
    val isSelected: Boolean = false
)
