/*
 * Turns a selected DepartmentModel into CategoriesUiData for an expandable category list. Each
 * direct child becomes a parent row, with its own children as option items and localized
 * accessibility strings resolved through a weakly held Context. The first row starts expanded when
 * it is the only row or when its name matches an ExpandExceptions entry. The hero image URL is
 * picked from the department's images, and a separate method records the last selected parent
 * position.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.Usage
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.CategoriesUiData
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.DepartmentCategoryOptionsItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.ParentDepartmentCategoryData
import java.lang.ref.WeakReference

class DepartmentCategoryUiMapper(context: Context) {
    /**
     * A WeakReference means this mapper does not keep the Context from being garbage-collected,
     * and every string lookup goes through it.
     */
    private val contextRef = WeakReference(context)
    private var lastParentSelected = 0

    fun toCategoriesUiData(selectedDepartment: DepartmentModel): CategoriesUiData {
        val categories = mutableListOf<ParentDepartmentCategoryData>()
        // A null children list produces no rows, so categories stays empty and the expand rule
        // below is skipped.
        selectedDepartment.children?.forEach { items ->
            val categoryName = items.name
            categories += ParentDepartmentCategoryData(
                    id = items.id,
                    name = categoryName,
                    children = getChildCategoriesList(items),
                    deepLink = items.deepLink,
                    newDeepLink = items.newDeepLink,
                    expandedContentDescription = contextRef.getStringOrEmpty(
                            R.string.text_departments_accessibility_expanded,
                            categoryName
                    ),
                    collapsedContentDescription = contextRef.getStringOrEmpty(
                            R.string.text_departments_accessibility_collapsed,
                            categoryName
                    ),
                    expandedActionText = contextRef.getStringOrEmpty(
                            R.string.text_departments_accessibility_action_expand
                    ),
                    collapsedActionText = contextRef.getStringOrEmpty(
                            R.string.text_departments_accessibility_action_collapse
                    )
            )
        }
        // Example: a single row always expands whatever its name. With three rows, the first
        // expands only if it is named "Categories" or "activities" in any letter case. An empty
        // list is returned with nothing expanded.
        if (categories.isNotEmpty() &&
                (categories.size == MIN_CATEGORIES_SIZE || isExpandedException(categories[FIRST_CATEGORY_POSITION].name))) {
            categories[FIRST_CATEGORY_POSITION].isExpanded = true
        }

        return CategoriesUiData(
                departmentName = selectedDepartment.name,
                departmentImageUrl = selectedDepartment.images.firstOrNull {
                    it.usage == Usage.HERO_IMAGE
                }?.url,
                categoriesList = categories
        )
    }

    private fun getChildCategoriesList(items: DepartmentModel): List<DepartmentCategoryOptionsItem> {
        // A parent with null children gets an empty option list rather than null.
        return items.children?.map {
            DepartmentCategoryOptionsItem(
                    name = it.name,
                    id = it.id,
                    deepLink = it.deepLink,
                    newDeepLink = it.newDeepLink,
                    customUrl = it.customUrl
            )
        } ?: listOf()
    }

    /**
     * Compares the name against the enum constant names, ignoring case. A null name matches
     * nothing, because a non-null String's equals returns false for a null argument.
     */
    private fun isExpandedException(name: String?): Boolean {
        return ExpandExceptions.entries.any { exception ->
            exception.name.equals(
                    name,
                    ignoreCase = true
            )
        }
    }

    /**
     * Stores the given position and returns the same value.
     */
    fun updateLastSelectedParent(parentPosition: Int): Int {
        lastParentSelected = parentPosition
        return lastParentSelected
    }

    /**
     * Constant names that force the first category open even when several categories exist.
     */
    enum class ExpandExceptions {
        CATEGORIES, ACTIVITIES
    }
}

private const val FIRST_CATEGORY_POSITION = 0
private const val MIN_CATEGORIES_SIZE = 1
