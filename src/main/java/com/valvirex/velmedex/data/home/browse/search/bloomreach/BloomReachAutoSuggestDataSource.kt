/*
 * Declares a suspending contract that fetches auto-suggest results for the given URL parameters
 * and returns either the response or an Error.
 */
package com.valvirex.velmedex.data.home.browse.search.bloomreach

import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchAutoSuggestResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface BloomReachAutoSuggestDataSource {

    suspend fun getSuggestions(urlParams: List<String>): Result<BloomReachSearchAutoSuggestResponse, Error>
}
