package sorting

/**
 * An item that can be sorted and provides ordering metadata.
 */
internal abstract class SortableItem: Comparable<SortableItem> {
    /**
     * The [SortKey] to compare.
     */
    abstract val sortKey: SortKey
    /**
     * `true` if this item should be preferred, `false` otherwise.
     */
    abstract val isPreferred: Boolean

    /**
     * Compares the current sort key with the [other] key.
     * Returns `< 0` if this item should be sorted before [other],
     * `0` if the items have the same relative sort order,
     * and `> 0` if this item should be sorted after [other].
     *
     * This comparison differs from [SortKey.compareTo] due to the addition of [isPreferred].
     * If the two keys compare equal, [isPreferred] will then be compared.
     * If only this item has [isPreferred] set to `true`, then the item will be sorted first.
     *
     * @param[other] The other [SortableItem] to compare.
     * @return Comparison of the two items.
     */
    override fun compareTo(other: SortableItem): Int {
        // The sort key always decides first, and preference only breaks ties between equal keys.
        return when (val result = sortKey.compareTo(other.sortKey)) {
            0 -> {
                // With equal keys, if this item is preferred and other is not, the result is -1,
                // so this item sorts first.
                if (isPreferred && !other.isPreferred) {
                    -1
                } else if (!isPreferred && other.isPreferred) {
                    1
                } else {
                    // If both or neither are preferred, result is 0 here, and the two items rank
                    // equal.
                    result
                }
            }

            else -> result
        }
    }
}
