/*
 * Immutable pair of first and last names, both required non-null.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

data class WalletResponseUser(val firstName: String, val lastName: String)
