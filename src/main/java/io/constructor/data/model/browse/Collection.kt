package io.constructor.data.model.browse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A collection of items to browse: its id, display name and any extra data.
 */
@JsonClass(generateAdapter = true)
data class Collection(
    @Json(name = "data") val data: Map<String, Any?>?,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "id") val id: String
) : Serializable
