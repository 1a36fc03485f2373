/*
 * Groups three offer states: optional text, an OfferPosition, or the single Dismissed object.
 */
package offer

interface OfferState {

  data class TextValue(val text: String?) : OfferState

  data class State(val state: OfferPosition) : OfferState

  object Dismissed : OfferState
}
