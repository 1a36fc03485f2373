/*
 * Three singleton markers for plain, bold and italic variants.
 */
package app.layout.model

sealed interface VariantKind {
    object PlainVariant : VariantKind
    object BoldVariant : VariantKind
    object ItalicVariant : VariantKind
}
