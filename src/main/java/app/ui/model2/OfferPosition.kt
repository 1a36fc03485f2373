/*
 * Maps string values to offer positions.
 */
package app.ui.model2

enum class OfferPosition(val value: String) {
    OFFER_POSITION("OFFER_POSITION");

    companion object {
        /**
         * Any unmatched string falls back to OFFER_POSITION instead of throwing.
         */
        fun fromValue(value: String): OfferPosition {
            return OfferPosition.entries.firstOrNull { it.value == value } ?: OFFER_POSITION
        }
    }
}
