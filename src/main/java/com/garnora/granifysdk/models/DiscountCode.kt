/*
 * Pairs a discount code with its amount, whose Price goes through PriceSerializer.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.PriceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DiscountCode(
    public val code: String,
    @Serializable(with = PriceSerializer::class) public val amount: Price
)
