/*
 * Wraps a single child of generic type T for kotlinx serialization.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.AccessibilityGroupedModel")
data class AccessibilityGroupedModel<T>(
    val child: T,
)
