/*
 * Lists the two network action values, serialized by constant name.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
enum class NetworkAction {
    Url,
    CaptureOnly,
}
