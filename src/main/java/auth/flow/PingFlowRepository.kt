/*
 * Runs login steps against a remote authentication flow and turns each HTTP outcome into a Result.
 * Both public methods build headers, store the session id in the cookie jar's preferences, post
 * through FlowService and hand the Call to toPingResult, which executes it synchronously. A body
 * becomes Success; a missing body becomes an AuthError built from the error body or status, and
 * thrown exceptions are mapped in the catch blocks. Those cookie preferences are written on every
 * call.
 */
package auth.flow

import app.auth.AuthException
import app.auth.leaveBreadcrumb
import app.cookie.PingFederateCookieJar
import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success
import app.storage.ErrorResultMapper
import app.telemetry.Telemetry
import com.valvirex.wallet.authentication.domain.flow.model.FlowRequest
import com.valvirex.wallet.authentication.domain.flow.model.ProgressiveLoginFlowRequest
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import repository.FlowRepository
import retrofit2.Call

/**
 * Remote Ping Federate flow repository, responsible for talking
 * to the Ping Federate system.
 */
class PingFlowRepository(private val flowService: FlowService) : FlowRepository {

    /**
     * Caller headers are added after the two defaults, so a caller key such as Content-Type
     * replaces the default value; the result is a read-only copy.
     */
    private fun buildHeaders(additionalHeaders: Map<String, String>): Map<String, String> {
        return mutableMapOf(
            "X-XSRF-Header" to "PingFederate",
            "Content-Type" to "application/vnd.pingidentity.checkUsernamePassword+json"
        ).apply {
            putAll(additionalHeaders)
        }.toMap()
    }

    /**
     * Saves the id as a tmxSessionID pair under the flow path key in the cookie jar's preferences.
     */
    private fun storeTmxSession(tmxSessionId: String) {
        PingFederateCookieJar.preferences.put("pf-ws/authn/flows", "tmxSessionID=$tmxSessionId")
    }

    private fun parseErrorResponse(originalResponseCode: Int, errorBody: ResponseBody): AuthError.Unknown {
        // An OkHttp body can be read only once; malformed JSON throws here and is caught by the
        // general catch in toPingResult.
        val jsonElement = JsonParser.parseString(errorBody.string())
        // A non-object JSON value, such as an array or null, becomes an empty object and so falls
        // through to the plain status-code error.
        val jsonObject = if (jsonElement.isJsonObject) jsonElement.asJsonObject else JsonObject()
        return if (jsonObject.has("details")) {
            val detailsArray = jsonObject.getAsJsonArray("details")

            val firstDetailJsonObject = detailsArray.first().asJsonObject
            if (firstDetailJsonObject.has("userMessage")) {
                val userMessage = firstDetailJsonObject.get("userMessage").asString
                val throwable = Throwable(userMessage)
                // Three exact messages map to 2000, 2001 and 2002, and any message containing the
                // lock phrase maps to 2003; for example a 401 whose first detail says the account
                // is locked yields 2003, not 401. Only these matches carry the message text; other
                // messages keep the status code and live only in the cause.
                when (userMessage) {
                    "We didn't recognize the username or password you entered. Please try again." ->
                        AuthError.Unknown(userMessage, 2000, throwable)
                    "Your password must be reset before you can log on. Please change your password and try again or contact your system administrator." ->
                        AuthError.Unknown(userMessage, 2001, throwable)
                    "You are not allowed to sign on at this time. Please try again later." ->
                        AuthError.Unknown(userMessage, 2002, throwable)
                    else -> when {
                        userMessage.contains("Your account is locked") -> AuthError.Unknown(userMessage, 2003, throwable)
                        else -> AuthError.Unknown(cause = throwable, errorCode = originalResponseCode)
                    }
                }
            } else {
                // A first detail without userMessage, like a body without details, yields only the
                // status code.
                AuthError.Unknown(errorCode = originalResponseCode)
            }
        } else {
            AuthError.Unknown(errorCode = originalResponseCode)
        }
    }

    /**
     * Retrofit's execute() blocks the current thread, so the suspend callers run the request on
     * whichever dispatcher they are called from.
     */
    private fun Call<PingResultInfo>.toPingResult(): Result<PingResultInfo, AuthError> {

        try {
            val response = execute()
            val pingResultInfo = response.body()
            // Retrofit gives a null body for unsuccessful responses, and errorBody() then holds
            // the server's reply.
            return if (pingResultInfo == null) {
                val errorMessage = response.message()
                Telemetry.leaveBreadcrumb("FS session didTerminateWithError $errorMessage")
                val errorBody = response.errorBody()
                if (errorBody == null) {
                    Failure(AuthError.Unknown(message = errorMessage, errorCode = response.code()))
                } else {
                    Failure(parseErrorResponse(response.code(), errorBody))
                }
            } else {
                Success(pingResultInfo)
            }
        } catch (authenticationException: AuthException) {
            // Placed before the general catch so an AuthException becomes FlowIdNotFound with code
            // 404 instead of going through the shared mapper.
            Telemetry.leaveBreadcrumb("FS session didTerminateWithError ${authenticationException.message}")
            return Failure(AuthError.FlowIdNotFound(code = 404, cause = authenticationException))
        } catch (e: Exception) {
            // Every other exception, including JSON parse errors raised in parseErrorResponse,
            // goes to the shared mapper with this breadcrumb prefix.
            return ErrorResultMapper.mapError(e, "FS session didTerminateWithError")
        }
    }

    override suspend fun startProgressiveLogin(
        username: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Result<PingResultInfo, AuthError> {
        // The session id is stored while the header argument is built, so it is in place before
        // execute() runs in toPingResult.
        return flowService
            .getFlowForProgressiveLogin(
                flowId,
                ProgressiveLoginFlowRequest(username),
                buildHeaders(additionalHeaders)
                    .also { storeTmxSession(tmxSessionId) }
            )
            .toPingResult()
    }

    override suspend fun login(
        username: String,
        password: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Result<PingResultInfo, AuthError> {
        // Same sequence as startProgressiveLogin, but posts username and password through
        // submitFlow with no action parameter.
        return flowService
            .submitFlow(
                flowId,
                FlowRequest(username, password),
                buildHeaders(additionalHeaders)
                    .also { storeTmxSession(tmxSessionId) }
            )
            .toPingResult()
    }
}
