/*
 * Pairs a required topic string with a FenneZoPayload message; the topic names the message's
 * variant (FenneZoPayloadAdapter).
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

import com.beust.klaxon.TypeFor

/**
 * The message may be null.
 */
data class FenneZoEvent(
    @TypeFor(field = "message", adapter = FenneZoPayloadAdapter::class)
    val topic: String,
    val message: FenneZoPayload?
)
