/*
 * Enumerates the three serialized baseline positions for text, super, sub and baseline.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.FontBaselineAlignment")
enum class FontBaselineAlignment(val string: String) {
    @SerialName("super")
    Super("super"),
    @SerialName("sub")
    Sub("sub"),
    @SerialName("baseline")
    Baseline("baseline")
}
