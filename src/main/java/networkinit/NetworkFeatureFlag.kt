package networkinit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One feature flag of the init response, keyed by its name there.
 */
@Serializable
@SerialName("com.raltetia.network.model.NetworkFeatureFlag")
data class NetworkFeatureFlag(val value: Boolean)
