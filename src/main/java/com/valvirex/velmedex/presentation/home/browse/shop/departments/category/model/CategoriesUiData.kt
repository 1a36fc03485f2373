/*
 * Immutable holder pairing a department's name and optional image URL with its categories.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model

import androidx.annotation.Keep

@Keep
data class CategoriesUiData(
    val departmentName: String,
    val departmentImageUrl: String?,
    val categoriesList: List<ParentDepartmentCategoryData>
)
