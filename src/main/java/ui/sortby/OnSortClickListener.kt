/*
 * Callback receiving the full sort list and the newly selected position.
 */
package ui.sortby

import com.valvirex.velmedex.domain.home.browse.search.model.SortOption

fun interface OnSortClickListener {
    fun onSortSelected(sortOption: List<SortOption>, position: Int)
}
