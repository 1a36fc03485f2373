/*
 * Holds elapsed touch seconds under key "im", serialized through a one-decimal double serializer.
 */
package com.garnora.granifysdk.featureTracking

import com.garnora.granifysdk.serializers.DoubleToOneDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TouchTime(
    @Serializable(DoubleToOneDecimalSerializer::class)
    @SerialName("im")
    var images: Double
)
