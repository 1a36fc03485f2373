/*
 * Holds an optional own ProgressControlStyle that defaults to null, so serialized input may omit
 * it.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ProgressControlTransitions")
data class ProgressControlTransitions(
    val own: ProgressControlStyle? = null
)
