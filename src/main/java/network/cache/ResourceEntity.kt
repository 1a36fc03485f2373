/*
 * Holds a fetched response body and its ETag, both optional.
 */
package network.cache

data class ResourceEntity(
    val response: String? = null,
    val etag: String? = null
)
