package app.browse.departments

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentAndTrendingSearchModel
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for department and trending search data.
 */
interface DepartmentsRepository {
    /**
     * Fetches department data and trending searches.
     * 
     * @param xapiDate The xapi date to fetch data for
     * @return Flow emitting the department data or an error
     */
    fun fetchDepartmentsAndTrending(xapiDate: String): Flow<Result2<DepartmentAndTrendingSearchModel, AuthError>>
}
