/*
 * Caches one serializer per Java class. Each serializer is computed on first request with the
 * supplied function, then returned from a ConcurrentHashMap on later calls.
 */
package app.serialization

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/**
 * Implementation of [SerializerCache] keyed by the Java class of the requested type.
 */
@Suppress("UNCHECKED_CAST")
internal class ClassSerializerCache<T>(
    private val compute: (KClass<out Any>) -> KSerializer<T>,
) : SerializerCache<T> {
    private val cache = ConcurrentHashMap<Class<out Any>, SerializerEntry<T>>()

    override fun getSerializer(key: KClass<Any>): KSerializer<T> {
        val keyJava = key.java

        // Under contention, compute may run more than once for one key, and putIfAbsent keeps the
        // entry stored first. If compute throws, the exception propagates and nothing is cached.
        val matchedEntry = cache.getOrPut(keyJava) {
            SerializerEntry(compute.invoke(key))
        }

        return matchedEntry.serializer
    }
}
