/*
 * Removes each cleared tag from both filterQueryParams and filterQueryParamsBeforeApply, then
 * refreshes with getFilters. Unlike the add paths, setStore is not called, and an empty list only
 * triggers getFilters.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag

import java.util.LinkedList

fun ProductListViewModel.clearCategoryFiltersAndGetFilters(clearedFilters: LinkedList<HorizontalFilterTag>): LiveData<Unit> = liveData {

    clearedFilters.forEach {
        removeFilterParam(filterQueryParams, it)
        removeFilterParam(filterQueryParamsBeforeApply, it)
    }
    getFilters()
}
