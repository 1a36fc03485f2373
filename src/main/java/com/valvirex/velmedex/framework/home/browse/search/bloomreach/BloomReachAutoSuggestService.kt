/*
 * Retrofit interface for the autosuggest endpoint. The caller supplies both the query parameters
 * and the headers and gets back a Call that has not yet run.
 */
package com.valvirex.velmedex.framework.home.browse.search.bloomreach

import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchAutoSuggestResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface BloomReachAutoSuggestService {
    @GET(AUTOSUGGEST_SEARCH_API)
    fun getSuggestions(
        @QueryMap queryParameters: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Call<BloomReachSearchAutoSuggestResponse>
}

/**
 * Relative path, resolved against the Retrofit base URL.
 */
private const val AUTOSUGGEST_SEARCH_API = "commerce/search/autosuggest/v2"
