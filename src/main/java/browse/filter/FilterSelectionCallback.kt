/*
 * Listener taking a filter string, an Int and a sort flag defaulting false.
 */
package browse.filter

interface FilterSelectionCallback {
    fun onFilterSelected(filter: String, selectedFilters: Int, isSortBy: Boolean = false)
}
