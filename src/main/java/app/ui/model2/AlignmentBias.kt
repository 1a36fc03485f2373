package app.ui.model2

/**
 * Represents an alignment bias value for child layouts.
 *
 * Alignment biases are used to determine how content within a container should be
 * positioned. Each bias has a numeric value that can be used in alignment calculations.
 *
 * @property bias The numeric value of this alignment bias, used in layout calculations
 * to position content within containers.
 */
sealed class AlignmentBias(val bias: Float) {

    /**
     * Represents central alignment (value 0).
     */
    object Center : AlignmentBias(0f)

    /**
     * Represents end alignment (value 1).
     */
    object End : AlignmentBias(1f)

    /**
     * Represents start alignment (value -1).
     */
    object Start : AlignmentBias(-1f)

    /**
     * Represents overflow alignment (value 2).
     */
    object Overflow : AlignmentBias(2f)
}
