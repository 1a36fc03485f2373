/*
 * Exchanges an access token for a code through NorvaRioApiService and turns each handled outcome
 * into a ResultStatus. exchange builds headers from the client config plus a bearer token and
 * builds the body with buildRequest. It then branches on the HTTP result: a success body is mapped
 * to TokenToCodeData, while error bodies are parsed with one shape for 401 and another for other
 * codes.
 */
package app.norvario.repository

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authcommon.network.utils.AuthHeaderBuilder
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponse401
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponseNon401
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrodex.SessionTokenExchanger

/**
 * Implementation [SessionTokenExchanger] for Authentication SDK
 */
@Instrumented
internal class NorvaRioRepositoryImpl(
    private val clientConfig: ClientConfig,
    private val norvaRioApiService: NorvaRioApiService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SessionTokenExchanger {
    /**
     * Runs on dispatcher, which is Dispatchers.IO unless another is injected. Only IOException is
     * caught, so any other exception, such as one from parsing an error body, reaches the caller.
     */
    override suspend fun exchange(inputData: NorvaRioInputData, listener: ThirdPartyIdentityConnect.Listener): ResultStatus<TokenToCodeData> =
        withContext(dispatcher) {
            try {

                val header = AuthHeaderBuilder(clientConfig)
                    .buildHeaderMap()
                // Set after the builder's headers, so it replaces any Authorization value they
                // hold; a null token still sends the header, with nothing after "Bearer ".
                header["Authorization"] = "Bearer ${inputData.accessToken ?: ""}"

                val requestParamData = buildRequest(inputData)

                val result = norvaRioApiService.exchangeToken(requestParamData, header)

                if (result.isSuccessful) {
                    val data = result.body()
                    // A 2xx response with no body, for example a 204, lands here and becomes a
                    // NO_DATA_FOUND error rather than a success.
                    if (data == null) {
                        ResultStatus.withException(AuthenticationError.Network("Data not found", errorCode = "NO_DATA_FOUND"))
                    } else {
                        ResultStatus.withSuccess(data.toNorvaRioData(), calId = data.toNorvaRioData().metadata?.correlationId)
                    }
                } else {
                    when (val errorBody = result.errorBody()) {
                        // A failed response without an error body is reported as
                        // NETWORK_EXCEPTION.
                        null -> ResultStatus.withException(AuthenticationError.Network("network exception", errorCode = "NETWORK_EXCEPTION"))
                        else -> {
                            if (result.code() == 401) {
                                // A 401 body carries error and error_description, and either one,
                                // when missing, falls back to GENERIC_ERROR. calId is the fixed
                                // NO_CAL_ID_WITH_401.
                                val error = GsonInstrumentation.fromJson(Gson(),errorBody.charStream(), TokenToCodeOperationErrorServerResponse401::class.java)
                                ResultStatus.withException(
                                    AuthenticationError.Network(error.error_description ?: "GENERIC_ERROR", errorCode = error.error ?: "GENERIC_ERROR"),
                                    "NO_CAL_ID_WITH_401"
                                )
                            } else {
                                // Other codes, such as 500, nest message and code under result and
                                // take calId from metadata.correlationId.
                                val error = GsonInstrumentation.fromJson(Gson(),errorBody.charStream(), TokenToCodeOperationErrorServerResponseNon401::class.java)
                                ResultStatus.withException(
                                    AuthenticationError.Network(error.result.message ?: "GENERIC_ERROR", errorCode = error.result.code ?: "GENERIC_ERROR"),
                                    calId = error.metadata?.correlationId
                                )
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                // Keeps e.cause, not e, as networkException; every I/O failure shares the
                // NETWORK_EXCEPTION code.
                ResultStatus.withException(
                    AuthenticationError.Network(
                        errorMsg = e.message ?: "",
                        networkException = e.cause,
                        errorCode = "NETWORK_EXCEPTION"
                    )
                )
            }
        }

    /**
     * appInfo and deviceInfo are sent as JSON strings produced by Gson, while the other fields are
     * copied from clientConfig and inputData as they are.
     */
    fun buildRequest(inputData: NorvaRioInputData): TokenToCodeApiRequest {
        val gson = Gson()
        return TokenToCodeApiRequest(
            appInfo = GsonInstrumentation.toJson(gson,clientConfig.appInfo),
            deviceInfo = GsonInstrumentation.toJson(gson,clientConfig.deviceInfo),
            riskData = clientConfig.riskData,
            intentName = inputData.intentName,
            redirectUri = clientConfig.redirectUri,
            clientId = clientConfig.clientId
        )
    }
}
