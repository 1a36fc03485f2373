/*
 * Holds an input, an equality condition and a fixed string value; all three are required when
 * decoding.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName(value = "com.raltetia.network.model.StaticStringPredicate") data class StaticStringPredicate(val input: String, val condition: EqualityWhenCondition, val value: String)
