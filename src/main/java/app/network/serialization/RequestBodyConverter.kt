package app.network.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

/**
 * [Converter] that uses a [SerialFormatConverter] to encode instances of type
 * [T] to [RequestBody].
 */
internal class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: SerialFormatConverter
) : Converter<T, RequestBody> {

    /**
     * Every request body gets the content type the factory was built with, whatever the call is.
     */
    override fun convert(value: T) = serializer.encodeBody(contentType, saver, value)
}
