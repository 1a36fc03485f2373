/*
 * Serializable privacy flags; each is nullable, so unset stays distinct from false.
 */
package kh0

import kotlinx.serialization.Serializable

@Serializable
public data class PrivacyControl(
    val noFunctional: Boolean?,
    val noTargeting: Boolean?,
    val doNotShareOrSell: Boolean?,
    val gpcEnabled: Boolean?,
)
