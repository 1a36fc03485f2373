package com.valvirex.velmedex.framework.home.browse.search.bloomreach

import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchAutoSuggestResponse
import com.valvirex.velmedex.framework.home.browse.search.factory.params.BloomreachParams
import com.valvirex.velmedex.framework.home.browse.search.factory.params.ConstructorIoParams
import com.valvirex.velmedex.framework.home.browse.search.factory.repository.BloomReachAutoSuggestAPIRepository
import search.autosuggest.SearchSuggestionsApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.result.AuthError
import app.result.Result2

class BloomReachAutoSuggestRepositoryImpl(
    private val bloomReachAutoSuggestDataSource: SearchSuggestionsApi

) : BloomReachAutoSuggestAPIRepository {
    override suspend fun getSuggestions(
        query: String,
        brand: String,
        constructorIoParams: ConstructorIoParams?,
        dispatcher: CoroutineDispatcher,
    ): Result2<BloomReachSearchAutoSuggestResponse, AuthError> {
        // Only brand and constructorIoParams come from the caller. Every other field is a fixed
        // empty string, empty list or false. So the request varies only with query, brand and
        // constructorIoParams.
        val params = BloomreachParams(
            brand,
            "",
            "",
            "",
            "",
            ArrayList(),
            false,
            "",
            false,
            constructorIoParams = constructorIoParams
        ).createGetAutoSuggestParams(query)
        // The data source call runs on the dispatcher the caller passes.
        return withContext(dispatcher) {
            bloomReachAutoSuggestDataSource.getSuggestions(params)
        }
    }
}
