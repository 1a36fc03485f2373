/*
 * Wraps the departments repository so callers get its department and trending-search stream with
 * upstream work moved onto a chosen dispatcher. Emissions are conflated, so a slow collector sees
 * only the latest result rather than a backlog. The dispatcher defaults to IO, and tests can
 * inject another one.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments

import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentAndTrendingSearchModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class DepartmentsStateUseCase(
    private val departmentsRepository: DepartmentsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getDepartmentsAndTopSearchTerms(
        queryParams: Map<String, String>
    ): Flow<Result<DepartmentAndTrendingSearchModel, Error>> =
        departmentsRepository.getDepartmentsAndTopSearchTerms(queryParams)
            .flowOn(dispatcher)
            .conflate()
}
