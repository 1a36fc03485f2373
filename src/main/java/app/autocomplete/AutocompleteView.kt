/*
 * Contract for an autocomplete screen. It exposes query text and term selections as Rx streams and
 * accepts results, errors or a clear request from whatever drives it.
 */
package app.autocomplete

import io.reactivex.Observable
import io.constructor.data.model.autocomplete.AutocompleteResponse
import mvp.base.AlignmentModel

interface AutocompleteView : AlignmentModel {
    fun getSearchQuery(): Observable<String>
    fun getTermSelections(): Observable<Pair<String, Boolean>>
    fun showResults(response: AutocompleteResponse, groupsShownForFirstTerm: Int)
    fun showError(error: Throwable)
    fun clearResults()
}
