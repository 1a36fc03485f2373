/*
 * Turns each recommendation request into a flat string map of query parameters and passes it to
 * the matching RenneMexService call, wrapped in makeCall from BaseApiService to produce the
 * Result2. Every method starts from buildBaseParams, which fills in the app ID, a tracking ID, the
 * current session ID, the customer ID and the output format. Each method then adds or overwrites
 * keys for its own workflow, such as event, url and scheme. The constructor's brandPrefix is
 * prepended to event and scheme names everywhere except getProfileRecommendations, whose parameter
 * shadows it.
 */
package app.recommendations

import app.result.AuthError
import app.result.Result2
import app.result.UuidProvider
import auth3.SessionProvider
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.framework.shared.BaseApiService

/**
 * Client for recommendations
 *
 * @property renneMexService The service to use
 * @property sessionServiceManager The session manager to get the session ID
 * @property uuidProvider The UUID provider to get the tracking ID
 */
class RecommendationsClient(
    private val renneMexService: RenneMexService,
    private val sessionServiceManager: SessionProvider,
    private val uuidProvider: UuidProvider,
    private val brandPrefix: String
) : BaseApiService(), RecommendationsApi {

    /**
     * Gets the base params for all workflows
     * @param customerId The customer ID
     * @return Map<String, String> The base params
     */
    private fun buildBaseParams(customerId: String) = mutableMapOf(
        ParamKey.APP_ID.value to "your-app-id",
        ParamKey.TRACKING_ID.value to fetchTrackingId(),
        ParamKey.SESSION_ID.value to fetchSessionId(),
        ParamKey.CUSTOMER_ID.value to customerId,
        ParamKey.OUTPUT.value to "json"
    )

    /**
     * Fetches the session ID from the session manager
     */
    private fun fetchSessionId() = sessionServiceManager.getSessionId()

    /**
     * Fetches the uuid from the provider
     */
    private fun fetchTrackingId() = uuidProvider.generate()


    override fun getHomeRecommendations(
        params: Map<String, String>,
        customerId: String
    ): Result2<RenneMex, AuthError> {
        // buildBaseParams calls uuidProvider.generate and the session manager again on every
        // request, so these IDs are read per call, not cached.
        val allParams = buildBaseParams(customerId)
        // Caller params are merged after the base ones, so they can replace base keys. Event and
        // url are set afterwards and always override anything the caller passed for them.
        allParams.putAll(params)
        // With brandPrefix "ab", the event becomes "abhome".
        allParams[ParamKey.EVENT.value] = "${brandPrefix}home"
        allParams[ParamKey.URL.value] = "APPHOME"
        return makeCall(renneMexService.fetchHome(allParams))
    }


    override fun getPurchaseRecommendations(
        customerId: String,
        itemId: String,
        brand: String,
        currentBrand: String,
        quantity: String,
        price: String,
        total: String,
        transactionId: String
    ): Result2<RenneMex, AuthError> {
        val allParams = buildBaseParams(customerId)
        // Every purchase field arrives already formatted as a string and is sent unchanged. The
        // brand argument goes under "brand" and currentBrand goes under "site".
        allParams[ParamKey.EVENT.value] = "${brandPrefix}purchase"
        allParams[ParamKey.ITEM_ID.value] = itemId
        allParams[ParamKey.BRAND.value] = brand
        allParams[ParamKey.SITE.value] = currentBrand
        allParams[ParamKey.QUANTITY.value] = quantity
        allParams[ParamKey.PRICE.value] = price
        allParams[ParamKey.TOTAL.value] = total
        allParams[ParamKey.TRANSACTION_ID.value] = transactionId
        allParams[ParamKey.URL.value] = "APPPURCHASE"
        // Two scheme names share one value, separated by a semicolon. With prefix "ab" this is
        // "aborderconfirmation1_rr;aborderconfirmation1test1_rr".
        allParams[ParamKey.SCHEME.value] =
            "${brandPrefix}orderconfirmation1_rr;${brandPrefix}orderconfirmation1test1_rr"
        return makeCall(renneMexService.fetchPurchase(allParams))
    }

    override fun getEmptyCartRecommendations(
        customerId: String
    ): Result2<RenneMex, AuthError> {
        val allParams = buildBaseParams(customerId)
        // Unlike home, purchase and cart, no event key is set here. Like the profile request, it
        // goes through fetchByScheme.
        allParams[ParamKey.URL.value] = "APPEMPTYCART"
        allParams[ParamKey.SCHEME.value] =
            "${brandPrefix}emptycart1_rr;${brandPrefix}emptycart2_rr"
        return makeCall(renneMexService.fetchByScheme(allParams))
    }

    override fun getCartRecommendations(
        customerId: String,
        itemId: String
    ): Result2<RenneMex, AuthError> {
        val allParams = buildBaseParams(customerId)
        allParams[ParamKey.URL.value] = "APPCART"
        // Sends the viewcart event with the item ID, but only the first empty-cart scheme.
        allParams[ParamKey.EVENT.value] = "${brandPrefix}viewcart"
        allParams[ParamKey.ITEM_ID.value] = itemId
        allParams[ParamKey.SCHEME.value] =
            "${brandPrefix}emptycart1_rr"
        return makeCall(renneMexService.fetchCart(allParams))
    }

    /**
     * The brandPrefix parameter shadows the class property, so these scheme names use the caller's
     * prefix, not the constructor's.
     */
    override fun getProfileRecommendations(
        customerId: String,
        brandPrefix: String
    ): Result2<RenneMex, AuthError> {
        val allParams = buildBaseParams(customerId)
        allParams[ParamKey.URL.value] = "APPPROFILE"
        allParams[ParamKey.SCHEME.value] =
            "${brandPrefix}profile1_rr;${brandPrefix}profile2_rr;${brandPrefix}profile3_rr"
        return makeCall(renneMexService.fetchByScheme(allParams))
    }

    override fun getFavoritesRecommendations(
        customerId: String,
        scheme: String?,
        tabdge: String?,
    ): Result2<RenneMex, AuthError> {
        val allParams = buildBaseParams(customerId)

        allParams[ParamKey.URL.value] = "APPFAVORITES"
        // orEmpty turns a null argument into "", so the scheme and tbadge keys are always present
        // in the map.
        allParams[ParamKey.SCHEME.value] = scheme.orEmpty()
        allParams[ParamKey.TBADGE.value] = tabdge.orEmpty()

        return makeCall(renneMexService.fetchFavorites(params = allParams))
    }


    /**
     * Generic path: only the base params plus the caller's map are sent, with no url, event or
     * scheme added. The caller's map can override any base key.
     */
    override fun getRecommendations(
        params: Map<String, String>,
        customerId: String
    ): Result2<RenneMex, AuthError> = buildBaseParams(customerId)
        .apply { putAll(params) }
        .let { makeCall(renneMexService.fetchRecommendations(it)) }

    companion object {}
    /**
     * The value strings, not the enum names, are the keys written into the map; for example,
     * QUANTITY is sent as "qty" and TRANSACTION_ID as "transactionid".
     */
    enum class ParamKey(val value: String) {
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

}
