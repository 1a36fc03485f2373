/*
 * Asks the data source for an authorization code by turning the sign-in inputs into its named
 * parameters and returns the data source's Flow of results unchanged.
 * AuthorizationCodeRequiredData supplies the client id and redirect URI, and the caller's
 * arguments pass straight through.
 */
package auth.code

import app.authorization.AuthorizationCodeRepository
import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCodeRequiredData
import kotlinx.coroutines.flow.Flow
import java.util.HashMap

/**
 * Repository for fetching an authorization code to initiate the sign-in flow.
 */
class AuthorizationCodeRepositoryImpl(
    private val dataSource: AuthorizationCodeDataSource,
) : AuthorizationCodeRepository {
    override suspend fun requestAuthorizationCode(
        authorizationCodeRequiredData: AuthorizationCodeRequiredData,
        state: String,
        signInScope: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        responseType: String,
        headers: HashMap<String, String>,
    ): Flow<Result2<String, AuthError>> {
        // apiKey is sent as clientId and signInScope as scope, and the caller's HashMap is passed
        // as the headers Map with nothing added or removed.
        return dataSource.fetchAuthorizationCode(
            state=state,
            scope = signInScope,
            codeChallenge=codeChallenge,
            codeChallengeMethod=codeChallengeMethod,
            clientId = authorizationCodeRequiredData.apiKey,
            responseType=responseType,
            redirectUri=authorizationCodeRequiredData.redirectUri,
            headers=headers
        )
    }

}
