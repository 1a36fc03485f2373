package app.persistent

/**
 * [PersistentList] of [E] which provides read and mutate operations, but the initial list is not
 * changed: any mutating operation creates a new version of [PersistentList] with the change and
 * returns it, keeping the initial one as it is.
 */
interface PersistentList<out E> : ImmutableList<E> {

    fun add(element: @UnsafeVariance E): PersistentList<E>

    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun remove(element: @UnsafeVariance E): PersistentList<E>

    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    fun filter(predicate: (E) -> Boolean): PersistentList<E>

    /**
     * The builder gathers many edits as a MutableList, and build() turns them into one new
     * version.
     */
    fun builder(): Builder<@UnsafeVariance E>

    interface Builder<E> : MutableList<E> {
        fun build(): PersistentList<E>
    }
}
