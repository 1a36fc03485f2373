/*
 * Extension helpers that strip the query from an OkHttp request's URL and take the path from a URL
 * string.
 */
package app.core3

import android.net.Uri
import okhttp3.Request

object UrlUtils {
    fun Request.fullUrl() = url.toString().let {
        it.removeSuffix("?" + url.encodedQuery.orEmpty())
            .removeSuffix(url.d())
    }

    fun String.pathOf(): String = Uri.parse(this).path.toString()
}
