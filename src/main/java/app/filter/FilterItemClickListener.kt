/*
 * Callback that receives the whole updated filter list and the chosen row's position.
 */
package app.filter

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel

interface FilterItemClickListener {
    fun onFilterSelected(items: List<FilterEntryModel>, position: Int)
}
