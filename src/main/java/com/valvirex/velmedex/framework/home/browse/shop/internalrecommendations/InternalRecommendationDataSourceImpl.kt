/*
 * Fetches recommendation lists from an internal recommendation service for several app screens.
 * Every public method builds the same query map through one helper, varying only the page type and
 * the anchor product id. It then sends that map with a fixed app-name header map and returns
 * makeCall's Result of recommendations or Error. The session id is read from the session manager
 * on each request, so it reflects the session at call time.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations

import com.valvirex.velmedex.domain.home.browse.search.model.LocaleOptions
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.MarketCode
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.ProductType
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model.InternalRecommendations
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service.InternalRecommendationService
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service.InternalRecommendationsDataSource
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.extensions.getAppLocale
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager

/**
 * These values are sent as page_type. The empty-cart and shopping-cart requests both use the CART
 * value, while product and buy-it-again requests use PRODUCT.
 */
private const val PAGE_TYPE_HOME = "HOME"
private const val PAGE_TYPE_PRODUCT = "PRODUCT"
private const val PAGE_TYPE_ORDER_CONFIRMATION = "ORDERCONFIRMATION"
private const val PAGE_TYPE_MY_BAG = "CART"
private const val PAGE_TYPE_FAVORITES = "FAVORITES"
/**
 * This is sent in the additional-params map with every request and identifies the Android client.
 */
private const val HEADER_APP_NAME_KEY = "X-Client-App-Name"
private const val HEADER_APP_NAME_VALUE = "MOBILE_APP_ANDROID"

/**
 * Implementation of [InternalRecommendationsDataSource]
 */
class InternalRecommendationDataSourceImpl(
    private val productRecommendationService: InternalRecommendationService,
    private val sessionServiceManager: SessionServiceManager
) :
    ErrorHandlerDataSource(),
    InternalRecommendationsDataSource {

    /**
     * The result is nullable, and prepareRequestParams turns a null into an empty session_id
     * value.
     */
    private fun getSessionId(): String? {
        return sessionServiceManager.getSessionId()
    }

    /**
     * Builds a new map on each call, so nothing one request does to it carries over to the next.
     */
    private fun getAdditionalParams(): MutableMap<String, String> {
        return mutableMapOf(HEADER_APP_NAME_KEY to HEADER_APP_NAME_VALUE)
    }

    /**
     * Brand is uppercased and the customer-choice anchor type is lowercased with the app locale,
     * while market, locale and channel are fixed. productId defaults to empty and page defaults to
     * PRODUCT. For example, customer "c1", brand "gp" and page HOME with no product give brand
     * "GP", anchor_ids "" and page_type "HOME".
     */
    private fun prepareRequestParams(
        customerId: String,
        productBrandCode: String,
        productId: String = "",
        page: String = PAGE_TYPE_PRODUCT
    ): Map<String, String> =
        mutableMapOf(
            "customer_id" to customerId,
            "brand" to productBrandCode.uppercase(getAppLocale()),
            "market" to MarketCode.US.toString(),
            "page_type" to page,
            "anchor_type" to ProductType.CUSTOMER_CHOICE.toString().lowercase(getAppLocale()),
            "anchor_ids" to productId,
            "session_id" to getSessionId().orEmpty(),
            "locale" to LocaleOptions.EN_US.value,
            "channel" to "MOBILE_APP",
        )

    /**
     * Anchors the request on the given product and uses the default PRODUCT page type.
     */
    override fun getInternalRenneMex(
        customerId: String,
        productBrandCode: String,
        productId: String
    ): Result<InternalRecommendations, Error> {
        val requestParams = prepareRequestParams(customerId, productBrandCode, productId)
        return makeCall(
            productRecommendationService.getInternalRenneMex(
                requestParams,
                getAdditionalParams()
            )
        )
    }

    /**
     * Home requests carry no anchor product, so anchor_ids is sent empty.
     */
    override fun getInternalHomeRecommendations(
        customerId: String,
        productBrandCode: String
    ): Result<InternalRecommendations, Error> {
        val homeRequestParams =
            prepareRequestParams(customerId, productBrandCode, page = PAGE_TYPE_HOME)
        return makeCall(
            productRecommendationService.getInternalRenneMex(
                homeRequestParams,
                getAdditionalParams()
            )
        )
    }

    /**
     * Uses the CART page type, like the shopping-cart request, but with an empty anchor_ids.
     */
    override fun getInternalEmptyCartRecommendations(
        customerId: String,
        productBrandCode: String
    ): Result<InternalRecommendations, Error> {
        val emptyCartRequestParams =
            prepareRequestParams(customerId, productBrandCode, page = PAGE_TYPE_MY_BAG)
        return makeCall(
            productRecommendationService.getInternalRenneMex(
                emptyCartRequestParams,
                getAdditionalParams()
            )
        )
    }

    /**
     * itemId goes in positionally as the productId argument, so it becomes anchor_ids alongside
     * the CART page type.
     */
    override fun getInternalShoppingCartRecommendations(
        customerId: String,
        itemId: String,
        productBrandCode: String
    ): Result<InternalRecommendations, Error> {
        val shoppingRequestParams =
            prepareRequestParams(
                customerId,
                productBrandCode,
                itemId,
                page = PAGE_TYPE_MY_BAG
            )
        return makeCall(
            productRecommendationService.getInternalRenneMex(
                shoppingRequestParams,
                getAdditionalParams()
            )
        )
    }

    /**
     * Uses the default PRODUCT page type and an empty anchor_ids.
     */
    override fun getInternalBuyItAgainRecommendations(
        customerId: String,
        brandPrefix: String,
        productBrandCode: String
    ): Result<InternalRecommendations, Error> {
        val buyItAgainRequestParams = prepareRequestParams(customerId, productBrandCode)
        return makeCall(
            productRecommendationService.getInternalRenneMex(
                buyItAgainRequestParams,
                getAdditionalParams()
            )
        )
    }

    /**
     * Sends the FAVORITES page type with no anchor product.
     */
    override fun getInternalFavoriteRecommendations(
        customerId: String,
        scheme: String?,
        tbadge: String?,
        productBrandCode: String
    ): Result<InternalRecommendations, Error> {
        val recoRequestParams =
            prepareRequestParams(customerId, productBrandCode, page = PAGE_TYPE_FAVORITES)
        return makeCall(
            productRecommendationService.getInternalRenneMex(
                recoRequestParams,
                getAdditionalParams()
            )
        )
    }

    /**
     * Sends the ORDERCONFIRMATION page type with an empty anchor_ids, built from the customer id
     * and product brand code.
     */
    override fun getInternalOrderConfirmationRecommendations(
        customerId: String,
        itemId: String,
        brand: String,
        currentBrand: String,
        quantity: String,
        price: String,
        total: String,
        transactionId: String,
        productBrandCode: String
    ): Result<InternalRecommendations, Error> {
        val orderConfirmationRequestParams =
            prepareRequestParams(
                customerId,
                productBrandCode,
                page = PAGE_TYPE_ORDER_CONFIRMATION
            )
        return makeCall(
            productRecommendationService.getInternalRenneMex(
                orderConfirmationRequestParams,
                getAdditionalParams()
            )
        )
    }
}
