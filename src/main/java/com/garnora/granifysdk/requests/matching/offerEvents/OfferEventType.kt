/*
 * Maps offer event wire names to enum constants, and toString turns a constant back into its wire
 * name.
 */
package com.garnora.granifysdk.requests.matching.offerEvents

enum class OfferEventType(internal val type: String) {
    ACK("ack"),
    ADDCART("addCart"),
    CLKMIN("clkMin"),
    CLKUNMIN("clkUnmin"),
    CLKCLOSE("clkClose"),
    CLKTOGGLE("clkToggle"),
    CTA("cta"),
    CTAADDCART("ctaAddCart"),
    CTACHKOUT("ctaChkOut"),
    CTAVWPRD("ctaVwPrd"),
    VWPRD("vwPrd"),
    PRODSHOWN("prodShown"),
    COUPONSHOWN("couponShown");

    override fun toString(): String {
        return type
    }

    companion object {
        fun from(event: String): OfferEventType {
            return try {
                // The name is upper-cased to find a constant, and then takeIf requires an
                // exact-case match. "addCart" passes, but "ADDCART" and "addcart" both resolve to
                // ADDCART and are rejected. A failure inside valueOf is caught and rethrown with
                // the same message.
                valueOf(event.uppercase()).takeIf { it.type == event }
                    ?: throw IllegalArgumentException("Invalid OfferEvent type: '$event'")
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("Invalid OfferEvent type: '$event'")
            }
        }
    }
}
