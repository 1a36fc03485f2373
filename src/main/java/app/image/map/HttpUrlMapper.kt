/*
 * Converts an OkHttp HttpUrl to a String using its toString form.
 */
package app.image.map

import coil.request.Options
import okhttp3.HttpUrl

class HttpUrlMapper : Mapper<HttpUrl, String> {

    override fun map(data: HttpUrl, options: Options): String {
        return data.toString()
    }
}
