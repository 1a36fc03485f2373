/*
 * Receives department filter entries from a flow and publishes them as the view model's department
 * tags, unless horizontal tags already exist.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

class DepartmentTagsCollector(private val viewModel: ProductListViewModel) :
    FlowCollector<Success<ArrayList<FilterEntryModel>>> {

    override suspend fun emit(value: Success<ArrayList<FilterEntryModel>>) {
        val departmentTags: ArrayList<FilterEntryModel> = value.value
        // Tags are published only when there are no horizontal tags and the list is non-empty.
        // Otherwise an empty list is set, but only when department tags are still null or empty,
        // so earlier tags are kept.
        if (viewModel._onHorizontalTags.value.isNullOrEmpty() && departmentTags.isNotEmpty()) {
            viewModel._onDepartmentTags.value = departmentTags
        } else if (viewModel.onDepartmentTags.value.isNullOrEmpty()) {
            viewModel._onDepartmentTags.value = arrayListOf()
        }
    }
}
