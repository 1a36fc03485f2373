/*
 * Orders sort options by the position of their label in the given list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.SortOption

class SortOptionComparator<T>(private val newOrderForLabels: List<String>) :
    Comparator<SortOption> {
    override fun compare(o1: SortOption, o2: SortOption): Int {
        // Labels missing from the list get -1 and sort first; for example, the order [A, B] puts C
        // before A.
        return compareValues(
            newOrderForLabels.indexOf(o1.label),
            newOrderForLabels.indexOf(o2.label),
        )
    }
}
