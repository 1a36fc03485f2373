/*
 * Supplies the fixed processing log message for subscribeOfferEvents when invoked.
 */
package com.garnora.granifysdk


internal class SDKSubscribeOfferEventsStart(private val sdk: SDK) : Function0<String> {
    override fun invoke(): String {
        return "Processing: subscribeOfferEvents"
    }
}
