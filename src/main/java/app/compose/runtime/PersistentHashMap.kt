/*
 * Immutable map from LocalKey to ValueState stored in a trie, serving as a PersistentLocalMap.
 * putValue returns a new map around the updated trie root. Builder edits a trie, and build freezes
 * the result into a map. The companion keeps one empty instance, which empty() returns on every
 * call.
 */
package app.compose.runtime

import app.counter.Ownership
import composition.LocalKey
import composition.LocalMapAccess
import composition.PersistentLocalMap
import composition.ValueState
import trie.BooleanHandler
import trie.TrieMap
import trie.TrieMapBuilder

class PersistentHashMap(node: BooleanHandler<LocalKey<Any?>, ValueState<Any?>>, size: Int) :
    TrieMap<LocalKey<Any?>, ValueState<Any?>>(node, size), PersistentLocalMap {
    override fun putValue(
        key: LocalKey<Any?>,
        value: ValueState<Any?>
    ): PersistentLocalMap {
        // A null result from the trie's put means nothing changed, so the receiver itself is
        // returned and no new map is made.
        return node().put(key.hashCode(), key, value, 0)?.let { r ->
            PersistentHashMap(
                r.node(),
                size + r.sizeDelta()
            )
        } ?: this
    }

    override fun containsKey(key: LocalKey<Any?>): Boolean = super.containsKey(key)

    override fun containsValue(value: ValueState<Any?>): Boolean = super.containsValue(value)

    override fun get(key: LocalKey<Any?>): ValueState<Any?>? = super.get(key)

    override fun getOrDefault(key: LocalKey<Any?>, defaultValue: ValueState<Any?>): ValueState<Any?> =
        super.getOrDefault(key, defaultValue)

    override fun <T> read(key: LocalKey<T>): T = LocalMapAccess.read(this, key)

    override fun builder(): Builder = Builder(this)

    class Builder(map: PersistentHashMap) : TrieMapBuilder<LocalKey<Any?>, ValueState<Any?>>(map),
        PersistentLocalMap.Builder {
        // Remembers the last map handed out, so build can return that same object when the trie
        // root has not been replaced.
        private var map: PersistentHashMap = map

        override fun remove(key: LocalKey<Any?>): ValueState<Any?>? {
            return super.remove(key)
        }

        override fun containsKey(key: LocalKey<Any?>): Boolean = super.containsKey(key)

        override fun containsValue(value: ValueState<Any?>): Boolean =
            super.containsValue(value)

        override fun get(key: LocalKey<Any?>): ValueState<Any?>? = super.get(key)

        override fun getOrDefault(key: LocalKey<Any?>, defaultValue: ValueState<Any?>): ValueState<Any?> =
            super.getOrDefault(key, defaultValue)

        override fun build(): PersistentHashMap {
            val builtTrieNode = node()
            // This is an identity check, so any new root object counts as a change, even if its
            // contents are equal.
            map = if (builtTrieNode === map.node()) map
            else {
                // The trie changed: hand out a fresh ownership before freezing it into a new map
                setOwnership(Ownership())
                PersistentHashMap(node(), size)
            }
            return map
        }
    }

    companion object {
        /**
         * The shared empty handler is not typed for this map, so it is cast to LocalKey and
         * ValueState.
         */
        @Suppress("UNCHECKED_CAST")
        private val EMPTY = PersistentHashMap(
            BooleanHandler.empty() as BooleanHandler<LocalKey<Any?>, ValueState<Any?>>,
            0
        )

        fun empty(): PersistentHashMap = EMPTY
    }
}
