/*
 * Turns repository flows into domain results. AMS page responses are wrapped in AmsPagesModel, and
 * featured results pass through ResultMapper. Both paths move upstream work onto Dispatchers.IO
 * and drop consecutive equal results.
 */
package featured2

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.ams.model.AmsPagesModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.result.ResultMapper

class FeaturedUseCase(private val featuredRepository: FeaturedRepository) {

    /**
     * Function to retrieve this query on [Flow] of [Result2] with [AmsPagesModel] and [AuthError].
     */
    fun getAmsPages(filter: String, customerModuleId: String): Flow<Result2<AmsPagesModel, AuthError>> {
        // flowOn only affects what comes before it, so the repository flow runs on IO while the
        // map runs in the collector's context. distinctUntilChanged compares raw responses before
        // they are mapped.
        return featuredRepository.getAmsPages(filter, customerModuleId)
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .map { amsPagesResponse ->
                when (amsPagesResponse) {
                    is Success -> {
                        Success(
                            AmsPagesModel(amsPagesResponse.value)
                        )
                    }
                    is Failure -> {
                        // A Failure is emitted again unchanged, with its AuthError.
                        amsPagesResponse
                    }
                }
            }
    }

    /**
     * Function to retrieve this query on [Flow] of [Result2] with [FeaturedModel] and [AuthError].
     */
    fun getFeatured(filter: String, version: String): Flow<Result2<FeaturedModel, AuthError>> {
        val payload = featuredRepository.getFeatured(filter, version)
        // Here the mapping comes before flowOn, so it runs on IO too, and distinctUntilChanged
        // compares mapped results.
        return ResultMapper.mapResults(payload)
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
    }

    companion object {

    }


}
