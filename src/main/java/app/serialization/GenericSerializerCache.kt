/*
 * Caches serializers for generic types in two levels. The first level is keyed by Java class, and
 * the second by that class's type-argument list, with each argument wrapped in TypeWrapper. Each
 * entry holds a Result, so failed computations are stored alongside successful ones.
 */
package app.serialization

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Implementation of [TypedSerializerCache] keyed by class and type arguments.
 */
@Suppress("UNCHECKED_CAST")
internal class GenericSerializerCache<T>(
    private val compute: (KClass<Any>, types: List<KType>) -> KSerializer<T>,
) : TypedSerializerCache<T> {
    private val cache = ConcurrentHashMap<Class<out Any>, TypeListCache<T>>()

    override fun getSerializer(key: KClass<Any>, types: List<KType>): Result<KSerializer<T>> {
        val keyJava = key.java

        // The first request for a class creates its empty TypeListCache, and later requests reuse
        // it.
        val cachedEntry = cache.getOrPut(keyJava) { TypeListCache() }

        val query = types.map { TypeWrapper(it) }

        // Failures are cached as well as serializers
        return cachedEntry.serializers.getOrPut(query) {
            // Callers receive the Result and must check it, because a stored failure is returned
            // again for the same class and arguments.
            runCatching { compute(key, types) }
        }
    }
}
