/*
 * Holds a serializable list of data icon styling blocks, all in the single own list.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.DataIconElements")
data class DataIconElements(
    val own: List<BasicStateStylingBlock<DataIconStyles>>,
)
