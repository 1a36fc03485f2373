package app.recommendations

import app.result.AuthError
import app.result.Result2
import app.result.mapTo
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches recommendations for one product. The itemid parameter carries only the part before the
 * first hyphen, so "528536-BQ0007" becomes "528536", while the full productId still goes to the
 * repository. The repository call and mapTo run when getRecommendations is invoked, on the
 * caller's thread. flowOn only moves the single emission onto dispatcher.
 */
class RecommendationsUseCase(
    private val brandPrefix: String,
    private val renneMexRepository: RenneMexRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    /**
     * Extracts the base ID from a product ID
     * i.e "528536-BQ0007" -> "528536"
     * if productId is empty, returns an empty string
     * @param productId the product ID to extract the base ID from
     * @return String the base ID
     */
    private fun extractBaseId(productId: String) = productId
        .split("-")
        .firstOrNull()
        .orEmpty()

    /**
     * Builds the parameters for the recommendations request
     * @param itemId the item ID to build the parameters for
     * @return Map<String, String> the parameters for the recommendations request
     */
    private fun buildItemParams(itemId: String) = mutableMapOf(
        "itemid" to itemId,
        "scheme" to "${brandPrefix}product1_rr;${brandPrefix}product2_rr",
        "event" to "${brandPrefix}product",
        "url" to "APPEMPTYCART"
    )

    /**
     * Gets the recommendations for a product ID
     * @param productId the product ID to get recommendations for
     * @param customerId the customer ID to get recommendations for
     * @param isInternalRecommendationEnabled Whether or not the internal recommendation is enabled
     * @return Flow<Result2<RenneMex, AuthError>> the recommendations for the product ID
     */
    fun getRecommendations(productId: String, customerId: String, isInternalRecommendationEnabled: Boolean = false): Flow<Result2<RenneMex, AuthError>> =
        buildItemParams(extractBaseId(productId))
            .run { renneMexRepository.getRenneMex(this, customerId, brandPrefix, productId, isInternalRecommendationEnabled) }
            .mapTo()
            .let { flowOf(it) }
            .flowOn(dispatcher)

    companion object
}
