/*
 * Supplies the fixed completion log message for subscribeOfferEvents when invoked.
 */
package com.garnora.granifysdk


internal class SDKSubscribeOfferEventsEnd(private val sdk: SDK) : Function0<String> {
    override fun invoke(): String {
        return "Completed: subscribeOfferEvents"
    }
}
