/*
 * Sealed set of four singleton variants, compared by identity, not data.
 */
package app.layout.model

sealed interface Sizing {
    object SizingVariantA : Sizing
    object SizingVariantB : Sizing
    object SizingVariantC : Sizing
    object SizingVariantD : Sizing
}
