package io.constructor.data.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A facet of a result: its name and values.
 */
@JsonClass(generateAdapter = true)
data class ResultFacet(
    @Json(name = "name") val name: String,
    @Json(name = "values") val values: List<String>?
) : Serializable
