/*
 * Lists the serializable height-fit modes, each with its text form.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization uses SerialName rather than string, so keep the two in step.
 */
@Serializable
enum class DimensionHeightFitValue(val string: String) {
    @SerialName("wrap-content")
    WrapContent("wrap-content"),

    @SerialName("fit-height")
    FitHeight("fit-height"),
}
