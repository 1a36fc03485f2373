package app.network.serialization

import java.io.IOException
import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * [Converter] that uses a [SerialFormatConverter] to decode instances of type
 * [T] from [ResponseBody].
 */
internal class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: SerialFormatConverter
) : Converter<ResponseBody, T> {

    /**
     * The whole body is decoded in one call, and format errors pass straight back to Retrofit.
     */
    @Throws(IOException::class)
    override fun convert(value: ResponseBody) = serializer.decodeBody(loader, value)
}
