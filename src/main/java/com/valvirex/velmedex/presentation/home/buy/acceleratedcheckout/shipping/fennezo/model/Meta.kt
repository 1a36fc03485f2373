/*
 * Holds a type and network string, a connect flag defaulting to false, and optional UPS, DPD and
 * Hermes metadata, each null by default.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

data class Meta(
    val type: String,
    val connect: Boolean? = false,
    val network: String,
    val upsMeta: UPSMeta? = null,
    val dpdMeta: DpdMeta? = null,
    val hermesMeta: HermesMeta? = null
)
