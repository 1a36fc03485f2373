/*
 * Sorts FilterEntryModel items by label in reverse by passing the second argument first to
 * compareValues.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import java.util.Comparator

class LabelComparator<T> : Comparator <Any>{
    // Orders entries by label, descending.
    override fun compare(filter1: Any, filter2: Any): Int {
        // Both arguments are cast, so any element that is not a FilterEntryModel throws
        // ClassCastException.
        return compareValues((filter2 as FilterEntryModel).label, (filter1 as FilterEntryModel).label)
    }

}
