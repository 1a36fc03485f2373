/*
 * Submits credentials, or a username alone for progressive login, to an authentication flow and
 * turns the reply into a Result. Both public methods build the same header map and store a
 * tmxSessionID cookie under the flow base path. They then hand the Retrofit call to
 * handleServiceResult, which executes it synchronously. A body becomes Success. A missing body
 * becomes Failure(Error.Unknown), built from the error body when there is one, so that known user
 * messages map to codes 2000 to 2003. FlowIdNotFoundException becomes Error.FlowIdNotFound with
 * code 404, and any other exception becomes a tracked unknown failure.
 */
package com.valvirex.wallet.authentication.framework.flow

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.gapmonitoringandroid.GapEventTracker
import com.valvirex.wallet.authentication.data.flow.GetFlowDataSource
import com.valvirex.wallet.authentication.data.utils.getTrackerUnknownFailure
import com.valvirex.wallet.authentication.domain.flow.model.FlowRequest
import com.valvirex.wallet.authentication.domain.flow.model.ProgressiveLoginFlowRequest
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import com.valvirex.wallet.authentication.framework.utils.FlowIdNotFoundException
import com.valvirex.wallet.authentication.framework.utils.cookies.CookieJarManager
import com.valvirex.wallet.authentication.framework.utils.eventBreadcrumb
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import retrofit2.Call

private const val USER_MESSAGE_KEY = "userMessage"
private const val DETAILS_KEY = "details"
private const val ERROR_FS = "FS session didTerminateWithError"

internal class GetFlowInfoDataSourceImpl(private val flowService: FlowService): GetFlowDataSource {

    override suspend fun getFlow(
        username: String,
        password: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Result<PingResultInfo, Error> {
        val headers = addHeaders(additionalHeaders)
        // The cookie is stored before the call is executed, so it is set when the request goes
        // out. Because the key is fixed, a later call replaces it.
        addTmxSessionIdCookie(tmxSessionId)
        return handleServiceResult(flowService.getFlow(flowId, FlowRequest(username, password), headers))
    }


    private fun addHeaders(additionalHeaders: Map<String, String>): Map<String, String> {
        return mutableMapOf<String, String>(
            "X-XSRF-Header" to "PingFederate",
            "Content-Type" to "application/vnd.pingidentity.checkUsernamePassword+json"
        ).apply {
            // putAll runs after the defaults, so a caller entry with the same key, for example
            // Content-Type, replaces the default value.
            putAll(additionalHeaders)
        }
        .toMap()
    }

    private fun addTmxSessionIdCookie(tmxSessionId: String) {
        // Keying by the base path rather than the full flow path lets one entry cover any flow id,
        // and both public methods write the same entry.
        CookieJarManager.extraCookies[FlowService.BASE_PATH] = "tmxSessionID=${tmxSessionId}"
    }

    private fun handleServiceResult(flowCall: Call<PingResultInfo>): Result<PingResultInfo, Error> {
        return try {
            // execute blocks the current thread until the response or an exception arrives.
            val response = flowCall.execute()
            val info = response.body()
            if (info == null) {
                GapEventTracker.eventBreadcrumb(
                    "$ERROR_FS ${response.message()}"
                )
                // The error body is read only on this failure path. For example, a 400 response
                // with a JSON details array is parsed below, while a response without an error
                // body keeps just its HTTP message and code.
                val errorBody = response.errorBody()
                val error = if (errorBody == null) {
                    Error.Unknown(
                        message = response.message(),
                        responseCode = response.code()
                    )
                } else {
                    getErrorWithCodeAndMessageFromErrorBody(response.code(), errorBody)
                }
                Failure(error)
            } else {
                Success(info)
            }
        } catch (e: FlowIdNotFoundException) {
            GapEventTracker.eventBreadcrumb("$ERROR_FS ${e.message}")
            // The code is always 404 here, whatever the response said. This clause comes before
            // the catch-all because catch clauses are tried in order.
            Failure(Error.FlowIdNotFound(errorCode = 404, throwable = e))
        } catch (e: Exception) {
            // This clause also receives errors from parsing the error body, such as non-JSON text
            // or an empty details array, and turns them into the generic tracked failure.
            getTrackerUnknownFailure(e, ERROR_FS)
        }
    }

    override suspend fun getFlowForProgressiveLogin(
        username: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Result<PingResultInfo, Error> {
        val headers = addHeaders(additionalHeaders)
        addTmxSessionIdCookie(tmxSessionId)
        // The action query is left at its default, so this request carries
        // action=submitIdentifier.
        return handleServiceResult(flowService.getFlowForProgressiveLogin(
            flowId,
            ProgressiveLoginFlowRequest(username),
            headers))
    }

    private fun getErrorWithCodeAndMessageFromErrorBody(originalResponseCode: Int, errorBody: ResponseBody): Error.Unknown {
        // string() reads and consumes the whole body, so the body cannot be read a second time
        // after this.
        val jsonElement: JsonElement = JsonParser.parseString(errorBody.string())
        // Valid JSON that is not an object, such as an array or a bare string, leaves this empty
        // object in place and so falls through to the code-only error.
        var jsonObject = JsonObject()
        if (jsonElement.isJsonObject) {
            jsonObject = jsonElement.asJsonObject
        }
        return if (jsonObject.has(DETAILS_KEY)) {
            val details: JsonArray = jsonObject.getAsJsonArray(DETAILS_KEY)
            // Only the first entry of details is examined. An empty array makes first() throw
            // NoSuchElementException, which the catch-all in handleServiceResult handles.
            var firstItemObject: JsonObject = details.first().asJsonObject
            if (firstItemObject.has(USER_MESSAGE_KEY)) {
                val errorMessage = firstItemObject[USER_MESSAGE_KEY].asString
                // Known sign-in messages are mapped to codes 2000..2003
                when {
                    // The first three checks need the exact text, so any change in wording or
                    // punctuation sends the message to the fallback. The fallback keeps the HTTP
                    // code and carries the text only inside the throwable.
                    errorMessage == "We didn't recognize the username or password you entered. Please try again." ->
                        Error.Unknown(errorMessage, 2000, Throwable(errorMessage))
                    errorMessage == "Your password must be reset before you can log on. Please change your password and try again or contact your system administrator." ->
                        Error.Unknown(errorMessage, 2001, Throwable(errorMessage))
                    errorMessage == "You are not allowed to sign on at this time. Please try again later." ->
                        Error.Unknown(errorMessage, 2002, Throwable(errorMessage))
                    // A substring match, so a userMessage such as "Your account is locked for 30
                    // minutes" still yields code 2003.
                    errorMessage.contains("Your account is locked") ->
                        Error.Unknown(errorMessage, 2003, Throwable(errorMessage))
                    else -> Error.Unknown(
                        throwable = Throwable(errorMessage),
                        responseCode = originalResponseCode
                    )
                }
            } else {
                // Without a userMessage, or below without a details key, only the HTTP status code
                // is kept.
                Error.Unknown(responseCode = originalResponseCode)
            }
        } else {
            Error.Unknown(responseCode = originalResponseCode)
        }
    }
}
