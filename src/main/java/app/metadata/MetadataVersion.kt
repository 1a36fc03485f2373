/*
 * A multi-part version number read from a stream as a count followed by that many ints.
 * Compatibility is judged against the LATEST constant.
 */
package app.metadata

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class MetadataVersion(vararg numbers: Int) : zl0.a_2(*numbers) {

    fun isCompatibleWithCurrent(): Boolean {
        return f(LATEST)
    }

    companion object Reader {
        @JvmField
        val INVALID = MetadataVersion()

        @JvmField
        val LATEST = MetadataVersion(1, 0, 7)

        @Throws(IOException::class)
        fun read(stream: InputStream): MetadataVersion {
            val input = DataInputStream(stream)
            // The version is stored as a count followed by that many ints
            val versions = IntRange(1, input.readInt()).map { input.readInt() }

            return MetadataVersion(*versions.toIntArray())
        }
    }
}
