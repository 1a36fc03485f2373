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
/*
 * String constants used by product recommendation feature flags: experiment and variant names, an
 * audience value, product test identifiers, and page-type fragments.
 */

const val COMES_FROM_PDP = "COMES_FROM_PDP"
const val PRODUCT_RECOMMENDATION_SERVICE_CONTROL = "control"
const val PRODUCT_RECOMMENDATION_SERVICE_EXPERIMENT = "product_recommendation_service_migration"
const val PRODUCT_RECOMMENDATION_SERVICE_IN_HOUSE = "inhouse"
const val PRODUCT_RECOMMENDATION_SERVICE_MODEL = "Model"
const val AUDIENCE_RELEASE = "release"
const val PRODUCT1_TEST1 = "product1test1_rr"
const val PRODUCT2_TEST1 = "product2test1_rr"
const val SEMICOLON = ";"
/**
 * These page-type suffixes each begin with an underscore.
 */
const val VARIABLE_BUY_IT_AGAIN = "_buyitagain"
const val VARIABLE_FAVORITES = "_favorites"
const val VARIABLE_PDP = "_pdp"
const val VARIABLE_EMPTY_BAG = "_emptybag"
const val VARIABLE_ORDER_CONFIRMATION = "_orderconfirmation"
const val VARIABLE_HOMEPAGE = "_homepage"
const val VARIABLE_SHOP = "_shop"
/**
 * ENABLED ends with an underscore and SUPPORTED_CONFIG begins with one, so each is a fragment, not
 * a whole key.
 */
const val ENABLED = "enable_"
const val SUPPORTED_CONFIG = "_allPageTypes_supportedConfig"
