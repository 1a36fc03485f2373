/*
 * Listener contract for reacting when one filter category is picked.
 */
package browse.filter

interface FilterEntryCallback {
    fun onFilterEntrySelected(filter: FilterCategory)
}
