/*
 * Holds a money amount that cannot be negative, in a currency; serialization goes through
 * PriceSerializer. On a negative amount, the constructor logs the current stack at error level and
 * then throws IllegalArgumentException.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.serializers.PriceSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PriceSerializer::class)
open class Price @JvmOverloads @Throws(IllegalArgumentException::class) constructor(
    val amount: Double,
    val currency: Currency = Currency.USD,
) {

    init {
        validateAmountSign(amount)
    }

    override fun toString(): String {
        return "$$amount ${currency.description}"
    }

    /**
     * signum gives -1.0 only below zero, so -0.0 and NaN pass.
     */
    private fun isAmountNegative(amount: Double): Boolean = Math.signum(amount) == -1.0

    private fun validateAmountSign(amount: Double) {
        if (!isAmountNegative(amount)) {
            return
        }

        Logger.write(Thread.currentThread().stackTrace.joinToString(prefix = "Price initializer received negative value. Stack:\n", separator = "\n\t"), Level.ERROR)
        require(!isAmountNegative(amount)) { "Amount=$amount is negative" }
    }
}
