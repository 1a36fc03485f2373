package app.network.serialization

import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter

/**
 * Returns a [Converter.Factory] for [contentType] that uses [this] for serialization.
 */
fun StringFormat.asConverterFactory(contentType: MediaType): Converter.Factory {
    // Only string formats can be wrapped here, so bodies always travel as text.
    return SerializationConverterFactory(contentType, SerialFormatConverter.FormatSerialConverter(this))
}
