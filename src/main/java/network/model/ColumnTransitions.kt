/*
 * Wraps an optional column style; when own is absent from the input, it defaults to null.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName(value = "com.raltetia.network.model.ColumnTransitions") data class ColumnTransitions(val own: ColumnStyle? = null)
