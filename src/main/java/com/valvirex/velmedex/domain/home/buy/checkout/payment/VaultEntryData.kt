/*
 * Pairs a returned vault id with the index of its submitted entry.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment

data class VaultEntryData(
    val vaultId: String,
    val index: String
)
