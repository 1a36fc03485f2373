/*
 * Maps a filter entry to its display label, giving an empty string when the label is null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel

internal object FilterLabelSelector : (FilterEntryModel) -> CharSequence {
    override fun invoke(filterEntry: FilterEntryModel): CharSequence {
        return filterEntry.label ?: ""
    }
}
