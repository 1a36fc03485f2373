/*
 * Content is an offer position, literal text or nothing.
 */
package app.ui.model2

sealed interface Content {
    data class State(val state: OfferPosition): Content
    data class Value(val text: String): Content
    object EmptyContent: Content
}
