/*
 * Describes a shadow; only color is required, and the offsets and radii default to null when
 * absent.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName(value = "com.raltetia.network.model.Shadow") data class Shadow(val offsetX: Float? = null, val offsetY: Float? = null, val blurRadius: Float? = null, val spreadRadius: Float? = null, val color: ThemeColor)
