/*
 * Carries one optional serializable layout flag, closeOnComplete, which becomes null when it is
 * missing from decoded input.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.LayoutSettings")
public data class LayoutSettings(
    public val closeOnComplete: Boolean? = null
)
