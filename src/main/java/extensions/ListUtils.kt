/*
 * Splits a list into consecutive subList views of size elements, optionally keeping the shorter
 * rest: 7 items with size 3 give 0..2 and 3..5, plus 6 when includeRemaining is true.
 */
package extensions

import kotlin.math.floor

fun <T> List<T>.chunked(size: Int, includeRemaining: Boolean = true): List<List<T>> {
    val rounds = floor(this.size.toFloat() / size).toInt()
    return buildList<List<T>> {
        var fromIndex = 0
        var toIndex: Int
        while (fromIndex < rounds * size) {
            toIndex = fromIndex + size
            add(this@chunked.subList(fromIndex, toIndex))
            fromIndex = toIndex
        }
        if (includeRemaining) {
            this@chunked.subList(rounds * size, this@chunked.size).also {
                if (it.isNotEmpty()) {
                    add(it)
                }
            }
        }
    }
}
