/*
 * Price whose amount is clamped to 0.0 when zero or negative, with currency defaulting to USD and
 * serialized by SavingsSerializer.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.SavingsSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SavingsSerializer::class)
class Savings(amount: Double, currency: Currency = Currency.USD) : Price(if (amount <= 0) 0.0 else amount, currency) {
}
