/*
 * Declares the suspend post-login call, which takes an access token, its type, a session id and a
 * bag-merge flag and returns a response or an AuthError.
 */
package signin.postlogin

import app.result.AuthError
import app.result.Result
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginResponse

interface PostLoginRepository {
    suspend fun postLogin(
        accessToken: String,
        tokenType: String,
        sessionId: String,
        shouldMergeBagOnPostLogin: Boolean
    ): Result<PostLoginResponse, AuthError>
}
