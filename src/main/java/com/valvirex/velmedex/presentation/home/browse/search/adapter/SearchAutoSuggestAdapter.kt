/*
 * Lists search suggestions in two row layouts. The plain suggestion row is bound together with the
 * typed query. The department row is used only when department suggestions are enabled and the
 * suggestion carries more than one filter. The adapter keeps its own list and query from setData
 * and sizes itself by that list, not by ListAdapter's current list. A new-data flag makes the
 * first department row bound after each setData reset its departments.
 */
package com.valvirex.velmedex.presentation.home.browse.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.responses.SuggestionResponse
import com.valvirex.velmedex.presentation.home.browse.search.SearchTypeAnalytic
import com.valvirex.velmedex.presentation.home.browse.search.viewholder.SearchAutoSuggestDepartmentViewHolder
import com.valvirex.velmedex.presentation.home.browse.search.viewholder.SearchAutoSuggestViewHolder
import com.valvirex.common.ui.extensions.inflate

class SearchAutoSuggestAdapter(
    private val onSearchByDepartment: (String, String, SearchTypeAnalytic) -> Unit,
    private val onSearchSuggestedClick: (String, String, SearchTypeAnalytic) -> Unit,
    private val isAutoSuggestionDepartment: Boolean
) : ListAdapter<SuggestionResponse, RecyclerView.ViewHolder>(SearchAutosuggestDiff()) {

    private var autoSuggestedSearches = listOf<SuggestionResponse>()
    private var searchQuery: String = ""
    /**
     * Set by setData and cleared by the first department row bound afterwards, so only that one
     * holder resets its departments per update.
     */
    private var isNewData = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AUTOSUGGEST_SEARCH_VIEW_TYPE -> SearchAutoSuggestViewHolder(
                parent.inflate(R.layout.item_search_autosuggest),
                onSearchSuggestedClick
            )
            else -> SearchAutoSuggestDepartmentViewHolder(
                parent.inflate(R.layout.item_search_autosuggest_departments),
                onSearchByDepartment
            )
        }
    }

    override fun getItemCount(): Int {
        return autoSuggestedSearches.size
    }

    /**
     * With isAutoSuggestionDepartment on, two or more filters give the department type. Null,
     * empty or single filters give the plain type.
     */
    override fun getItemViewType(position: Int): Int {
        val filters = autoSuggestedSearches[position].filters
        return if (!isAutoSuggestionDepartment) {
            AUTOSUGGEST_SEARCH_VIEW_TYPE
        } else if (!filters.isNullOrEmpty() && filters.size > 1) {
            AUTOSUGGEST_DEPARTMENT_VIEW_TYPE
        } else {
            AUTOSUGGEST_SEARCH_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            AUTOSUGGEST_SEARCH_VIEW_TYPE -> {
                (holder as SearchAutoSuggestViewHolder)
                    .bind(autoSuggestedSearches[position], searchQuery)
            }
            else -> {
                val autoSuggestHolder = autoSuggestedSearches[position]
                val size = autoSuggestHolder.filters?.size ?: 0
                if (size > 1) {
                    if (isNewData) {
                        (holder as SearchAutoSuggestDepartmentViewHolder).resetDepartments()
                        isNewData = false
                    }

                    (holder as SearchAutoSuggestDepartmentViewHolder)
                        .bind(autoSuggestedSearches[position])
                }
            }
        }
    }

    /**
     * Only stores the values and sets isNewData. It makes no notify call, so rows show the new
     * data the next time they are bound.
     */
    fun setData(newQuery: String, newSuggestedSearches: List<SuggestionResponse>) {
        autoSuggestedSearches = newSuggestedSearches
        searchQuery = newQuery
        isNewData = true
    }
}

private const val AUTOSUGGEST_SEARCH_VIEW_TYPE = 1

private const val AUTOSUGGEST_DEPARTMENT_VIEW_TYPE = 2
