/*
 * Handles requests whose encoded path contains a fixed substring by turning each response status
 * into a returned response, a thrown network exception, or a single access-token refresh.
 * intercept starts handleResponse with a retry count of zero. A 401 with code 1063 leads to
 * refreshAccessToken, which posts the stored refresh token to a token URL on the same host. That
 * refresh request also goes through handleResponse. Its 200 reaches handleTokenRefresh, which
 * stores the new access token and expiry in AccessTokenPreference and then resends the chain's
 * original request.
 */
package app.network.barclays

import com.valvirex.wallet.barclays.data.session.AccessTokenPreference
import com.valvirex.wallet.barclays.domain.utils.model.ErrorResponse
import com.valvirex.wallet.barclays.framework.session.token.BarclaysNetworkException
import com.google.gson.Gson
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

class AccessTokenInterceptor(
    private val accessTokenPreference: AccessTokenPreference
) : Interceptor {
    /**
     * The body of a rebuilt copy is written into a buffer and read as UTF-8. A request without a
     * body gives an empty result, and an IOException gives an empty string.
     */
    private fun requestBodyToString(request: Request): String = try {
            val copyRequest = request.newBuilder().build()
            val buffer = Buffer()
            copyRequest.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) { "" }

    /**
     * Always throws. The payment-exceeds-balance exception is chosen only when the first moreInfo
     * entry has the checked details value. A missing meta, an empty list or null details make the
     * comparison false.
     */
    private fun handleServerError(response: Response): Response {
        val errorResponse = parseErrorResponse(response)
        throw when {
            errorResponse?.meta?.moreInfo?.getOrNull(0)?.details
                .equals("OTPY_ERR_9021") ->
                BarclaysNetworkException.PaymentExceedsBalanceException()
            else -> BarclaysNetworkException.UnexpectedErrorCodeException()
        }
    }

    /**
     * Any status other than 200 ends in a throw or in a token refresh. A 200 also passes through
     * handleTokenRefresh. retryCount counts this intercept call's refreshes, which is at most one.
     */
    private fun handleResponse(chain: Interceptor.Chain, request: Request, retryCount: Int) : Response = with(chain.proceed(request)) {
        // Example: a 401 with code 1063 at retryCount 0 refreshes with count 1. If the resent
        // request gets a 401 again, handleInvalidToken sees 1 and throws.
        when (code) {
            200 -> handleTokenRefresh(chain, this, retryCount)
            401 -> handleInvalidToken(chain, this, retryCount)
            500 -> handleServerError(this)
            404 -> {
                val jsonResponse = parseJsonBody(this)
                throw when {
                    // A code that the parser did not produce as an Int is passed on as null.
                    jsonResponse.has("code") ->
                        BarclaysNetworkException.UnexpectedErrorCodeException(jsonResponse.get("code") as? Int)
                    else -> BarclaysNetworkException.UnexpectedErrorCodeException()
                }
            }
            400 -> handleBadRequest(this)
            429 -> throw BarclaysNetworkException.UnexpectedErrorCodeException()
            else -> throw BarclaysNetworkException.UnexpectedErrorException()
        }
    }

    private fun handleTokenRefresh(chain: Interceptor.Chain, response: Response, retryCount: Int) : Response = with(response){
        val newResponse = response.newBuilder().build()
        val requestBodyString = requestBodyToString(this.request)
        // A response counts as a token answer only if the request body contains the key that
        // buildRefreshBody writes; every other 200 is returned as it is.
        return if (requestBodyString.contains("refresh_token")) {
            val jsonResponse = newResponse.body?.let { JSONObject(it.string()) }
            jsonResponse?.let {
                accessTokenPreference.setAccessToken(it["access_token"].toString())
                accessTokenPreference.setExpiresIn(it["expires_in"].toString())
                // chain.request() is the request that entered intercept, not the refresh request,
                // so this resends the original call. After a refresh made by handleInvalidToken,
                // the count passed on is 1.
                val newRequest = chain.request().newBuilder().build()
                return handleResponse(chain, newRequest, retryCount)
            } ?: response
        } else { response }
    }

    private fun handleInvalidToken(chain: Interceptor.Chain, response: Response, retryCount: Int) : Response {
        val json = parseJsonBody(response)
        // A missing code, or any code other than 1063, throws instead of refreshing.
        if (!json.has("code") || json.get("code") != 1063){
            throw BarclaysNetworkException.UnknownErrorException()
        }
        // This allows at most one refresh per intercept call.
        if (retryCount >= 1) {
            throw BarclaysNetworkException.UnexpectedErrorException()
        }
        return refreshAccessToken(chain, response.request, retryCount + 1)
    }

    /**
     * getOrThrow rethrows any parse failure. A missing body becomes the text null, which Gson
     * parses to null.
     */
    private fun parseErrorResponse(response: Response): ErrorResponse? = runCatching {
        Gson().fromJson(response.body?.string().toString(), ErrorResponse::class.java)
    }.getOrThrow()

    private fun parseJsonBody(response: Response): JSONObject =
        JSONObject(response.body?.string().toString())

    /**
     * The refresh token is read from AccessTokenPreference each time a refresh body is built.
     */
    private fun buildRefreshBody(): RequestBody {
        val refreshTokenInfo = JSONObject().apply {
            put("refresh_token", accessTokenPreference.getRefreshToken())
            put("grant_type", "refresh_token")
        }.toString()
        return refreshTokenInfo.toRequestBody("application/json".toMediaType())
    }

    private fun buildTokenUrl(url: HttpUrl): String {
        val host = url.host
        // Only the three accepted hosts get a token URL. Any other host throws before a refresh
        // request is built.
        if (host != "preprod.backend.example" && host != "backend.example" && host != "qa.backend.example") {
            throw BarclaysNetworkException.RefreshTokenExpiredException()
        }
        return "${url.scheme}://${host}/ux/mobile/v1/barclays/token"
    }

    private fun handleBadRequest(initialResponse: Response): Response {
        val json = parseJsonBody(initialResponse)
        // Code 1067 on a 400 maps to the refresh-token-expired exception; every other 400 throws
        // the unexpected-error exception.
        if (json.has("code") && json.get("code") == 1067) {
            throw BarclaysNetworkException.RefreshTokenExpiredException()
        }
        throw BarclaysNetworkException.UnexpectedErrorException()
    }

    private fun refreshAccessToken(chain: Interceptor.Chain, request: Request, retryCount: Int): Response {
        val body = buildRefreshBody()
        val tokenUrl = buildTokenUrl(request.url)

        // The refresh keeps the failed request's other headers but drops the token header, and
        // replaces the method, body and URL.
        val newRequest = request.newBuilder()
            .post(body)
            .url(tokenUrl)
            .apply { removeHeader("x-barclays-token") }
            .build()

        return handleResponse(chain, newRequest, retryCount)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        return if (originalRequest.url.encodedPath.contains("barclays")) {
            handleResponse(chain, originalRequest, 0)
        } else {
            // These requests skip all status handling.
            chain.proceed(originalRequest)
        }
    }
}
