package com.garnora.granifysdk.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds amounts half up to a fixed number of decimal places, for example 2.345 to 2.35.
 */
internal object RoundingHelper {
    fun roundToTwoDecimal(value: Double): Double = round(value, 2)

    fun roundToOneDecimal(value: Double): Double = round(value, 1)

    private fun round(value: Double, places: Int): Double =
        if (value.isNaN() || value.isInfinite()) value
        else BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toDouble()
}
