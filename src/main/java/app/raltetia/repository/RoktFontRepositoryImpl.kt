/*
 * Downloads custom fonts and the icon font from the network data source. The icon fetch compares
 * the server's ETag with the cached one and downloads the body only when they differ, returning
 * the new tag for the caller to cache.
 */
package app.raltetia.repository

import app.init.model.FontDownloadResult
import app.init.model.FontUpdateStatus
import network.retry.RoktNetworkDataSource
import network.retry.retrying
import okhttp3.ResponseBody
import rokt.sdk.RoktFontRepository

class RoktFontRepositoryImpl(
    private val datasource: RoktNetworkDataSource,
) : RoktFontRepository {

    override suspend fun getCustomFont(fontUrl: String): ResponseBody =
        retrying(retries = 2) {
            datasource.fetchCustomFont(fontUrl)
        }

    override suspend fun getRoktIcons(iconUrl: String, cachedETag: String): FontDownloadResult {
        val response = datasource.fetchRoktIcons(iconUrl)
        // Throws IllegalArgumentException when no etag header is present; quotes are stripped only
        // when on both ends, so "abc" in quotes becomes abc.
        val newETag = requireNotNull(response.headers()["etag"]).removeSurrounding("\"")

        return if (newETag != cachedETag) {
            // A second request to the same URL, made through fetchCustomFont, supplies the bytes,
            // and the stream is handed to the caller unread.
            val body = datasource.fetchCustomFont(iconUrl)
            FontDownloadResult(
                status = FontUpdateStatus.Updated,
                stream = body.byteStream(),
                etag = newETag
            )
        } else {
            // Unchanged carries no stream or tag.
            FontDownloadResult(status = FontUpdateStatus.Unchanged)
        }
    }
}
