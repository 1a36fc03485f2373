/*
 * Returns a new empty ArrayList of filter parent models on each call, so no two callers share one
 * list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.size

import com.valvirex.velmedex.domain.home.browse.search.model.FilterParentModel

import kotlin.jvm.internal.Lambda

internal object EmptyParentListProvider : Lambda<List<FilterParentModel>>(0), () -> List<FilterParentModel> {
    override fun invoke(): List<FilterParentModel> = ArrayList<FilterParentModel>()
}
