/*
 * Wraps the one access point ID string held by Meta's upsMeta field.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

data class UPSMeta(
    val accessPointID : String
)
