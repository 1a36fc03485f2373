package hubstate

/**
 * Pairs a topic with an optional state, and the message may be null.
 */
data class FenneZoEvent(
    val topic: String,
    val message: FenneZoState?
)
