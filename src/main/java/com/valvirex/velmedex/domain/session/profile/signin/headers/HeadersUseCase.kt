/*
 * Contract for supplying request headers as name-to-value pairs, fetched in a suspend call.
 */
package com.valvirex.velmedex.domain.session.profile.signin.headers

interface HeadersUseCase {
    suspend fun getHeaders(): Map<String, String>
}
