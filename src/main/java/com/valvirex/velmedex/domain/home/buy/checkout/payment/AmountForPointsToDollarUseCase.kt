/*
 * Adds the points value to the subtotal and takes off one cent. It floors the result at zero and
 * rounds up to cents.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment

import java.math.BigDecimal
import java.math.RoundingMode

class AmountForPointsToDollarUseCase {
    fun getAmountForPointsToDollars(
        merchandiseSubTotal: Double,
        pointsAmount: Double
    ): Double {
        val remDecimal = BigDecimal(merchandiseSubTotal.toString())
        val pointDecimal = BigDecimal(pointsAmount.toString())

        val amount = remDecimal.add(pointDecimal).subtract(ONE_CENT.toBigDecimal())

        return if (amount <= BigDecimal.ZERO) {
            ZERO_DOLLARS
        } else {
            // Example: 10.00 + 5.005 - 0.01 = 14.995, which rounds up to 15.0. A total at or below
            // zero returns 0.0.
            amount.setScale(ROUND_SCALE, RoundingMode.UP).toDouble()
        }
    }
}
