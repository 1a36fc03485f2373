/*
 * Adds every horizontal tag as a query parameter, with isBloomReach passed to each tag key's
 * getParam, then calls setStore and getFilters once, after the loop.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterQueryParam
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag

fun ProductListViewModel.addFiltersAndGetFilters(
    horizontalFilterTags: List<HorizontalFilterTag>,
    isBloomReach: Boolean
): LiveData<Unit> = liveData {
    // Tags are added in list order, and unlike the single-filter paths no department= check is
    // made.
    horizontalFilterTags.forEach { filterTag ->
        addQueryParamToQueryFilters(
            FilterQueryParam(
                filterTag.filterKey.getParam(filterTag, isBloomReach),
                filterTag.value
            )
        )
    }
    setStore()
    getFilters()
}
