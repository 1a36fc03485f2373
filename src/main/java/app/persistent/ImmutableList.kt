/*
 * Defines a read-only list whose default subList returns a view over the source, not a copy. The
 * view adds its offset to each index, and a nested subList folds the offsets into one view over
 * the original source.
 */
package app.persistent

import app.counter.d_2

/**
 * [ImmutableList] of [E] which will not change.
 */
interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        return SubList(this, fromIndex, toIndex)
    }

    /**
     * ImmutableList implementation that wraps around given [source] list from [fromIndex] to [toIndex].
     */
    private class SubList<out E>(
        private val source: ImmutableList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {
        override val size: Int

        init {
            d_2.c(fromIndex, toIndex, source.size)
            size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            d_2.a(index, size)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            d_2.c(fromIndex, toIndex, size)
            // For example, subList(2, 5) on a view that starts at 3 gives a view over source
            // indices 5 to 8.
            return SubList(source, fromIndex + this.fromIndex, toIndex + this.fromIndex)
        }
    }
}
