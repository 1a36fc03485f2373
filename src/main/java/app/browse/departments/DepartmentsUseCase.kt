package app.browse.departments

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentAndTrendingSearchModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate

/**
 * UseCase for accessing department and trending search data.
 * 
 * Delegates to the repository layer and runs the flow on the given dispatcher.
 */
class DepartmentsUseCase(
    private val departmentsRepository: DepartmentsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Fetches department data and trending searches for the provided date.
     * 
     * @param xapiDate The xapi date to fetch data for
     * @return Flow emitting the department data or an error
     */
    fun fetchDepartmentsAndTrending(xapiDate: String): Flow<Result2<DepartmentAndTrendingSearchModel, AuthError>> =
        departmentsRepository.fetchDepartmentsAndTrending(xapiDate).flowOn(dispatcher).conflate()
}
