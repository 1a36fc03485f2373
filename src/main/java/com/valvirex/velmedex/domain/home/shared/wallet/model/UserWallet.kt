/*
 * Holds the wallet owner's first and last name as immutable data.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

data class UserWallet(
    val firstName: String,
    val lastName: String
)
