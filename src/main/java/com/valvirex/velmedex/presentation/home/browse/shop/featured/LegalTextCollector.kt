/*
 * Mirrors each legal text result into the view model's _legalText: a Success posts its string, a
 * Failure posts null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

class LegalTextCollector(
    private val model: FeaturedViewModel
) : FlowCollector<Result<String, Error>> {
    override suspend fun emit(value: Result<String, Error>) {
        // Posting null on Failure replaces any earlier text instead of keeping it.
        when (value) {
            is Success -> model._legalText.postValue(value.value)
            is Failure -> model._legalText.postValue(null)
        }
    }
}
