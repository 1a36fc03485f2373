package mathutil

object NumberMath: NumberBase() {

    fun intSign(x: Int) = if (x < 0) -1 else if (x > 0) 1 else 0

    fun longSign(x: Long) = if (x < 0) -1 else if (x > 0) 1 else 0

    /**
     * Rounds half up, clamping values outside the Int range; throws on NaN.
     */
    fun doubleToIntRounded(value: Double): Int =
        if (value.isNaN())
            /**
             * NaN is checked first because every comparison with NaN is false. Without this check
             * it would reach Math.round and give 0.
             */
            throw IllegalArgumentException("Cannot round NaN value.")
        else if (value > Int.MAX_VALUE) Int.MAX_VALUE
        else if (value < Int.MIN_VALUE) Int.MIN_VALUE
        else Math.round(value).toInt()

    /**
     * Math.round(Float) returns an Int that already saturates at the Int bounds, so no clamp is
     * needed. For example, 2.5f gives 3.
     */
    fun floatToIntRounded(value: Float) =
        if (value.isNaN())
            throw IllegalArgumentException("Cannot round NaN value.")
        else Math.round(value)

    fun doubleToLongRounded(value: Double) =
        if (value.isNaN())
            throw IllegalArgumentException("Cannot round NaN value.")
        else Math.round(value)

    /**
     * Widens the Float to a Double and rounds that.
     */
    fun floatToLongRounded(value: Float) = doubleToLongRounded(value.toDouble())
}
