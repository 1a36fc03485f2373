/*
 * Declares basket, loyalty, product, offer and card operations, each keyed by customer ID and
 * product brand code. Every operation returns Result2 typed with RecommendationsResponse and
 * AuthError, whatever data the operation's name suggests.
 */
package productapi

import app.recommendation.model.RecommendationsResponse
import app.result.AuthError
import app.result.Result2

interface BasketApi{
    /**
     * Quantity, price and total are passed as strings, so this interface does no numeric parsing
     * or checking.
     */
    fun addItem(customerId: String, itemId: String, brand: String, currentBrand: String, quantity: String, price: String, total:String, transactionId: String,productBrandCode:String): Result2<RecommendationsResponse, AuthError>
    /**
     * scheme and tbadge are nullable, while the other parameters are not.
     */
    fun getLoyaltyBalance(customerId: String, scheme:String?,tbadge:String?,productBrandCode: String): Result2<RecommendationsResponse, AuthError>
    fun removeItem(customerId: String, itemId:String,productBrandCode: String): Result2<RecommendationsResponse, AuthError>
    fun getProductDetails(customerId: String, productBrandCode: String,productId:String): Result2<RecommendationsResponse, AuthError>
    fun getBasket(customerId: String,productBrandCode: String): Result2<RecommendationsResponse, AuthError>
    fun getBrandOffers(customerId: String,brandPrefix: String,productBrandCode:String): Result2<RecommendationsResponse, AuthError>
    fun getCustomerCards(customerId: String,productBrandCode: String): Result2<RecommendationsResponse,AuthError>
}
