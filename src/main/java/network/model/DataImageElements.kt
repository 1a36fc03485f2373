/*
 * Serializable model listing per-state styling blocks for a data image.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The own list has no default, so decoding fails when it is absent.
 */
@Serializable
@SerialName("com.raltetia.network.model.DataImageElements")
data class DataImageElements(
    val own: List<BasicStateStylingBlock<DataImageStyles>>,
)
