/*
 * Derives up to three size-tab button labels, and a single regular-size check, from an untyped
 * list that may hold filter size tabs or model size entries. isListItemType tests the element
 * type, and the private casting helpers return a typed list or null. Filter tabs take precedence
 * over model sizes.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.content.Context

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.FilterSizeTabModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size.ModelSizeUiModel

private const val COUNT_0 = 0
private const val MAX_TABS_ALLOWED = 3
private const val POSITION_0 = 0
private const val POSITION_1 = 1
private const val POSITION_2 = 2
private const val SIZE_1 = 1

fun List<*>.getButtonLabelTriple(context: Context): Triple<String?, String?, String?> {
    var buttonLabel1: String? = null
    var buttonLabel2: String? = null
    var buttonLabel3: String? = null

    var counter = 0
    val filterSizeModelList = this.getFilterSizeList()
    val pdpSizeModelList = this.geModelSizeList()

    // An empty list passes every element type test, so it takes this branch and yields three
    // nulls.
    if (filterSizeModelList != null) {
        // More than three tabs leaves all labels null, and the model size branch is not tried.
        if (filterSizeModelList.size <= MAX_TABS_ALLOWED) {
            filterSizeModelList.forEach {
                // Post-increment assigns the first, second and third item to the matching label in
                // order.
                when (counter++) {
                    POSITION_0 -> buttonLabel1 = it.getButtonLabelWithCount(context)
                    POSITION_1 -> buttonLabel2 = it.getButtonLabelWithCount(context)
                    POSITION_2 -> buttonLabel3 = it.getButtonLabelWithCount(context)
                }
            }
        }
    } else if (pdpSizeModelList != null && pdpSizeModelList.size <= MAX_TABS_ALLOWED) {
        pdpSizeModelList.forEach {
            when (counter++) {
                POSITION_0 -> buttonLabel1 = it.label
                POSITION_1 -> buttonLabel2 = it.label
                POSITION_2 -> buttonLabel3 = it.label
            }
        }
    }

    return Triple(buttonLabel1, buttonLabel2, buttonLabel3)
}

fun FilterSizeTabModel.getButtonLabelWithCount(context: Context): String {
    var buttonLabelWithCount: String = ""

    label?.let { label ->
        buttonLabelWithCount = if (selectedItems > COUNT_0) {
            context.getString(R.string.update_label_with_item_count_format, label, selectedItems)
        } else {
            label
        }
    }

    return buttonLabelWithCount
}

fun List<*>.isOneFilterSizeRegularButton(context: Context): Boolean {
    val filterSizeModelList = this.getFilterSizeList()

    filterSizeModelList?.let {
        // True only for exactly one tab whose label matches the regular size string, ignoring
        // case.
        if (it.size == SIZE_1) {
            val firstItem = it.firstOrNull()
            val label = firstItem?.label ?: return false

            return label.equals(
                context.getString(R.string.regular_size_filter),
                ignoreCase = true
            )
        }
    }

    return false
}

private fun List<*>.geModelSizeList(): List<ModelSizeUiModel>? {
    return if (isListItemType<ModelSizeUiModel>()) {
        this as List<ModelSizeUiModel>
    } else {
        null
    }
}

private fun List<*>.getFilterSizeList(): List<FilterSizeTabModel>? {
    return if (isListItemType<FilterSizeTabModel>()) {
        this as List<FilterSizeTabModel>
    } else {
        null
    }
}

/**
 * Checks every element, so any null element fails the test and an empty list returns true.
 */
inline fun <reified T> List<*>.isListItemType(): Boolean = all { it is T }
