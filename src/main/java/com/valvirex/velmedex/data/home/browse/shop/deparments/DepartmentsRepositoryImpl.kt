/*
 * Wraps the departments data source in a Flow that performs one fetch, maps a successful
 * CategoriesResponse into a DepartmentAndTrendingSearchModel and passes failures through
 * unchanged. The fetch runs only when the flow is collected, and every new collection fetches
 * again. Mapping keeps only categories with a non-empty id, hands each one to
 * DepartmentDataMapper, and replaces a missing category list or search-term list with an empty
 * list.
 */
package com.valvirex.velmedex.data.home.browse.shop.deparments

import com.valvirex.velmedex.data.home.browse.shop.deparments.mapper.DepartmentDataMapper
import com.valvirex.velmedex.data.home.browse.shop.deparments.model.CategoriesResponse
import com.valvirex.velmedex.domain.home.browse.shop.departments.DepartmentsRepository
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentAndTrendingSearchModel
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DepartmentsRepositoryImpl(
    private val departmentsDataSource: DepartmentsDataSource,
    private val departmentDataMapper: DepartmentDataMapper
) : DepartmentsRepository {

    override fun getDepartmentsAndTopSearchTerms(queryParams: Map<String, String>): Flow<Result<DepartmentAndTrendingSearchModel, Error>> =
        flow {
            // getDepartments is not a suspending call, so it runs on whatever dispatcher collects
            // this flow.
            val resultDomainResponse = departmentsDataSource.getDepartments(queryParams)

            // Failures are passed through unchanged, successes are mapped to the domain model
            val result = when (resultDomainResponse) {
                is Success -> Success(
                    filterResponseAndMapToDepartmentAndTrendingSearchModel(resultDomainResponse.value)
                )
                is Failure -> resultDomainResponse
            }
            emit(result)
        }

    /**
     * For example, categories with ids "a", null and "" produce a single department for "a", and a
     * null categories list produces no departments.
     */
    private fun filterResponseAndMapToDepartmentAndTrendingSearchModel(
        categoryResponse: CategoriesResponse
    ): DepartmentAndTrendingSearchModel {
        return DepartmentAndTrendingSearchModel(
            departments = categoryResponse.categories?.asSequence()
                ?.filter { !it.id.isNullOrEmpty() }
                ?.map { departmentDataMapper.mapToDepartment(departmentId = it.id.orEmpty(), response = it) }
                ?.toList()
                ?: emptyList(),
            topSearchTerms = categoryResponse.topSearchTerms ?: emptyList()
        )
    }
}
