/*
 * Serializable image transition holding optional own styles, which decode as null when absent.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.DataImageTransitions")
data class DataImageTransitions(
    val own: DataImageStyles? = null,
)
