/*
 * Holds a points total together with a tier that may be null.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

data class WalletResponseTierStatus(
    val activePointsAmount: Double,
    val tier: String?
)
