/*
 * Holds optional flex-child settings; any key missing from input deserializes as null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class FlexChildStylingProperties(
    val weight: Float? = null,
    val order: Int? = null,
    val alignSelf: FlexAlignment? = null
)
