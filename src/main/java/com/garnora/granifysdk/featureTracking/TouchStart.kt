/*
 * Holds the touch count, serialized as "im"; incremented once per update.
 */
package com.garnora.granifysdk.featureTracking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TouchStart(
    @SerialName("im")
    var images: Int
)
