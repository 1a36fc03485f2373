/*
 * Supplies the parts of the sign-in URL from five single-value data sources. Each getter reads one
 * property on every call and caches nothing. The repository only hands out the parts, and callers
 * put them together.
 */
package com.valvirex.wallet.barclays.data.session.url

import com.valvirex.wallet.barclays.domain.session.url.SignInUrlRepository

internal class SignInUrlRepositoryImpl(
    private val signInBaseUrlDataSource: SignInBaseUrlDataSource,
    private val signInScopesDataSource: SignInScopesDataSource,
    private val signInClientIdDataSource: SignInClientIdDataSource,
    private val signInRedirectUriDataSource: SignInRedirectUriDataSource,
    private val signInProductDataSource: SignInProductDataSource
) : SignInUrlRepository {

    override val baseUrl: String get() =
        signInBaseUrlDataSource.baseUrl

    override val clientId: String get() =
        signInClientIdDataSource.clientId

    /**
     * Returns the encoded scope string, and scopesUnencoded is not read here.
     */
    override val scopes: String get() =
        signInScopesDataSource.scopesEncoded

    override val redirectUri: String get() =
        signInRedirectUriDataSource.redirectUri

    override val product: String get() =
        signInProductDataSource.product
}
