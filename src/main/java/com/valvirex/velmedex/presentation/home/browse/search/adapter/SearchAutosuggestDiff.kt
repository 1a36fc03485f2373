/*
 * Tells DiffUtil how to compare autosuggest rows: a suggestion keeps its row when its query
 * matches and counts as unchanged only when the whole object is equal.
 */
package com.valvirex.velmedex.presentation.home.browse.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valvirex.velmedex.domain.home.browse.search.model.responses.SuggestionResponse

class SearchAutosuggestDiff : DiffUtil.ItemCallback<SuggestionResponse>() {

    override fun areItemsTheSame(oldItem: SuggestionResponse, newItem: SuggestionResponse): Boolean =
        oldItem.query == newItem.query

    override fun areContentsTheSame(oldItem: SuggestionResponse, newItem: SuggestionResponse): Boolean =
        oldItem == newItem
}
