/*
 * Declares product-recommendation queries: in-house service use per screen or product page, the
 * active variation key, and model schemes.
 */
package com.valvirex.velmedex.framework.home.browse

interface ProductRecommendationFeatureFlagHelper {
    fun isInHouseProductRecommendationVariableEnabled(fromScreen: String): Boolean
    fun isInHouseProductRecommendationVariableEnabledForPDP(): Boolean
    fun geProductRecommendationVariationKey(): String
    fun getProductRecommendationSchemesForModel(comesFromScreen: String): String?
    fun isProductRecommendationVariationEnabled(variationKey: String): Boolean
}
