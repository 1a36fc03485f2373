/*
 * Builds a LongIterator over a LongSparseArray's keys in index order, which LongSparseArray keeps
 * sorted ascending.
 */
package app.pool

import android.util.LongSparseArray

fun <T> keyIterator(array: LongSparseArray<T>): LongIterator {
    return object : LongIterator() {
        private var index = 0

        override fun nextLong(): Long {
            return array.keyAt(index++)
        }

        override fun hasNext(): Boolean = index < array.size()
    }
}
