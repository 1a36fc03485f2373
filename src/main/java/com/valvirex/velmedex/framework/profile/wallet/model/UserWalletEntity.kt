/*
 * Holds a wallet user's first and last name, each defaulting to an empty string.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

private val EMPTY_STRING = ""

data class UserWalletEntity(
    val firstName: String = EMPTY_STRING,
    val lastName: String = EMPTY_STRING
)
