/*
 * Maps an animation's progress fraction to an eased output value.
 */
package animation

public fun interface FloatEasing {
    public fun interpolate(fraction: Float): Float
}
