/*
 * Adds one filter parameter, skipping the bare "department=" value, then calls setStore and
 * getFilters inside a liveData block that runs once observed and never emits.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterQueryParam

fun ProductListViewModel.addFilterAndGetFilters(filterParam: FilterQueryParam): LiveData<Unit> = liveData {
    if (filterParam.param != "department=") {
        addQueryParamToQueryFilters(filterParam)
    }
    setStore()
    getFilters()
}
