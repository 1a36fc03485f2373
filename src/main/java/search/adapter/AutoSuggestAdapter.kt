/*
 * Feeds a RecyclerView of search suggestions, choosing for each row between a plain suggestion row
 * and a department row. updateSuggestions stores the list, the query and a flag. getItemCount and
 * binding read that stored list, not the ListAdapter's submitted list. onCreateViewHolder builds
 * the holder for the view type and gives each kind its own click callback. onBindViewHolder then
 * binds plain rows with the current query and department rows with their filters.
 */
package search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflateLayout
import com.valvirex.velmedex.domain.home.browse.search.model.FilterAutoSuggestModel
import com.valvirex.velmedex.domain.home.browse.search.model.responses.SuggestionResponse
import com.valvirex.mobile.bananarepublic.R
import search.SearchSuggestionType
import search.suggest.DepartmentSuggestionViewHolder
import search.suggest.SearchSuggestionViewHolder

class AutoSuggestAdapter(
    private val onSearchByDepartment: (String, String, SearchSuggestionType) -> Unit,
    private val onSearchSuggestedClick: (String, String, SearchSuggestionType) -> Unit,
    private val isAutoSuggestionDepartment: Boolean
) : ListAdapter<SuggestionResponse, RecyclerView.ViewHolder>(ArrangementModel()) {
    private var suggestions = listOf<SuggestionResponse>()
    private var currentQuery = ""
    private var hasNewResults = false

    /**
     * Only replaces the stored state and sets hasNewResults; no change notification is sent here,
     * so rows show the new data when the RecyclerView next binds them.
     */
    fun updateSuggestions(newQuery: String, newSuggestedSearches: List<SuggestionResponse>) {
        suggestions = newSuggestedSearches
        currentQuery = newQuery
        hasNewResults = true
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun getItemViewType(position: Int): Int {
        val showDepartments: List<FilterAutoSuggestModel>? = suggestions[position].filters
        // A department row needs the department flag and at least two filters. For example, a
        // suggestion with one filter gets VIEW_TYPE_NORMAL, and so does every suggestion when the
        // flag is false.
        return if (showDepartments.isNullOrEmpty() || !isAutoSuggestionDepartment || showDepartments.size <= 1) {
            VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_DEPARTMENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            (holder as SearchSuggestionViewHolder).bind(suggestions[position], currentQuery)
        } else {
            val departments: List<FilterAutoSuggestModel>? = suggestions[position].filters
            if (departments != null && departments.size > 1) {
                // hasNewResults is reset after the first department row bound since the last
                // update, so only that one holder has its old filters cleared.
                if (hasNewResults) {
                    (holder as DepartmentSuggestionViewHolder).clearFilters()
                    hasNewResults = false
                }
                (holder as DepartmentSuggestionViewHolder).bind(suggestions[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            SearchSuggestionViewHolder(
                parent.inflateLayout(R.layout.item_search_autosuggest),
                onSearchSuggestedClick
            )
        } else {
            DepartmentSuggestionViewHolder(
                parent.inflateLayout(R.layout.item_search_autosuggest_departments),
                onSearchByDepartment
            )
        }
    }

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_DEPARTMENT = 2
    }
}
