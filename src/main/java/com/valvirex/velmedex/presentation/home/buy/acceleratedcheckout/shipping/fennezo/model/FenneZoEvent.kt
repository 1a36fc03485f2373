/*
 * Pairs a required topic string with a FenneZoPayload message.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

/**
 * The message may be null.
 */
data class FenneZoEvent(
    val topic: String,
    val message: FenneZoPayload?
)
