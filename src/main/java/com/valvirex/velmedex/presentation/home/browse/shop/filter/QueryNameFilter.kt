/*
 * Matches tags whose value equals the model's queryName; a null queryName is compared as an empty
 * string, so only empty-valued tags match.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel

internal class QueryNameFilter(private val model : FilterEntryModel) : Function1 <HorizontalFilterTag, Boolean> {
    override fun invoke(p1: HorizontalFilterTag): Boolean {
        return p1.value == (model.queryName ?: "")
    }

}
