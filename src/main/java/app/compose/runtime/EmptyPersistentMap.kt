/*
 * Exposes the single shared empty PersistentHashMap from its companion.
 */
package app.compose.runtime

object EmptyPersistentMap {
    fun empty(): PersistentHashMap = PersistentHashMap.empty()
}
