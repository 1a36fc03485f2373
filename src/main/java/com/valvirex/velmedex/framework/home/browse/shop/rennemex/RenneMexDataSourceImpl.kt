/*
 * Turns each recommendation request into a query-parameter map, sends it through
 * RenneMexService and converts the response into a Result with the inherited
 * makeCall. Every method starts from getCommonParams, which adds the app id, a tracking id from
 * the UUID provider, the current session id, the customer id and the JSON output flag. Each method
 * then layers surface-specific keys such as url, event, scheme and item id on top. A bag feature
 * flag switches the empty-cart and cart schemes between standard and challenger container ids.
 * Later writes to the map replace earlier ones, so the order of assignments decides which value is
 * sent.
 */
package com.valvirex.velmedex.framework.home.browse.shop.rennemex

import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.RenneMexService
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager

private const val OUTPUT_VALUE_JSON = "json"
private const val APP_ID = "gap02"
private const val EMPTY_STRING = ""
private const val APP_HOME_URL = "APPHOME"
private const val APP_EMPTY_CART_URL = "APPEMPTYCART"
private const val APP_CART_URL = "APPCART"
private const val APP_PROFILE_URL = "APPPROFILE"
private const val APP_FAVORITES_URL = "APPFAVORITES"
private const val APP_PURCHASE_URL = "APPPURCHASE"

class RenneMexDataSourceImpl(
    private val renneMexService: RenneMexService,
    private val sessionServiceManager: SessionServiceManager,
    private val uuidProvider: UniqueIdentifierProvider,
    private val brandPrefix: String,
    private val bagFeatureFlagsHelper: BagFeatureFlagsHelper
) : ErrorHandlerDataSource(), RenneMexDataSource {

    /**
     * Read from the provider on every access rather than stored, so each parameter map asks for it
     * anew.
     */
    private val trackingId: String
        get() = uuidProvider.getUUID()
    /**
     * Also read on every access, so each request carries whatever the session manager returns at
     * that moment.
     */
    private val sessionId: String
        get() = sessionServiceManager.getSessionId()

    /**
     * Container ids are combined with a brand prefix to form scheme values, and each challenger id
     * is the alternative chosen when the bag challenger flag is on. Order confirmation sends both
     * of its ids together.
     */
    companion object {
        const val EMPTY_CART_CONTAINER_ID_1 = "emptycart1_rr"
        const val EMPTY_CART_CONTAINER_ID_1_CHALLENGER = "emptycart1test1_rr"
        const val EMPTY_CART_CONTAINER_ID_2 = "emptycart2_rr"
        const val EMPTY_CART_CONTAINER_ID_2_CHALLENGER = "emptycart2test1_rr"
        const val CART_CONTAINER_ID_1 = "cart1_rr"
        const val CART_CONTAINER_ID_1_CHALLENGER = "cart1test1_rr"
        const val CART_CONTAINER_ID_2 = "cart2_rr"
        const val CART_CONTAINER_ID_2_CHALLENGER = "cart2test1_rr"
        const val FAVORITE_CONTAINER_ID_1 = "favorites1_rr"
        const val FAVORITE_CONTAINER_ID_2 = "favorites2_rr"
        const val ORDER_CONFIRMATION_CONTAINER_ID_1 = "orderconfirmation1_rr"
        const val ORDER_CONFIRMATION_TEST_CONTAINER_ID_1 = "orderconfirmation1test1_rr"
    }

    /**
     * Query-parameter names used in every request map; value is the literal key sent to the
     * service.
     */
    enum class ResonanceKeys(val value: String) {
        APP_ID("appid"),
        TRACKING_ID("trackingid"),
        SESSION_ID("sessionid"),
        CUSTOMER_ID("customerid"),
        SCHEME("scheme"),
        EVENT("event"),
        ITEM_ID("itemid"),
        BRAND("brand"),
        SITE("site"),
        QUANTITY("qty"),
        PRICE("price"),
        TOTAL("total"),
        TRANSACTION_ID("transactionid"),
        URL("url"),
        OUTPUT("output"),
        TBADGE("tbadge")
    }

    /**
     * Returns a new mutable map per call, so each method can add or overwrite keys without
     * affecting other requests.
     */
    private fun getCommonParams(customerId: String): MutableMap<String, String> {
        return mutableMapOf(
            Pair(ResonanceKeys.APP_ID.value, APP_ID),
            Pair(ResonanceKeys.TRACKING_ID.value, trackingId),
            Pair(ResonanceKeys.SESSION_ID.value, sessionId),
            Pair(
                ResonanceKeys.CUSTOMER_ID.value,
                customerId
            ),
            Pair(ResonanceKeys.OUTPUT.value, OUTPUT_VALUE_JSON)
        )
    }

    override fun getHomeRecommendations(
        params: Map<String, String>,
        customerId: String
    ): Result<RenneMex, Error> {

        val commonParams = getCommonParams(customerId)
        // Caller params are merged after the common ones, so they can replace any common key such
        // as customerid.
        commonParams.putAll(params)
        // Set after the merge, so event and url always end as the home values even if the caller
        // passed them.
        commonParams[ResonanceKeys.EVENT.value] = "${brandPrefix}home"
        commonParams[ResonanceKeys.URL.value] = APP_HOME_URL

        return makeCall(
            renneMexService.getHomeRecommendations(
                commonParams
            )
        )
    }

    override fun getRenneMex(
        params: Map<String, String>,
        customerId: String
    ): Result<RenneMex, Error> {

        val commonParams = getCommonParams(customerId)
        // No keys are forced after the merge, so the caller's map alone supplies event, url,
        // scheme and item id.
        commonParams.putAll(params)
        return makeCall(
            renneMexService.getRenneMex(
                commonParams
            )
        )
    }

    override fun getEmptyCartRecommendations(
        customerId: String,
        brandPrefix: String
    ): Result<RenneMex, Error> {

        // Both containers follow the same flag, so the pair is either both standard or both
        // challenger.
        val containerId1 =
            if (bagFeatureFlagsHelper.isCertonaChallengerNumItemsEnabled) EMPTY_CART_CONTAINER_ID_1_CHALLENGER else EMPTY_CART_CONTAINER_ID_1
        val containerId2 =
            if (bagFeatureFlagsHelper.isCertonaChallengerNumItemsEnabled) EMPTY_CART_CONTAINER_ID_2_CHALLENGER else EMPTY_CART_CONTAINER_ID_2

        val commonParams = getCommonParams(customerId)
        commonParams[ResonanceKeys.URL.value] = APP_EMPTY_CART_URL
        // The schemes carry the constructor's prefix, as the bag's do and as the empty bag's mapper
        // reads them. With prefix "xx" and the flag off, the value is
        // "xxemptycart1_rr;xxemptycart2_rr". No event or item id is sent.
        commonParams[ResonanceKeys.SCHEME.value] =
            "${this.brandPrefix}$containerId1;${this.brandPrefix}$containerId2"

        return makeCall(
            renneMexService.getEmptyCartRecommendations(
                commonParams
            )
        )
    }

    override fun getShoppingCartRecommendations(
        customerId: String,
        itemId: String
    ): Result<RenneMex, Error> {
        // Only one container is requested here, chosen by the same challenger flag.
        val containerId =
        if (bagFeatureFlagsHelper.isCertonaChallengerNumItemsEnabled) CART_CONTAINER_ID_1_CHALLENGER else CART_CONTAINER_ID_1
        val commonParams = getCommonParams(customerId)
        commonParams[ResonanceKeys.URL.value] = APP_CART_URL
        // Event uses the constructor's brandPrefix, as this method takes no prefix argument; with
        // "xx" and the flag on, the scheme is "xxcart1test1_rr".
        commonParams[ResonanceKeys.EVENT.value] = "${brandPrefix}viewcart"
        commonParams[ResonanceKeys.ITEM_ID.value] = itemId
        commonParams[ResonanceKeys.SCHEME.value] = "$brandPrefix$containerId"

        return makeCall(
            renneMexService.getShoppingCartRecommendations(
                commonParams
            )
        )
    }

    override fun getBuyItAgainRecommendations(customerId: String, brandPrefix: String):
            Result<RenneMex, Error> {
        val commonParams = getCommonParams(customerId)
        commonParams[ResonanceKeys.URL.value] = APP_PROFILE_URL
        // Three profile containers are requested in one call, built from the brandPrefix parameter
        // rather than the field.
        commonParams[ResonanceKeys.SCHEME.value] =
            "${brandPrefix}profile1_rr;${brandPrefix}profile2_rr;${brandPrefix}profile3_rr"

        return makeCall(
            renneMexService.getEmptyCartRecommendations(
                commonParams
            )
        )
    }

    override fun getFavoriteRecommendations(
        customerId: String,
        scheme: String?,
        tabdge: String?
    ): Result<RenneMex, Error> {

        val commonParams = getCommonParams(customerId)
        commonParams[ResonanceKeys.URL.value] = APP_FAVORITES_URL
        // A null scheme or badge becomes an empty string, so both keys are always present in the
        // request.
        commonParams[ResonanceKeys.SCHEME.value] = scheme.orEmpty()
        commonParams[ResonanceKeys.TBADGE.value] = tabdge.orEmpty()

        return makeCall(
            renneMexService.getFavoriteRecommendations(
                commonParams
            )
        )
    }

    override fun getOrderConfirmationRecommendations(
        customerId: String,
        itemId: String,
        brand: String,
        currentBrand: String,
        quantity: String,
        price: String,
        total: String,
        transactionId: String
    ): Result<RenneMex, Error> {

        val commonParams = getCommonParams(customerId)

        // Event comes from the constructor prefix, while brand and site come from the arguments,
        // so the prefix and the brand values can differ.
        commonParams[ResonanceKeys.EVENT.value] = "${brandPrefix}purchase"
        commonParams[ResonanceKeys.ITEM_ID.value] = itemId
        commonParams[ResonanceKeys.BRAND.value] = brand
        commonParams[ResonanceKeys.SITE.value] = currentBrand
        commonParams[ResonanceKeys.QUANTITY.value] = quantity
        commonParams[ResonanceKeys.PRICE.value] = price
        commonParams[ResonanceKeys.TOTAL.value] = total
        commonParams[ResonanceKeys.TRANSACTION_ID.value] = transactionId
        commonParams[ResonanceKeys.URL.value] = APP_PURCHASE_URL
        // Both standard and test containers are always requested together; unlike the cart
        // surfaces, no flag chooses between them.
        commonParams[ResonanceKeys.SCHEME.value] =
            "${brandPrefix}$ORDER_CONFIRMATION_CONTAINER_ID_1;${brandPrefix}$ORDER_CONFIRMATION_TEST_CONTAINER_ID_1"

        return makeCall(
            renneMexService.getOrderConfirmationRecommendations(
                commonParams
            )
        )
    }
}
