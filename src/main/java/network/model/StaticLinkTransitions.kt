/*
 * Holds optional own StaticLinkStyles that default to null, so serialized input may omit them.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticLinkTransitions")
data class StaticLinkTransitions(
    val own: StaticLinkStyles? = null
)
