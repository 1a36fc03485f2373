package featured2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.ams.model.AmsPagesResponse
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import kotlinx.coroutines.flow.Flow

/**
 * Both calls deliver results as Result2 values, with AuthError on the failure side, through a
 * Flow.
 */
interface FeaturedRepository {

    /**
     * Retrieve a flow of [Result2] for featured models.
     *
     * @return [Flow] of [Result2] with [FeaturedModel] and [AuthError].
     */
    fun getFeatured(filter: String, version: String): Flow<Result2<FeaturedModel, AuthError>>

    /**
     * Retrieve a flow of [Result2] for AmsResponses models.
     *
     * @return [Flow] of [Result2] with [AmsPagesResponse] and [AuthError].
     */
    fun getAmsPages(filter: String, customerModuleId: String): Flow<Result2<AmsPagesResponse, AuthError>>



}
