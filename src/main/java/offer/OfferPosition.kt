package offer

/**
 * Represents the offer position state.
 */
enum class OfferPosition {
    /**
     * The only position, so every State carries this value.
     */
    OFFER_POSITION
}
