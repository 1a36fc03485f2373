/*
 * Same flow as addFilterAndGetFilters, but uses addUniqueValueQueryParamToQueryFilters: a bare
 * department= param is skipped, then setStore and getFilters run when observed.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterQueryParam

fun ProductListViewModel.addUniqueValueFilterAndGetFilters(filterParam: FilterQueryParam): LiveData<Unit> = liveData {
    if (filterParam.param != "department=") {
        addUniqueValueQueryParamToQueryFilters(filterParam)
    }
    setStore()
    getFilters()
}
