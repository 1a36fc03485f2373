/*
 * A size that is either fixed or a percentage, encoded as a polymorphic sealed hierarchy.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class PeekThroughSize {

    /**
     * SerialName sets the discriminator string each subtype is encoded under.
     */
    @Serializable
    @SerialName("Fixed")
    data class Fixed(val value: Float) : PeekThroughSize()

    @Serializable
    @SerialName("Percentage")
    data class Percentage(val value: Float) : PeekThroughSize()

    companion object
}
