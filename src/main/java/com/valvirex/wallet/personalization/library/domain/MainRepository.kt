/*
 * Declares the one call through which the domain gets its text.
 */
package com.valvirex.wallet.personalization.library.domain

interface MainRepository {
    fun getTextFromService(): String
}
