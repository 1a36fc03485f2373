/*
 * Holds the mutable state of one product list, one MutableStateFlow per piece: result count,
 * department tags, filters, sort options, redirect and category name. Each flow starts with a
 * Success default, so collectors get a value at once. A data-class copy() shares these same flow
 * instances.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.RedirectModel
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import app.result.Success

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A negative start value keeps "no count received yet" apart from a real count of zero.
 */
private const val DEFAULT_TOTAL_RESULTS = -1

/**
 * The array lists start empty and the redirect starts with every field null.
 */
data class ProductListStateFlows(
    val totalResults: MutableStateFlow<Success<Int>> = MutableStateFlow(Success(DEFAULT_TOTAL_RESULTS)),

    val departmentTags: MutableStateFlow<Success<ArrayList<FilterEntryModel>>> =
        MutableStateFlow(Success(arrayListOf())),

    val filters: MutableStateFlow<Success<ArrayList<FilterModel>>> = MutableStateFlow(Success(arrayListOf())),

    val sortOptions: MutableStateFlow<Success<ArrayList<SortOption>>> = MutableStateFlow(Success(arrayListOf())),

    val redirectModel: MutableStateFlow<Success<RedirectModel>> = MutableStateFlow(
        Success(
            RedirectModel(
                null,
                null,
                null,
                null,
            ),
        ),
    ),

    val categoryName: MutableStateFlow<Success<String>> = MutableStateFlow(Success("")),
)
