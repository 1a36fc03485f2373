/*
 * Expandable parent category row whose children and expansion flag back an AlignmentModel.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model

import androidx.annotation.Keep
import expandable.AlignmentModel

@Keep
data class ParentDepartmentCategoryData(
    val id: String,
    val name: String,
    val children: List<DepartmentCategoryOptionsItem>,
    var isExpanded: Boolean = false,
    val deepLink: String? = null,
    val newDeepLink: String? = null,
    val expandedContentDescription: String,
    val collapsedContentDescription: String,
    val expandedActionText: String,
    val collapsedActionText: String
) : AlignmentModel<DepartmentCategoryOptionsItem> {
    /**
     * Returns the children list itself, not a copy.
     */
    override val childList: List<DepartmentCategoryOptionsItem>
        get() = children

    /**
     * Read on every access, so changing isExpanded also changes equals, hashCode and this value.
     */
    override val isInitiallyExpanded: Boolean
        get() = isExpanded
}
