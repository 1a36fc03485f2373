package expandable

/**
 * A parent row of an expandable list: its child rows and whether it starts expanded.
 */
interface AlignmentModel<C> {
    val childList: List<C>

    val isInitiallyExpanded: Boolean
}
