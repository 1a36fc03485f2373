/*
 * Returns a new empty ArrayList of filter size tab models on each call, so no two callers share
 * one list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.size

import com.valvirex.velmedex.domain.home.browse.search.model.FilterSizeTabModel

import kotlin.jvm.internal.Lambda

internal object EmptySizeTabListProvider : Lambda<List<FilterSizeTabModel>>(0), () -> List<FilterSizeTabModel> {
    override fun invoke(): List<FilterSizeTabModel> = ArrayList<FilterSizeTabModel>()
}
