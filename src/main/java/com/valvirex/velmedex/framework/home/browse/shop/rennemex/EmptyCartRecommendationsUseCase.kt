/*
 * Builds the request parameters for empty-cart recommendations and streams the repository's answer
 * as a flow. An item id is derived from the product id and merged with constants and the injected
 * brand prefix, then sent through the repository's product-recommendations call.
 */
package com.valvirex.velmedex.framework.home.browse.shop.rennemex

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.repository.RenneMexRepository
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class EmptyCartRecommendationsUseCase(
    private val brandPrefix: String,
    private val renneMexRepository: RenneMexRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun getEmptyCartRecommendations(
        productId: String,
        customerId: String,
        isInternalRecommendationEnabled: Boolean = false,
    ): Flow<Result<RenneMex, Error>> {
        // For "123-456" this yields "123"; a product id without a dash is used whole.
        val itemId = getItemId(productId)
        val params = getParams(itemId)
        // conflate keeps only the newest result when the collector falls behind, and flowOn runs
        // the upstream repository work on the dispatcher while collection stays in the caller's
        // context.
        return renneMexRepository.getRenneMex(
            params, customerId, brandPrefix, productId, isInternalRecommendationEnabled
        ).catchWithUnknownError()
            .conflate()
            .flowOn(dispatcher)
    }

    /**
     * split always returns at least one element, so an empty product id gives an empty item id
     * rather than null.
     */
    private fun getItemId(productId: String) = productId.split(DASH).firstOrNull().orEmpty()

    private fun getParams(itemId: String): MutableMap<String, String> {
        // With brand prefix "xx" the scheme becomes "xxproduct1_rr;xxproduct2_rr" and the event
        // becomes "xxproduct".
        return mutableMapOf(
            Pair(RESONANCE_KEY_ITEM_ID, itemId),
            Pair(
                RESONANCE_KEY_SCHEME,
                "${brandPrefix}product1_rr;${brandPrefix}product2_rr"
            ),
            Pair(RESONANCE_KEY_EVENT, "${brandPrefix}product"),
            Pair(RESONANCE_KEY_URL, APP_EMPTY_CART_URL)
        )
    }

    companion object {
        private const val DASH = "-"
        private const val RESONANCE_KEY_ITEM_ID = "itemid"
        private const val RESONANCE_KEY_SCHEME = "scheme"
        private const val RESONANCE_KEY_EVENT = "event"
        private const val RESONANCE_KEY_URL = "url"
        private const val APP_EMPTY_CART_URL = "APPEMPTYCART"
    }
}
