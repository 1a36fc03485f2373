/*
 * Builds an OAuth authorization-code sign-in URL from repository values, which are read again on
 * each call.
 */
package signin.url

class SignInUrlBuilder(
    private val repository: SignInUrlRepository
) {

    fun getRedirectUri(): String {
        return repository.getRedirectUri()
    }

    fun buildSignInUrl(): String {
        // Every parameter starts with & and values are appended as they are, so getBaseUrl must
        // already end inside a query string.
        return repository.getBaseUrl() +
                "&client_id=" + repository.getClientId() +
                "&scope=" + repository.getScope() +
                "&grant_type=authorization_code"+
                "&redirect_uri=" +  repository.getRedirectUri() +
                "&response_type=code" +
                "&product=" + repository.getProduct() +
                "&app=MOBILE"
    }
}
