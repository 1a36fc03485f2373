/*
 * Declares a provider whose getUUID call returns a UUID as a string.
 */
package com.valvirex.wallet.authentication.domain.utils

interface UniqueIdentifierProvider {
    fun getUUID(): String
}
