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

    override fun getBaseUrl(): String =
        signInBaseUrlDataSource.baseUrl

    override fun getClientId(): String =
        signInClientIdDataSource.clientId

    /**
     * Returns the encoded scope string, and scopesUnencoded is not read here.
     */
    override fun getScopes(): String =
        signInScopesDataSource.scopesEncoded

    override fun getRedirectUri(): String =
        signInRedirectUriDataSource.redirectUri

    override fun getProduct(): String =
        signInProductDataSource.product
}
