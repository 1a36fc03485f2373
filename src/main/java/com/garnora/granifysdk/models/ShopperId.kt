/*
 * Holds a shopper identifier that may be null, serialized by ShopperIdSerializer.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.ShopperIdSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ShopperIdSerializer::class)
class ShopperId(val shopperId: String?) {
}
