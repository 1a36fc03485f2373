/*
 * Pairs an equality condition with a boolean value; both are required when decoding.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.DarkModePredicate")
data class DarkModePredicate(val condition: EqualityWhenCondition, val value: Boolean)
