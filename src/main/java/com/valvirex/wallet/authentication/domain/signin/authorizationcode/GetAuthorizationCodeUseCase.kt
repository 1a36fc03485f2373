/*
 * Requests an authorization code for one sign-in attempt and turns the result into an
 * AuthorizationCode. It builds the request headers and takes a state and code challenge from
 * EncoderHelper. It then calls the repository and maps a successful location URL through the
 * mapper, checking it against the same state. Failures pass through unchanged. Any exception
 * thrown upstream becomes Error.Unknown, and the work runs on the injected dispatcher, which is IO
 * by default.
 */
package com.valvirex.wallet.authentication.domain.signin.authorizationcode

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.mapper.AuthorizationCodeMapper
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCode
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCodeRequiredData
import com.valvirex.wallet.authentication.domain.utils.AuthenticationType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetAuthorizationCodeUseCase(
    private val authorizationCodeRequiredData: AuthorizationCodeRequiredData,
    private val authorizationCodeRepository: AuthorizationCodeRepository,
    private val scope: String,
    private val encoderHelper: EncoderHelper,
    private val authorizationCodeMapper: AuthorizationCodeMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend operator fun invoke(
        externalCustomerId: String = EMPTY_STRING,
        unknownShopperId: String,
        authType: AuthenticationType
    ): Flow<Result<AuthorizationCode, Error>> {
        val headers = hashMapOf(
            UNKNOWN_SHOPPER_ID to unknownShopperId,
            "X-BrandMarket" to authorizationCodeRequiredData.brandMarket
        )

        // The external customer id header is sent only for RECOGNIZED sign-ins; for other types
        // the argument is ignored.
        if (authType == AuthenticationType.RECOGNIZED) { headers[EXTERNAL_CUSTOMER_ID] = externalCustomerId }

        // The state is read once into a local because each read of encoderHelper.state asks for a
        // new UUID. The value sent in the request must be the same one the mapper later checks.
        val state = encoderHelper.state
        // The challenge sent here is tied to encoderHelper.codeVerifier; a later token exchange
        // must use that same helper's verifier.
        return authorizationCodeRepository.getAuthorizationCode(
                authorizationCodeRequiredData,
                state,
                scope,
                encoderHelper.codeChallenge,
                CODE_CHALLENGE_METHOD,
                RESPONSE_TYPE,
                headers
            ).map { result ->
                when (result) {
                    is Success -> {
                        val authorizationCode = authorizationCodeMapper.convertLocationUrlToAuthorizationCode(
                            locationUrl = result.value,
                            state = state
                        )
                        if (authorizationCode != null) Success(authorizationCode) else Failure(Error.Unknown())
                    }

                    is Failure -> {
                        result
                    }
                }
            }.catch {
                // catch sits above flowOn and conflate, so it handles exceptions from the
                // repository flow and from the mapper alike. It replaces them with a single
                // Failure, so collectors never see the exception.
                emit(Failure(Error.Unknown()))
            }.flowOn(dispatcher)
            .conflate()
    }
}

/**
 * S256 tells the server that the challenge is the Base64 SHA-256 digest of the verifier, as
 * computed in EncoderHelper.
 */
private const val CODE_CHALLENGE_METHOD = "S256"
private const val EMPTY_STRING = ""
private const val EXTERNAL_CUSTOMER_ID = "externalCustomerId"
private const val RESPONSE_TYPE = "code"
private const val UNKNOWN_SHOPPER_ID = "unknownShopperId"
