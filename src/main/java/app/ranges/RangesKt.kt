package app.ranges

/** Creates a range from this [Double] value to the specified [other] value. */
public operator fun Double.rangeTo(other: Double): ClosedFloatingPointRange<Double> = rangeToDouble(this, other)

/** Creates a range from this [Float] value to the specified [other] value. */
public operator fun Float.rangeTo(other: Float): ClosedFloatingPointRange<Float> = rangeToFloat(this, other)
