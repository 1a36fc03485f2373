/*
 * Builds a query parameter from a filter entry, then records it as a single-selection choice or as
 * an added filter before calling setStore and getFilters. The work runs inside a liveData block
 * when the result is observed, and it emits no value.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.SelectorType
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterQueryParam
import com.valvirex.common.utils.extensions.onNull

fun ProductListViewModel.addFilterAndGetFiltersToSelector(
    filter: FilterEntryModel,
    selectorType: SelectorType
): LiveData<Unit> = liveData {
    // When queryName is null, the first argument to onNull is null, and the param built from the
    // STYLE key is supplied as the second.
    FilterQueryParam(
        param = filter.queryName?.let { ParamsUtil.convertToParam(it, filter.value.orEmpty()) }.onNull(
            ParamsUtil.convertToParam(
                FilterKey.STYLE.id(),
                filter.value.orEmpty()
            )
        ),
        value = filter.value.orEmpty()
    ).run {
        if (param != "department=") {
            if (selectorType == SelectorType.SINGLE) {
                // Single selection passes the raw entry instead of the built param, so here the
                // param only feeds the department= check.
                addQueryParamToSingleSelectionQuery(filter)
            } else {
                addQueryParamToQueryFilters(this)
            }
        }
    }
    setStore()
    getFilters()
}
