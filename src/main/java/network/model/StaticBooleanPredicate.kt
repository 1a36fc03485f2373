/*
 * Serializable pairing of a BooleanWhenCondition with a fixed Boolean value; both fields have no
 * defaults, so decoding requires them.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticBooleanPredicate")
data class StaticBooleanPredicate(
        val condition: BooleanWhenCondition,
        val value: Boolean
)
