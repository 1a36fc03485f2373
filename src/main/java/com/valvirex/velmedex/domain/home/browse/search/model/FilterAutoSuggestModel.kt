package com.valvirex.velmedex.domain.home.browse.search.model

/**
 * A department filter of an autosuggest entry; value is the department shown on its chip and
 * searched in.
 */
data class FilterAutoSuggestModel(
    val value: String?
)
