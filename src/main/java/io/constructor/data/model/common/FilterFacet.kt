package io.constructor.data.model.common

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Contains facet data.
 *
 * @param displayName The display name of the facet.
 * @param name The name value of the facet.
 * @param status Status of the facet.
 * @param min Min value of the facet.
 * @param max Max value of the facet.
 * @param options The facet options.
 * @param type The facet type.
 * @param hidden Indicates if the facet is hidden.
 * @param data Additional data for the facet.
 */
@JsonClass(generateAdapter = true)
data class FilterFacet(
    @Json(name = "display_name") val displayName: String?,
    @Json(name = "name") val name: String,
    @Json(name = "status") val status: Map<String, Any?>?,
    @Json(name = "min") val min: Double?,
    @Json(name = "max") val max: Double?,
    @Json(name = "options") val options: List<FilterFacetOption>?,
    @Json(name = "type") val type: String?,
    @Json(name = "hidden") val hidden: Boolean?,
    @Json(name = "data") val data: Map<String, Any?>?
) : Serializable
