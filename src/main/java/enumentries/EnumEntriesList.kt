package enumentries

import java.io.Serializable

/**
 * [EnumEntries] backed by the array of an enum's entries.
 */
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    // Serialized through a surrogate that only keeps the enum class
    private fun writeReplace(): Any {
        return SerializedEnumEntries(entries)
    }

    override val size: Int
        get() = entries.size

    /**
     * Relies on ordinal order: an element counts only if it sits at its own ordinal.
     */
    override fun contains(element: T): Boolean {
        return entries.getOrNull(element.ordinal) == element
    }

    override operator fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * Constant-time lookup by ordinal; returns -1 for an element not stored at that position.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) != element) -1 else ordinal
    }

    /**
     * Enum constants are unique, so first and last index always coincide.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
