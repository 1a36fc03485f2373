/*
 * Produces the web hierarchy path for analytics. It joins a lowercased brand code, the fixed
 * browse segment, and any non-null category, subcategory and subcategory id with colons.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.model

private const val BROWSE = "browse"
private const val COLON = ":"

data class WebHierarchyAnalyticsModel(
    /**
     * brand code Eg gp,br,on,at,gl
     */
    val brandCode: String,

    /**
     * CategoryName: Eg men, woman, kids, sale
     */
    val categoryName: String?,

    /**
     * Sub category Name: Eg jeans, downjaust
     */
    val subcategoryName: String?,

    /**
     * Sub category id
     */
    val subCategoryId: String?,
) {

    /**
     * Computed on every read. Only the brand code is lowercased; for example, GP, men, null and
     * 123 give gp:browse:men:123.
     */
    val webHierarchy: String
        get() = buildString {
            append(brandCode.lowercase())
            append(COLON)
            append(BROWSE)
            // Each optional level is checked on its own, so a null category does not stop later
            // levels from being appended.
            if (categoryName != null) {
                append(COLON)
                append(categoryName)
            }
            if (subcategoryName != null) {
                append(COLON)
                append(subcategoryName)
            }

            if (subCategoryId != null) {
                append(COLON)
                append(subCategoryId)
            }
        }
}
