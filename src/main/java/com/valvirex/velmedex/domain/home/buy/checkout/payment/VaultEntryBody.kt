/*
 * Bundles a plaintext string with a type label and an integer index.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment

data class VaultEntryBody(
    val plaintext: String,
    val type: String,
    val index: Int
)
