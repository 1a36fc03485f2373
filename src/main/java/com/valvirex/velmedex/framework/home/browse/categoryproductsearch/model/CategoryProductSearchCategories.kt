/*
 * Holds category and subcategory ids and names with a ProductCC list; every field may be null.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model

data class CategoryProductSearchCategories (
    val categoryId: String?,
    val categoryName: String?,
    val subCategoryId: String?,
    val subCategoryName: String?,
    val ccList: List<ProductCC>?
        )
