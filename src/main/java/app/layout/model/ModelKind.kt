/*
 * Two singleton markers separating a simple model kind from a complex one.
 */
package app.layout.model

sealed interface ModelKind {
    object SimpleModelKind : ModelKind
    object ComplexModelKind : ModelKind
}
