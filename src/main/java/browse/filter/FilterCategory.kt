package browse.filter

/**
 * One row of the filter list: the facet id and name, the selected values joined for display and
 * how many are selected.
 */
data class FilterCategory(
    val filterId: String,
    val filterName: String,
    val selectedFilters: String? = null,
    val selectedFiltersCount: Int? = null
)
