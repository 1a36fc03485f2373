/*
 * Pairs a vault identifier with an integer index.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.model

data class VaultEntryResponse(
    val vaultId: String,
    val index: Int,
)
