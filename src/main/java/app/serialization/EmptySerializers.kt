package app.serialization

import kotlinx.serialization.KSerializer

/**
 * Holds an empty array of serializers.
 */
internal object EmptySerializers {
    /**
     * Exposed as a plain static field, so Java callers need no getter.
     */
    @JvmField
    val EMPTY: Array<KSerializer<*>> = arrayOf()
}
