/*
 * Two signal response kinds, serialized under their constant names, since none overrides its name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName(value = "com.raltetia.network.model.NetworkSignalType") enum class NetworkSignalType {
	SignalResponse,
	SignalGatedResponse
}
