/*
 * Declares the recommendation requests the app can make: one per screen or flow, plus a generic
 * one that takes raw parameters. Every call takes a customer ID and returns a Result2 that holds
 * either a RenneMex or an AuthError. RecommendationsClient implements it by turning the arguments
 * into query parameter maps.
 */
package app.recommendations

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.RenneMex

interface RecommendationsApi {
    fun getHomeRecommendations(
        params: Map<String, String>,
        customerId: String
    ): Result2<RenneMex, AuthError>

    fun getPurchaseRecommendations(
        customerId: String,
        itemId: String,
        brand: String,
        currentBrand: String,
        quantity: String,
        price: String,
        total: String,
        transactionId: String
    ): Result2<RenneMex, AuthError>

    fun getEmptyCartRecommendations(
        customerId: String
    ): Result2<RenneMex, AuthError>

    fun getCartRecommendations(
        customerId: String,
        itemId: String
    ): Result2<RenneMex, AuthError>

    fun getProfileRecommendations(
        customerId: String,
        brandPrefix: String
    ): Result2<RenneMex, AuthError>

    /**
     * scheme and tbadge may be null; RecommendationsClient sends a null as an empty string rather
     * than dropping the key.
     */
    fun getFavoritesRecommendations(
        customerId: String,
        scheme: String?,
        tbadge: String?,
    ): Result2<RenneMex, AuthError>

    fun getRecommendations(
        params: Map<String, String>,
        customerId: String
    ): Result2<RenneMex, AuthError>
}
