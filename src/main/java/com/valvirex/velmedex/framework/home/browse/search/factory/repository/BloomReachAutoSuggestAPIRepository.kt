package com.valvirex.velmedex.framework.home.browse.search.factory.repository

import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchAutoSuggestResponse
import com.valvirex.velmedex.framework.home.browse.search.factory.params.ConstructorIoParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.result.AuthError
import app.result.Result2

/**
 * Fetches auto-suggest results for a query and brand. constructorIoParams may be null, and the
 * dispatcher defaults to Dispatchers.IO.
 */
interface BloomReachAutoSuggestAPIRepository {

    suspend fun getSuggestions(
        query: String,
        brand: String,
        constructorIoParams: ConstructorIoParams?,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Result2<BloomReachSearchAutoSuggestResponse, AuthError>
}
