/*
 * Serializes Map values with the given key and value serializers, decoding into a LinkedHashMap so
 * entries keep their insertion order.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Serializer for [Map] values, built up in a [LinkedHashMap].
 */
class MapSerializer<K: Any, V>(
    kSerializer: KSerializer<K>,
    vSerializer: KSerializer<V>,
) : MapLikeSerializer<K, V, Map<K, V>, LinkedHashMap<K, V>>(
    kSerializer,
    vSerializer
) {

    /**
     * The descriptor combines the key and value descriptors into one map-entry shape.
     */
    override val descriptor: SerialDescriptor = MapEntryDescriptor(kSerializer.descriptor, vSerializer.descriptor)

    override fun createBuilder() = LinkedHashMap<K, V>()

    /**
     * Counts keys and values as separate slots, so a builder with 3 entries reports 6.
     */
    override fun LinkedHashMap<K, V>.builderSize() = size * 2

    /**
     * The builder itself is returned as the result, without a copy.
     */
    override fun LinkedHashMap<K, V>.toResult() = this

    override fun LinkedHashMap<K, V>.checkBuilderSize(size: Int) {
        // No-op
    }

    override fun Map<K, V>.entryIterator(): Iterator<Map.Entry<K, V>> = entries.iterator()

    override fun Map<K, V>.collectionSize(): Int = size

    /**
     * A LinkedHashMap input is reused as the builder itself, and any other Map is copied into a
     * new LinkedHashMap.
     */
    override fun Map<K, V>.toBuilder(): LinkedHashMap<K, V> = if (this is LinkedHashMap) this else LinkedHashMap(this)
}
