/*
 * Size dimension whose name and sort order, unlike SizeDimension's, are non-null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class SizeDimensionList(
    val dimension: String,
    val sortOrder: Int
)
