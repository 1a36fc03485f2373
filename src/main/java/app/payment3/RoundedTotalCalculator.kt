/*
 * Adds the subtotal and points as decimals, subtracts one cent, and rounds up to two places,
 * giving 0.0 when the result is not positive.
 */
package app.payment3

import java.math.BigDecimal
import java.math.RoundingMode

internal class RoundedTotalCalculator {

    fun calculateTotal(
        merchandiseSubTotal: Double,
        pointsAmount: Double
    ): Double {
        // Parsing toString keeps the Double's short decimal form instead of its exact binary
        // expansion.
        val subTotal = BigDecimal(merchandiseSubTotal.toString())
        val points = BigDecimal(
            pointsAmount.toString()
        )
        val total = subTotal.add(points)
        val adjustedTotal = total.subtract(
            BigDecimal("0.01")
        )
        return if (adjustedTotal <= BigDecimal.ZERO) {
            0.0
        } else {
            // Example: 10.005 plus 0 gives 9.995 after the cent is taken off, which rounds up to
            // 10.0.
            adjustedTotal.setScale(2, RoundingMode.UP).toDouble()
        }
    }
}
