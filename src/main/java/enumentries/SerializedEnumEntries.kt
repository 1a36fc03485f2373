package enumentries

import java.io.Serializable

/**
 * A serializable surrogate for an [EnumEntries] instance that stores the enum class of its elements.
 */
class SerializedEnumEntries<E : Enum<E>>(entries: Array<out E>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any {
        // Rebuilt from the class's constants at read time, not from the serialized list.
        val entries = enumClass.enumConstants
        return enumEntries(entries)
    }

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
