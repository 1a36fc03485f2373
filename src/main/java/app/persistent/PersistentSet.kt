package app.persistent

/**
 * [PersistentSet] of [E] which provides read and mutate operations, but the initial set is not
 * changed: any mutating operation creates a new version of [PersistentSet] with the change and
 * returns it, keeping the initial one as it is.
 */
interface PersistentSet<out E> : ImmutableSet<E> {
    /**
     * The receiver is unchanged, so callers must keep the returned set.
     */
    fun add(element: @UnsafeVariance E): PersistentSet<E>

    fun remove(element: @UnsafeVariance E): PersistentSet<E>
}
