/*
 * Enumerates the two serialized boolean tests; each entry's string repeats its @SerialName text,
 * so edit both together.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.BooleanWhenCondition")
enum class BooleanWhenCondition(val string: String) {
    @SerialName("is-true")
    IsTrue("is-true"),
    @SerialName("is-false")
    IsFalse("is-false")
}
