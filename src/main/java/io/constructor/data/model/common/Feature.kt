package io.constructor.data.model.common

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a feature flag.
 *
 * @param featureName The feature name.
 * @param displayName Display name of the feature flag.
 * @param min Indicates if the feature flag is enabled.
 * @param variant The feature flag variant properties, if available.
 */
@JsonClass(generateAdapter = true)
data class Feature(
    @Json(name = "feature_name") val featureName: String?,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "enabled") val min: Boolean?,
    @Json(name = "variant") val variant: Map<String, Any?>?
) : Serializable
