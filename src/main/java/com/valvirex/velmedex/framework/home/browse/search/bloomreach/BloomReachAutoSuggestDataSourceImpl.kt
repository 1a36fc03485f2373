/*
 * Turns "key=value" strings into a query map, adds two fixed client headers and sends the
 * suggestion request through BaseApiService.makeCall. Any failure is turned into an
 * AuthError.Unknown.
 */
package com.valvirex.velmedex.framework.home.browse.search.bloomreach

import search.autosuggest.SearchSuggestionsApi
import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchAutoSuggestResponse
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success

class BloomReachAutoSuggestDataSourceImpl(
    private val bloomReachAutoSuggestService: BloomReachAutoSuggestService
) : BaseApiService(), SearchSuggestionsApi {
    /**
     * Both headers carry the same value, which names the client as the Android app.
     */
    private fun buildHeaders(): Map<String, String> =
        mutableMapOf<String, String>().apply {
            put(HEADER_CLIENT_APPLICATION_NAME_KEY, HEADER_APP_NAME_VALUE)
            put(HEADER_APP_NAME_KEY, HEADER_APP_NAME_VALUE)
        }

    private fun buildParamsToMap(params: List<String>): HashMap<String, String> = LinkedHashMap<String, String>().apply {
        params.forEach {
            // Splits on "=" and keeps only the first and last pieces. "q=shoe" gives key q with
            // value shoe, "a=b=c" gives key a with value c, a string with no "=" maps to itself,
            // and a repeated key keeps its last value.
            put(it.split(EQUAL).first(), it.split(EQUAL).last())
        }
    }

    /**
     * A success passes through unchanged, and a failure keeps its message, error code and
     * throwable.
     */
    override suspend fun getSuggestions(urlParams: List<String>): Result2<BloomReachSearchAutoSuggestResponse, AuthError> =
        // makeCall reports an Error; the suggestions API answers with an AuthError
        when (val result = makeCall(
                bloomReachAutoSuggestService.getSuggestions(buildParamsToMap(urlParams), buildHeaders())
        )) {
            is Success -> result
            is Failure -> Failure(AuthError.Unknown(result.reason.message, result.reason.errorCode, result.reason.throwable))
        }
}

private const val EQUAL = "="
private const val HEADER_CLIENT_APPLICATION_NAME_KEY = "x-client-application-name"
private const val HEADER_APP_NAME_VALUE = "MOBILE_APP_ANDROID"
private const val HEADER_APP_NAME_KEY = "x-app-name"
