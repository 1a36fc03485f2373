/*
 * Supplies the base URL and parameter values that SignInUrlBuilder joins into a sign-in URL.
 */
package signin.url

interface SignInUrlRepository {
    fun getRedirectUri(): String
    fun getBaseUrl(): String
    fun getClientId(): String
    fun getProduct(): String
    fun getScope(): String
}
