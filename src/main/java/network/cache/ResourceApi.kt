/*
 * Network contract for cache checks against a timestamp, optionally gzipped posts, string fetches
 * and ETag-aware resource fetches that may return null.
 */
package network.cache

interface ResourceApi {

    fun setCallback(callback: ResourceCallback?)

    suspend fun isCacheValid(urlString: String, timestamp: Long): Boolean

    suspend fun postPayload(
        payload: String,
        urlString: String,
        gzip: Boolean
    )

    suspend fun fetchString(urlString: String): String

    suspend fun fetchResource(urlString: String, etag: String?): ResourceEntity?
}
