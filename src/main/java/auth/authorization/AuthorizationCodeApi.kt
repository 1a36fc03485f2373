package auth.authorization

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/*** API interface for retrieving authorization codes. */
interface AuthorizationCodeApi {

    /**
     * Sends a GET request to the authorization endpoint.
     *
     * @param state The OAuth state value.
     * @param scope The requested OAuth scope.
     * @param codeChallenge The PKCE code challenge.
     * @param codeChallengeMethod The method used for `code_challenge`.
     * @param clientId The unique identifier assigned to the client by the OAuth provider.
     * @param responseType The expected response type from the authorization server.
     * @param redirectUri The URI to which the authorization server redirects with the authorization
     * code.
     * @param headers Additional headers for the request.
     *
     * @return The HTTP response whose `Location` header holds the redirect.
     */
    @GET("authorize")
    suspend fun authorize(
        @Query("state") state: String,
        @Query("scope") scope: String,
        @Query("code_challenge") codeChallenge: String,
        @Query("code_challenge_method") codeChallengeMethod: String,
        @Query("client_id") clientId: String,
        @Query("response_type") responseType: String,
        @Query("redirect_uri", ) redirectUri: String,
        @HeaderMap headers: Map<String, String>,
    ): Response<Unit>
}
