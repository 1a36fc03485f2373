package gestures.snapping

/**
 * Calculates snap offsets.
 */
interface SnapTargetCalculator {
    /**
     * Calculate the target offset for snapping.
     *
     * [currentVelocity] Represents the current velocity
     *
     */
    fun getTargetOffset(
        currentVelocity: Float
    ): Float

    /**
     * Calculate the decay offset.
     *
     * [initialVelocity] Represents the initial velocity
     *
     */
    fun getDecayOffset(initialVelocity: Float): Float
}
