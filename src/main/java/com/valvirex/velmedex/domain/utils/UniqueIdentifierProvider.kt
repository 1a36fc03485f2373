/*
 * Declares a single call that returns an identifier string; the implementation decides its format.
 */
package com.valvirex.velmedex.domain.utils

interface UniqueIdentifierProvider {
    fun getUUID(): String
}
