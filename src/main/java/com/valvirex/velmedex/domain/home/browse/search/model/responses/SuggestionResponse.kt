/*
 * Carries one search suggestion: its query, its display text and its filter suggestions, all of
 * them nullable.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

import com.valvirex.velmedex.domain.home.browse.search.model.FilterAutoSuggestModel

data class SuggestionResponse(
    val query: String?,
    val displayQuery: String?,
    val filters: List<FilterAutoSuggestModel>?,
)
