/*
 * Builds request parameters for product recommendations and passes them to
 * RenneMexRepository together with the customer id and the raw product id. The item
 * id is derived first, then getParams builds the map, and the flow is wrapped with
 * catchWithUnknownError, conflate and flowOn. brandPrefix feeds both the event parameter, as
 * given, and the repository argument, through capitalizeWords.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.repository.RenneMexRepository
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.extensions.capitalizeWords
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

private const val EMPTY = ""

class ProductDetailRecommendationsUseCase(
    private val brandPrefix: String, private val renneMexRepository: RenneMexRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getProductDetailRecommendations(
        productId: String = EMPTY,
        customerId: String,
        schemeValue: String,
        tbadge: String?,
        isShop: Boolean = false,
        isInternalRecommendationEnabled: Boolean = false
    ): Flow<Result<RenneMex, Error>> {
        // The item id is only the text before the first dash, but productId itself still reaches
        // the repository unchanged.
        val params = getParams(getItemId(productId), schemeValue, tbadge, isShop)

        return renneMexRepository.getRenneMex(
            params.mapValues { it.value.orEmpty() },
            customerId,
            brandPrefix.capitalizeWords(),
            productId,
            isInternalRecommendationEnabled
        )
            .catchWithUnknownError()
            .conflate()
            .flowOn(dispatcher)
    }

    companion object {
        private const val RESONANCE_KEY_ITEM_ID = "itemid"
        private const val RESONANCE_KEY_SCHEME = "scheme"
        private const val RESONANCE_KEY_URL = "url"
        private const val RESONANCE_KEY_EVENT = "event"
        private const val RESONANCE_KEY_TBADGE = "tbadge"
        private const val DASH = "-"
        private const val APP_PRODUCT_URL_SHOP = "APPSHOPNAV"
        private const val APP_PRODUCT_URL = "APPPRODUCT"
    }

    /**
     * For "123456-002", split gives ["123456", "002"] and this returns "123456". With no dash the
     * whole id comes back, and the default empty productId yields an empty string.
     */
    private fun getItemId(productId: String): String {
        return (productId.split(DASH).firstOrNull()).orEmpty()
    }

    /**
     * Always sets scheme, url, event and tbadge, even when tbadge is null. The url value is
     * APPSHOPNAV when isShop is true and APPPRODUCT otherwise.
     */
    private fun getParams(
        itemId: String,
        schemes: String,
        tbadge: String?,
        isShop: Boolean
    ): MutableMap<String, String?> {
        val url: String
        isShop.let {
            if (it) {
                url = APP_PRODUCT_URL_SHOP
            } else {
                url = APP_PRODUCT_URL
            }
        }
        val params = mutableMapOf<String, String?>(
            RESONANCE_KEY_SCHEME to schemes,
            RESONANCE_KEY_URL to url,
            RESONANCE_KEY_EVENT to "${brandPrefix}product",
            RESONANCE_KEY_TBADGE to tbadge
        )
        // The itemid key is added only for a non-empty item id, so a call with the default empty
        // productId sends no itemid at all.
        if (itemId.isNotEmpty()) params[RESONANCE_KEY_ITEM_ID] = itemId
        return params
    }
}
