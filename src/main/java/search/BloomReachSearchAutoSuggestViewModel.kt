/*
 * Fetches search suggestions for typed text and publishes them to observers. insert starts a
 * coroutine that builds optional params from the client id, the session id and the signed-in
 * customer id. It then passes the text and params to getSuggestions, which launches a second
 * coroutine that calls the use case. The only shared state is _suggestions, exposed read-only as
 * suggestions; each finished request writes one list to it.
 */
package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.browse.search.model.responses.SuggestionResponse
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomreachSearchAutoSuggestUseCase
import com.valvirex.velmedex.framework.home.browse.search.factory.params.ConstructorIoParams
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase

class BloomReachSearchAutoSuggestViewModel(
    private val bloomreachSearchAutoSuggestUseCase: BloomreachSearchAutoSuggestUseCase,
    private val accountUseCase: AccountUseCase
) : ViewModel() {

    private val _suggestions = SingleLiveEvent<List<SuggestionResponse>>()
    val suggestions: LiveData<List<SuggestionResponse>> get() = _suggestions

    private fun getSuggestions(searchString: String, params: ConstructorIoParams?) {
        viewModelScope.launch {
            when (val result = bloomreachSearchAutoSuggestUseCase.getSearchSuggestions(searchString, params)) {
                is Success -> {
                    _suggestions.value = result.value.suggestions
                }
                is Failure -> {
                    // An empty list is written instead of skipping the update, so observers drop
                    // the old suggestions when a request fails.
                    _suggestions.value = ArrayList()
                }
            }
        }
    }

    // Returns null when the client id or the session id is missing.
    private suspend fun prepareConstructorIoParams(
        constructorClientId: String?,
        constructorSessionId: Int?
    ): ConstructorIoParams? {
        // Example: id "abc" with session 7 gives params ("abc", "7", account id); an empty id or a
        // null session gives null, and the search still runs.
        return if (!constructorClientId.isNullOrEmpty() && constructorSessionId != null) {
            val stringSessionId = constructorSessionId.toString()
            val accountId = accountUseCase.getAuthCustomerIdOrEmpty()
            ConstructorIoParams(constructorClientId, stringSessionId, accountId)
        } else {
            null
        }
    }

    fun insert(searchText: String, clientID: String?, sessionID: Int?) =
        viewModelScope.launch {
            val params = prepareConstructorIoParams(clientID, sessionID)
            getSuggestions(searchText, params)
        }
}
