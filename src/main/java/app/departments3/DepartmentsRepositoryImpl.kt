/*
 * Turns one category fetch into a flow of department and trending-search data. Collecting the flow
 * runs the fetch. A failure is emitted unchanged. A success is converted by mapToModel, which
 * hands each department to DepartmentMapper. Because the flow builder runs its body on every
 * collection, each collector triggers its own fetch.
 */
package app.departments3

import app.browse.departments.DepartmentsRepository
import app.department2.DepartmentMapper
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.data.home.browse.shop.deparments.model.CategoriesResponse
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentAndTrendingSearchModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DepartmentsRepositoryImpl(
    private val departmentsDataSource: DepartmentsDataSource,
    private val departmentDataMapper: DepartmentMapper,
) : DepartmentsRepository {

    override fun fetchDepartmentsAndTrending(xapiDate: String): Flow<Result2<DepartmentAndTrendingSearchModel, AuthError>> =
        flow {
            // The fetch does not suspend, so it blocks whichever dispatcher collects the flow
            // unless the caller moves collection elsewhere.
            val result = departmentsDataSource.fetchCategories(xapiDate)

            when (result) {
                is Success -> emit(Success(mapToModel(result.value)))

                is Failure -> emit(result)
            }
        }


    /**
     * A null categories list gives an empty departments list, and null topSearchTerms gives an
     * empty list. For example, ids "a", null and "" produce one department, for "a". The mapper
     * receives the id separately as a non-null string, since the filter has already ruled out null
     * ids.
     */
    private fun mapToModel(response: CategoriesResponse): DepartmentAndTrendingSearchModel =
        DepartmentAndTrendingSearchModel(
            // Departments without an id are skipped
            departments = response.categories
                ?.asSequence()
                ?.filter { it.id.isNullOrEmpty().not() }
                ?.map { category -> departmentDataMapper.toModel(category.id.orEmpty(), category) }
                ?.toList().orEmpty(),
            topSearchTerms = response.topSearchTerms.orEmpty()
        )
}
