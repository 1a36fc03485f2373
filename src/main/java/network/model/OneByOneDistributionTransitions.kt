/*
 * Wraps the optional OneByOneDistributionStyles under own, which stays null when the input omits
 * it.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.OneByOneDistributionTransitions")
data class OneByOneDistributionTransitions(
    val own: OneByOneDistributionStyles? = null,
)
