/*
 * Declares downloading a custom font as a raw body and downloading an icon with a cached ETag,
 * each by a full URL.
 */
package rokt.sdk

import app.init.model.FontDownloadResult
import okhttp3.ResponseBody
import retrofit2.http.Url

interface RoktFontRepository {
    suspend fun downloadCustomFont(@Url customFontUrl: String): ResponseBody
    suspend fun downloadIcon(
        @Url iconUrl: String,
        cachedETag: String
    ): FontDownloadResult
}
