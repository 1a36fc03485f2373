/*
 * Serializable wrapper holding a list of state styling blocks typed by StaticLinkStyles.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name has a longer package prefix than the Kotlin package, so serialized data must use
 * that name.
 */
@Serializable
@SerialName("com.raltetia.network.model.StaticLinkElements")
data class StaticLinkElements(
    val own: List<BasicStateStylingBlock<StaticLinkStyles>>
)
