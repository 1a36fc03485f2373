/*
 * Holds a float length tagged as either a weight or a fixed amount.
 */
package app.ui.model2

sealed class LengthSpec(val value: Float) {
    class Weight(value: Float) : LengthSpec(value)
    class Fixed(value: Float) : LengthSpec(value)
}
