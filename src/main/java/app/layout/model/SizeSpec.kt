/*
 * Float size that is either fixed or weighted, and both kinds expose `value`.
 */
package app.layout.model

sealed class SizeSpec(val value: Float) {
    class FixedSize(value: Float) : SizeSpec(value)
    class WeightedSize(value: Float) : SizeSpec(value)
}
