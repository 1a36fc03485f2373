/*
 * Provides list helpers: one cuts a list into fixed-size chunks, and one filters but falls back to
 * the whole list when nothing matches.
 */
package com.valvirex.velmedex.common.extensions

import kotlin.math.floor

private const val LIST_INDEX_ZERO = 0

/**
 * Splits a list into batches of sub-lists with the given [size].
 *
 * The [includeRemaining] flag controls whether the last incomplete
 * batch should also be included in the resulting list.
 */
fun <T> List<T>.batch(
    size: Int,
    includeRemaining: Boolean = true
): List<List<T>> {
    // For example, with 10 items and size 3: floor(10/3)=3 full batches cover 9 items, taken as
    // [0,3), [3,6) and [6,9). The rest, [9,10), is added only when includeRemaining is true.
    val completeBatches = floor(this.size.toFloat() / size)
    val result = mutableListOf<List<T>>()
    var currentItem = LIST_INDEX_ZERO
    val batchedItemsCount = completeBatches.toInt() * size
    while (currentItem < batchedItemsCount) {
        result += this.subList(currentItem, currentItem + size)
        currentItem += size
    }

    if (includeRemaining) {
        val remainingItems = this.subList(batchedItemsCount, this.size)
        // An exact multiple of size leaves an empty remainder, which is skipped.
        if (remainingItems.isNotEmpty()) {
            result += remainingItems
        }
    }

    return result
}

/**
 * Runs a filter for the given [predicate] only if the result
 * produces at least one item.
 *
 * This returns the filtered items or the original list otherwise.
 */
inline fun <T> List<T>.filterUnlessEmpty(predicate: (T) -> Boolean): List<T> {
    // With [1,2,3] and predicate it > 5 the filter is empty, so the receiver itself is returned;
    // otherwise a new list holds the matches.
    return this.filterTo(mutableListOf(), predicate)
        .ifEmpty { this }
}
