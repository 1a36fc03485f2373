/*
 * Defines the callbacks for filter selection: one reports a chosen filter entry, the other reports
 * an entry together with the selector type picked for it.
 */
package filter.search

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.SelectorType

interface FilterSelectionListener {
    fun onFilterEntrySelected(selection: FilterEntryModel)
    fun onFilterEntrySelectorChosen(selection: FilterEntryModel, selectorType: SelectorType)
}
