/*
 * Contract for loading departments together with trending search terms, filtered by query
 * parameters, as a stream of results or errors.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments

import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentAndTrendingSearchModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface DepartmentsRepository {
    fun getDepartmentsAndTopSearchTerms(queryParams: Map<String, String>): Flow<Result<DepartmentAndTrendingSearchModel, Error>>
}
