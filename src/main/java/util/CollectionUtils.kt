package util

import java.util.Collections

/**
 * Read-only list builders for validator lists that are built once and shared.
 */
object CollectionUtils {

    fun <T> listOf(vararg items: T): List<T> = Collections.unmodifiableList(items.toList())

    fun <T> singletonList(item: T): List<T> = Collections.singletonList(item)
}
