/*
 * Builds the sign-in URL by appending fixed OAuth-style query parameters and the repository's
 * values to its base URL. It also hands back the same redirect URI on its own.
 */
package com.valvirex.wallet.barclays.domain.session.url

class SignInUrlUseCase(
    private val signInUrlRepository: SignInUrlRepository
) {
    /**
     * baseUrl is followed directly by "&", so it must already end in a query with at least one
     * parameter. Values are inserted unencoded. With baseUrl "B?x=1", clientId "c", scopes "s",
     * redirectUri "r" and product "p", this gives
     * "B?x=1&client_id=c&scope=s&grant_type=authorization_code&redirect_uri=r&response_type=code&product=p&app=MOBILE".
     */
    fun getSignInUrl(): String =
        "${signInUrlRepository.baseUrl}&$CLIENT_ID_KEY=${signInUrlRepository.clientId}" +
            "&$SCOPE_KEY=${signInUrlRepository.scopes}" +
            "&$GRANT_TYPE_KEY=$GRANT_TYPE_VALUE" +
            "&$REDIRECT_URI_KEY=${signInUrlRepository.redirectUri}" +
            "&$RESPONSE_TYPE_KEY=$RESPONSE_TYPE_VALUE" +
            "&$PRODUCT_KEY=${signInUrlRepository.product}" +
            "&$APP_KEY=$APP_VALUE"

    fun getRedirectUri(): String = signInUrlRepository.redirectUri
}

private const val CLIENT_ID_KEY = "client_id"
private const val SCOPE_KEY = "scope"
private const val GRANT_TYPE_KEY = "grant_type"
private const val RESPONSE_TYPE_KEY = "response_type"
private const val RESPONSE_TYPE_VALUE = "code"
private const val GRANT_TYPE_VALUE = "authorization_code"
private const val REDIRECT_URI_KEY = "redirect_uri"
private const val PRODUCT_KEY = "product"
private const val APP_KEY = "app"
private const val APP_VALUE = "MOBILE"
