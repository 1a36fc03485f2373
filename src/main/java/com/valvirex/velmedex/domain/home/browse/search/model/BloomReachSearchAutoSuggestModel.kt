/*
 * Wraps an autosuggest response, replacing a missing found count with zero and missing products
 * with an empty list.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchAutoSuggestResponse
import com.valvirex.velmedex.domain.home.browse.search.model.responses.SuggestionResponse

class BloomReachSearchAutoSuggestModel(response: BloomReachSearchAutoSuggestResponse) {

    val found: Int? = response.found ?: 0
    /**
     * Unlike the other fields, suggestions stay null when the response has none.
     */
    val suggestions: List<SuggestionResponse>? = response.suggestions
    val products: List<Any> = response.products ?: emptyList()
}
