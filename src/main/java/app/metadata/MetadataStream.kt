/*
 * Reads a version header from a stream, then parses the body only when that version is compatible.
 * The version is returned either way, and use closes the stream in every case.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.protobuf.g_2
import xl0.m_2
import java.io.InputStream

fun InputStream.readVersionedMetadata(): Pair<m_2?, MetadataVersion> {
    val metadataStream = this
    return metadataStream.use {
        // Must run first because it consumes the leading ints before the body.
        val version = MetadataVersion.read(metadataStream)

        // An incompatible version yields a null body, but the caller still gets the version.
        val proto = if (version.isCompatibleWithCurrent()) {
            val extensionRegistry = g_2.d()
            // Extensions are registered before parsing so that the parse can use them.
            MetadataExtensions.register(extensionRegistry)

            m_2.X(metadataStream, extensionRegistry)
        } else {
            null
        }

        Pair(proto, version)
    }
}
