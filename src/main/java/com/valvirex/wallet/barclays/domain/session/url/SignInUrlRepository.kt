/*
 * Supplies the configured parts that SignInUrlUseCase joins into the sign-in URL.
 */
package com.valvirex.wallet.barclays.domain.session.url

interface SignInUrlRepository {
    val baseUrl: String
    val clientId: String
    val scopes: String
    val redirectUri: String
    val product: String
}
