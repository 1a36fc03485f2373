package browse.filter

/**
 * Reports a click on one entry of a filter list: onItemSelected with the running count of selected
 * entries, onItemDeselected with the entry alone. Both do nothing by default, so a listener
 * overrides only the one its list calls.
 */
interface FilterItemCallback<T> {
    fun onItemSelected(filterItem: T, selectedCount: Int) {}

    fun onItemDeselected(filterItem: T) {}
}
