/*
 * Wraps one required NetworkPlugin so it serializes as a single plugin field.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkPluginContainer")
data class NetworkPluginContainer(
    val plugin: NetworkPlugin
)
