/*
 * Plain class, not a data class, so two options with equal fields compare unequal.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model

import androidx.annotation.Keep

@Keep
class DepartmentCategoryOptionsItem(
    val name: String,
    val id: String,
    val deepLink: String?,
    val newDeepLink: String?,
    val customUrl: String? = null
)
