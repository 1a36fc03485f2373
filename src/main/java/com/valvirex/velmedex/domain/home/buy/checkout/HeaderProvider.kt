/*
 * Declares a suspending source of request headers as a string map.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

interface HeaderProvider {
    suspend fun getHeaders(): Map<String, String>
}
