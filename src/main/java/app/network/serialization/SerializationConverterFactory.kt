/*
 * Plugs kotlinx.serialization into Retrofit: for each request or response body type it looks up a
 * serializer through the shared SerialFormatConverter and wraps it in the matching converter.
 */
package app.network.serialization

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * [Converter.Factory] which uses Kotlinx Serialization.
 */
class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: SerialFormatConverter,
) : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // This factory never declines a type by returning null; a type without a serializer makes
        // the lookup throw instead.
        val loader = serializer.serializerFor(type)
        return ResponseBodyConverter(loader, serializer)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val saver = serializer.serializerFor(type)
        // contentType is needed only on the request side, to label the encoded body.
        return RequestBodyConverter(contentType, saver, serializer)
    }
}
