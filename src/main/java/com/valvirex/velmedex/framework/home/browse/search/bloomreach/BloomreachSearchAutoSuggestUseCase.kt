/*
 * Fetches search suggestions for the typed text through the repository, scoped to the brand given
 * at construction. A successful response is mapped to the domain model, and a failure passes
 * through unchanged. Because dispatcher has a default but comes before mapper, callers that leave
 * it out must pass mapper and brandName by name.
 */
package com.valvirex.velmedex.framework.home.browse.search.bloomreach

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.browse.search.model.BloomReachSearchAutoSuggestModel
import com.valvirex.velmedex.framework.home.browse.search.factory.params.ConstructorIoParams
import com.valvirex.velmedex.framework.home.browse.search.factory.repository.BloomReachAutoSuggestAPIRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The brand's search suggestions for what was typed, mapped for the search screen.
 */
class BloomreachSearchAutoSuggestUseCase(
    private val repository: BloomReachAutoSuggestAPIRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mapper: BloomReachSearchAutoSuggestionsMapper,
    private val brandName: String
) {

    /**
     * Success is rewrapped around the mapped value, and Failure is returned as the same object. A
     * null constructorIoParams is passed to the repository as it is.
     */
    suspend fun getSearchSuggestions(
        searchString: String,
        constructorIoParams: ConstructorIoParams?
    ): Result2<BloomReachSearchAutoSuggestModel, AuthError> =
        when (val result = repository.getSuggestions(searchString, brandName, constructorIoParams, dispatcher)) {
            is Success -> Success(mapper.map(result.value))
            is Failure -> result
        }
}
