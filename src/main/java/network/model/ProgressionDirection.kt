/*
 * Without SerialName, constants serialize by their names, which match their string values.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ProgressionDirection(val string: String) {
    Forward("Forward"),
    Backward("Backward"),
}
