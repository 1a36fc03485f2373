/*
 * Enumerates the scaling modes for a background image, each serialized under its lowercase name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The string property repeats each constant's serial name.
 */
@Serializable @SerialName(value = "com.raltetia.network.model.BackgroundImageScale") enum class BackgroundImageScale(val string: String) {
    @SerialName(value = "crop") Crop("crop"),
    @SerialName(value = "fit") Fit("fit"),
    @SerialName(value = "fill") Fill("fill")
}
