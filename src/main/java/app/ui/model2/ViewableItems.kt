package app.ui.model2

/**
 * Returns the viewable item count for the given breakpoint, using the last entry when the index
 * is past the end of the list, and never less than 1.
 */
internal fun getBreakpointViewCount(breakpointIndex: Int, viewableItemsList: List<Int>): Int {
    if (viewableItemsList.isEmpty()) return 1

    // Past the end reuses the last entry: with [2, 4], index 5 reads 4.
    val readIndex =
        if (breakpointIndex > viewableItemsList.lastIndex) viewableItemsList.lastIndex else breakpointIndex

    // Stored zeros become 1.
    return viewableItemsList[readIndex].coerceAtLeast(1)
}
