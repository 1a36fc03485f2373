/*
 * Wraps each data-source call in a cold Flow that emits one Result2, so the call runs only when
 * the flow is collected and runs again on each new collection. Failures, including AuthError,
 * arrive as values rather than exceptions.
 */
package featured4

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.ams.model.AmsPagesResponse
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import featured2.FeaturedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FeaturedRepositoryImpl(
    private val featuredDataSource: FeaturedDataSource
) : FeaturedRepository {
    override fun getFeatured(filter: String, version: String): Flow<Result2<FeaturedModel, AuthError>> = flow {
        emit(
            featuredDataSource.getFeaturedContent(filter, version)
        )
    }

    override fun getAmsPages(filter: String, customerModuleId: String): Flow<Result2<AmsPagesResponse, AuthError>> = flow {
        emit(
            featuredDataSource.getContent(filter, customerModuleId)
        )
    }
}
