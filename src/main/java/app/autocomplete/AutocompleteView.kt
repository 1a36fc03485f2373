package app.autocomplete

import fj0.i_2
import io.constructor.data.model.autocomplete.AutocompleteResponse
import mvp.base.AlignmentModel

/**
 * Supplies query and term-selection input, and receives results, errors and clears.
 */
interface AutocompleteView : AlignmentModel {
    fun getSearchQuery(): i_2<String>
    fun getTermSelections(): i_2<Pair<String, Boolean>>
    fun showResults(response: AutocompleteResponse, groupsShownForFirstTerm: Int)
    fun showError(error: Throwable)
    fun clearResults()
}
