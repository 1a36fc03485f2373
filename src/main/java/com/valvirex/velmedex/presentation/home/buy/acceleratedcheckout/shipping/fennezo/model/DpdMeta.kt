/*
 * Holds a single required shipToShipID string as an immutable value.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

data class DpdMeta(
    val shipToShipID: String
)
