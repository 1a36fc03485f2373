/*
 * Models a width as one of three serializable variants. When the sealed base is encoded
 * polymorphically, kotlinx.serialization writes the variant's serial name (fit, fixed or
 * percentage) as the type discriminator.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.DimensionWidthValue")
public sealed class DimensionWidth {

    @Serializable
    @SerialName("fit")
    public data class Fit(
        /**
         * @see DimensionWidthFitValue
         */
        public val value: DimensionWidthFitValue
    ) : DimensionWidth()

    @Serializable
    @SerialName("fixed")
    public data class Fixed(public val value: Float) : DimensionWidth()

    @Serializable
    @SerialName("percentage")
    public data class Percentage(public val value: Float) : DimensionWidth()

    /**
     * Empty companion lets extension functions be called on the DimensionWidth type name itself.
     */
    public companion object
}
