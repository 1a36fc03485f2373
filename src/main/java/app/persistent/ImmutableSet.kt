package app.persistent

/**
 * [ImmutableSet] is a set of [E] which will not change.
 */
interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
