/*
 * Manages the token session for requests whose path has a "barclays" segment. It sends the
 * request, sorts the response by status range and turns failures into BarclaysNetworkException
 * subtypes. When a 4xx body carries the access-token-expired code, it posts a refresh request to
 * the token endpoint on the same host. The success branch spots that refresh body, stores the new
 * access token and expiry, and replays the request this intercept call received (chain.request()).
 * evaluateRequest, handleClientErrorResponse, refreshBarclaysToken and evaluateSuccessResponse
 * therefore call one another in a loop that relies on the call's own chain.
 */
package com.valvirex.wallet.barclays.framework.network.interceptor

import com.valvirex.wallet.barclays.data.session.AccessTokenPreference
import com.valvirex.wallet.barclays.domain.utils.model.ErrorResponse
import com.valvirex.wallet.barclays.framework.session.token.BarclaysNetworkException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class BarclaysSessionInterceptor(
    private val accessTokenPreference: AccessTokenPreference,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // pathSegments holds whole segments, so /ux/barclays/x matches but /barclaysx does not.
        // Other requests go through unchanged.
        return if (request.url.pathSegments.contains(BARCLAYS_PATH_SEGMENT)) {
            evaluateRequest(chain, request)
        } else {
            chain.proceed(request)
        }
    }

    private fun evaluateRequest(chain: Interceptor.Chain, request: Request): Response {
        val response = chain.proceed(request)
        // Any code outside 200–599, such as 1xx or 3xx, ends in a GenericServiceException with no
        // body.
        return when (response.code) {
            in HTTP_CODE_200..HTTP_CODE_299 -> evaluateSuccessResponse(chain, response)
            in HTTP_CODE_400..HTTP_CODE_499 -> handleClientErrorResponse(chain, response)
            in HTTP_CODE_500..HTTP_CODE_599 -> evaluateErrorResponse(response)
            else -> throw BarclaysNetworkException.GenericServiceException()
        }
    }

    private fun handleClientErrorResponse(chain: Interceptor.Chain, initialResponse: Response): Response {
        val jsonObject = getJsonObjectFromResponse(initialResponse)
        val errorResponse = jsonObject.toString()
        return when {
            // Only the refresh branch returns a response; every other branch throws. The code is
            // compared with Int constants, so a code sent as a JSON string does not match.
            jsonObject.has(CODE_KEY) && jsonObject[CODE_KEY] == BARCLAYS_ACCESS_TOKEN_EXPIRED_CODE -> refreshBarclaysToken(
                chain,
                initialResponse.request,
            )
            jsonObject.has(CODE_KEY) && jsonObject[CODE_KEY] == BARCLAYS_REFRESH_TOKEN_EXPIRED_CODE -> throw BarclaysNetworkException.RefreshTokenExpiredException(errorResponse)
            // For a 404 the code is passed on only when it is an Int. Any other type becomes null
            // through the safe cast.
            initialResponse.code == HTTP_CODE_404 -> throw if (jsonObject.has(CODE_KEY)) {
                BarclaysNetworkException.TryAgainException(jsonObject[CODE_KEY] as? Int, errorResponse)
            } else {
                BarclaysNetworkException.TryAgainException(null, errorResponse)
            }
            // A 429, and a 404 without a code, both end in TryAgainException with a null code and
            // the raw error JSON.
            initialResponse.code == HTTP_CODE_429 -> throw BarclaysNetworkException.TryAgainException(null, errorResponse)
            else -> throw BarclaysNetworkException.GenericServiceException(errorResponse)
        }
    }

    // A successful token refresh stores the new token and replays the original request
    private fun evaluateSuccessResponse(chain: Interceptor.Chain, response: Response): Response {
        // Only a request whose body text contains refresh_token, which is the call built by
        // refreshBarclaysToken, takes this branch. Ordinary 2xx responses are returned unchanged.
        if (bodyToString(response.request).contains(BARCLAYS_REFRESH_TOKEN_KEY)) {
            val newResponse = response.newBuilder().build().body
            if (newResponse != null) {
                // The body is consumed here. This response is never returned; the replayed one is.
                val jObject = JSONObject(newResponse.string())
                accessTokenPreference.accessToken = jObject[BARCLAYS_ACCESS_TOKEN_KEY].toString()
                accessTokenPreference.expiresIn = jObject[BARCLAYS_EXPIRES_IN_TOKEN_KEY].toString()
                // The replay, rebuilt from this call's own request and not from the refresh
                // request, goes back through evaluateRequest, so an expired-token answer to it
                // starts another refresh.
                val newRequestBuilder = chain.request().newBuilder()
                val newOriginalRequest = newRequestBuilder.build()
                return evaluateRequest(chain, newOriginalRequest)
            }
        }
        return response
    }

    /**
     * Returns "" when the request has no body or writing it fails, so such requests never count as
     * refresh calls.
     */
    private fun bodyToString(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            ""
        }
    }

    private fun getJsonObjectFromResponse(response: Response): JSONObject {
        // A missing body turns into the text "null". That text, or any text that is not a JSON
        // object, is read as an empty object, so the status code alone picks the exception.
        val text = response.body?.string().toString()
        return try {
            JSONObject(text)
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    private fun refreshBarclaysToken(chain: Interceptor.Chain, request: Request): Response {
        val refreshTokenBody = getRefreshTokenBody()
        val url = getRefreshTokenUrl(request.url)
        // The refresh call keeps the failed request's other headers but drops x-barclays-token. It
        // is posted to the token URL on the same host.
        val newRequestBuilder = request.newBuilder().post(refreshTokenBody).url(url)
        newRequestBuilder.removeHeader("x-barclays-token")
        val refreshTokenRequest = newRequestBuilder.build()
        return evaluateRequest(chain, refreshTokenRequest)
    }

    private fun evaluateErrorResponse(response: Response): Response {
        val errorResponse = getJsonObjectFromErrorResponse(response)
        // Reads the details of the first moreInfo entry. A null body, meta or an empty list gives
        // null, which leads to the TryAgainException branch.
        val message = errorResponse?.meta?.moreInfo?.getOrNull(FIRST_ITEM)?.details
        throw when (message) {
            EXCEED_PAYMENT_RESPONSE_ERROR -> BarclaysNetworkException.PaymentExceedException(errorResponse.toString())
            else -> BarclaysNetworkException.TryAgainException(null, errorResponse.toString())
        }
    }

    private fun getRefreshTokenBody(): RequestBody {
        val json = JSONObject().apply {
            put(BARCLAYS_REFRESH_TOKEN_KEY, accessTokenPreference.refreshToken)
            // grant_type reuses the refresh_token text as its value. That same text in the body is
            // what evaluateSuccessResponse looks for.
            put(BARCLAYS_GRANT_TYPE_KEY, BARCLAYS_REFRESH_TOKEN_KEY)
        }
        return json.toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    // Only known hosts can refresh the token; any other host is treated as an expired session
    private fun getRefreshTokenUrl(url: HttpUrl): String {
        val domain = url.host
        if (domain == BARCLAYS_HOST_STAGE || domain == BARCLAYS_HOST_PROD || domain == BARCLAYS_HOST_TEST) {
            // Joins the failed request's scheme, its host and BARCLAYS_PATH_TOKEN, dropping any
            // port and query.
            return "${url.scheme}://$domain/$BARCLAYS_PATH_TOKEN"
        } else {
            throw BarclaysNetworkException.RefreshTokenExpiredException()
        }
    }

    private fun getJsonObjectFromErrorResponse(response: Response): ErrorResponse? {
        val gson = Gson()
        // A missing body becomes the string "null", which Gson reads as a null ErrorResponse.
        val responseString = response.body?.string().toString()
        return try {
            gson.fromJson(responseString, ErrorResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}

private const val MAX_TRIES = 1

private const val FIRST_ITEM = 0
private const val BARCLAYS_PATH_SEGMENT = "barclays"
private const val BARCLAYS_HOST_STAGE = "stage.api.shop.example"
private const val BARCLAYS_HOST_PROD = "api.shop.example"
private const val BARCLAYS_HOST_TEST = "test.api.shop.example"
private const val BARCLAYS_PATH_TOKEN = "ux/mobile/v1/barclays/token"

private const val HTTP_CODE_200 = 200
private const val HTTP_CODE_299 = 299
private const val HTTP_CODE_400 = 400
private const val HTTP_CODE_499 = 499
private const val HTTP_CODE_500 = 500
private const val HTTP_CODE_599 = 599

private const val BARCLAYS_REFRESH_TOKEN_KEY = "refresh_token"
private const val BARCLAYS_GRANT_TYPE_KEY = "grant_type"
private const val BARCLAYS_ACCESS_TOKEN_KEY = "access_token"
private const val BARCLAYS_EXPIRES_IN_TOKEN_KEY = "expires_in"

private const val EXCEED_PAYMENT_RESPONSE_ERROR = "OTPY_ERR_9021"
private const val HTTP_CODE_429 = 429
private const val HTTP_CODE_404 = 404

private const val CODE_KEY = "code"
private const val BARCLAYS_ACCESS_TOKEN_EXPIRED_CODE = 1063
private const val BARCLAYS_REFRESH_TOKEN_EXPIRED_CODE = 1067
