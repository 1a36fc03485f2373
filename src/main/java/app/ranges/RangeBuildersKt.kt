/*
 * Internal range helpers: a check that a step is positive, and the factories behind the Double and
 * Float rangeTo operators.
 */
package app.ranges

internal fun checkStepPositive(isPositive: Boolean, step: Number) {
    require(isPositive) { "Step must be positive, was: $step." }
}

@PublishedApi
internal fun rangeToDouble(start: Double, endInclusive: Double): ClosedFloatingPointRange<Double> =
    DoubleRange(start, endInclusive)

@PublishedApi
internal fun rangeToFloat(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> =
    FloatRange(start, endInclusive)
