/*
 * Maps info tab titles to fixed groups. Declaration order sets each group's ordinal, which
 * TabsInfoOrderComparator uses as its sort key, so reordering the entries changes the tab order.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.productdetails

@Suppress("ktlint:standard:filename")
internal enum class FoundationDetailInfoGroup(
    val title: Set<String>,
    val canExpand: Boolean = true,
) {
    PRODUCT_DETAILS(setOf("Product Details")),
    SIZE_AND_FIT(setOf("Fit + Sizing", "Fit & Sizing")),
    FABRIC_AND_CARE(setOf("Fabric & Care", "Fabric + Care", "Materials & Care")),
    DIMENSIONS(setOf("Dimensions")),
    SHIPPING_AND_RETURNS(setOf("Shipping & Returns")),
    /**
     * This is the only group built with canExpand set to false; all the others keep the default of
     * true.
     */
    ASSEMBLY_INSTRUCTIONS(setOf("Assembly Instructions"), canExpand = false),
    REVIEWS(setOf("Reviews")),
    ANY(setOf("Any")),
    ;

    companion object {
        fun getInfoGroupByTitle(title: String): FoundationDetailInfoGroup =
            entries.firstOrNull {
                // Matching lowercases both sides, so a title such as fabric + care finds
                // FABRIC_AND_CARE. A title that appears in no set returns ANY.
                it.title.map { entryTitle -> entryTitle.lowercase() }.contains(title.lowercase())
            } ?: ANY
    }
}
