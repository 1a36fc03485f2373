/*
 * Listener contract that receives a whole list of filter categories.
 */
package browse.filter

interface FilterListCallback {
    fun onFilterListChanged(filterList: List<FilterCategory>)
}
