/*
 * Declares a suspending call that fetches search suggestions from URL parameters, typed with the
 * suggestion response and AuthError.
 */
package search.autosuggest

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchAutoSuggestResponse

interface SearchSuggestionsApi {
    suspend fun getSuggestions(urlParams: List<String>): Result<BloomReachSearchAutoSuggestResponse, AuthError>
}
