/*
 * Implements SignInUrlRepository by passing each getter straight to one of five injected sources.
 * Nothing is cached, so every call asks the source again and sees any change in its value.
 */
package signin.config

import signin.url.SignInUrlRepository

class SignInConfig(
    private val signInBaseUrlDataSource: BaseUrlSource,
    private val signInScopesDataSource: ScopesSource,
    private val signInClientIdDataSource: ClientIdSource,
    private val signInRedirectUriDataSource: RedirectUriSource,
    private val signInProductDataSource: ProductSource,
) : SignInUrlRepository {

    override fun getRedirectUri(): String {
        return signInRedirectUriDataSource.getRedirectUri()
    }

    override fun getClientId(): String {
        return signInClientIdDataSource.getClientId()
    }

    override fun getProduct(): String {
        return signInProductDataSource.getProduct()
    }

    /**
     * Returns the default scopes, not getScopes, so anything the source returns from getScopes
     * never reaches the repository.
     */
    override fun getScope(): String {
        return signInScopesDataSource.getDefaultScopes()
    }

    override fun getBaseUrl(): String {
        return signInBaseUrlDataSource.getBaseUrl()
    }
}
