/*
 * Closed two-state type whose singleton variants allow exhaustive when checks.
 */
package app.state

sealed class SealedVariant {
    object FirstVariant : SealedVariant()
    object SecondVariant : SealedVariant()
}
