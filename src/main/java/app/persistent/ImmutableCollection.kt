package app.persistent

/**
 * [ImmutableCollection] is a collection of [E] which will not change.
 */
interface ImmutableCollection<out E> : Collection<E>
