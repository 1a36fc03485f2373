package app.persistent

/**
 * [PersistentMap] of [K] [V] whose initial map is not changed: a [Builder] is used to create
 * a new version of [PersistentMap], keeping the initial one as it is.
 */
interface PersistentMap<K, out V> : Map<K, V> {

    /**
     * Edit a builder and call build() to get a changed copy. This map stays as it is.
     */
    fun builder(): Builder<K, @UnsafeVariance V>

    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
