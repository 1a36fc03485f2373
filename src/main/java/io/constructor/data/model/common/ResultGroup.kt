/*
 * Holds one result group; only group_id must be present and non-null, and path defaults to null.
 */
package io.constructor.data.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ResultGroup(
    @Json(name = "display_name") var displayName: String?,
    @Json(name = "group_id") var groupId: String,
    @Json(name = "path") var path: String? = null
) : Serializable
