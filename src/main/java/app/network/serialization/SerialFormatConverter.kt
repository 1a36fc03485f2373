/*
 * Converts between OkHttp bodies and Kotlin objects using a kotlinx.serialization format.
 * FormatSerialConverter handles text formats: decoding reads the whole response body as a string
 * and parses it, and encoding renders the value to a string and wraps it with the given media
 * type. The converter factory calls serializerFor to get the strategies passed in here.
 */
package app.network.serialization

import java.io.IOException
import java.lang.reflect.Type
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Encoder and decoder of [ResponseBody] and [RequestBody] that uses one format of [kotlinx.serialization]
 * library.
 */
sealed class SerialFormatConverter {
    protected abstract fun format(): SerialFormat

    @Throws(IOException::class)
    abstract fun <T> decodeBody(loader: DeserializationStrategy<T>, body: ResponseBody): T

    abstract fun <T> encodeBody(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody

    internal class FormatSerialConverter(private val format: StringFormat) : SerialFormatConverter() {
        @Throws(IOException::class)
        override fun <T> decodeBody(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // string() reads the whole body into memory and closes it, so the body can be consumed
            // only once.
            val string = body.string()
            return format.decodeFromString(loader, string)
        }

        override fun <T> encodeBody(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody {
            val string = format.encodeToString(saver, value)
            return RequestBody.create(contentType, string)
        }

        override fun format(): StringFormat = format
    }

    /**
     * The lookup throws a SerializationException when the module has no serializer for the type.
     */
    fun serializerFor(type: Type): KSerializer<Any> = format().serializersModule.serializer(type)
}
