/*
 * Decides whether product recommendations come from the in-house service by combining an
 * experiment flag, its variation key, the build type and per-brand variables, all read through a
 * weakly held FeatureFlagHelper. Every in-house check first requires the experiment flag to be on
 * and the variation to be "inhouse". Release builds also parse a JSON variable with Gson and
 * require its supported configs to list "release".
 */
package com.valvirex.velmedex.framework.home.browse

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model.Environments
import com.valvirex.common.utils.extensions.onNull
import com.google.gson.Gson
import java.lang.ref.WeakReference

class ProductRecommendationFeatureFlagHelperImpl(
    featureFlagHelper: FeatureFlagHelper,
    val brandPrefix: String,
    val buildType: String
) : ProductRecommendationFeatureFlagHelper {

    private val featureFlagHelperRef = WeakReference(featureFlagHelper)

    override fun isProductRecommendationVariationEnabled(variationKey: String): Boolean {
        return isProductRecommendationExperimentEnabled() &&
            geProductRecommendationVariationKey() == variationKey
    }

    override fun isInHouseProductRecommendationVariableEnabled(fromScreen: String): Boolean {
        return if (isProductRecommendationVariationEnabled("inhouse")) {
            // Variable names are "enable_" plus brand prefix plus screen, e.g. "abc" and "_plp"
            // give "enable_abc_plp"; non-release builds skip the environment JSON.
            val isEnabled = if (buildType == "release") {
                isProductRecommendationVariableEnabledForEnvironment(fromScreen = fromScreen)
            } else {
                featureFlagHelperRef.get()?.let { safeFeatureFlagHelper ->
                    safeFeatureFlagHelper.getFeatureVariableBoolean(
                        "product_recommendation_service_migration",
                        "enable_$brandPrefix$fromScreen"
                    )
                }.onNull(false)
            }

            isEnabled
        } else {
            false
        }
    }

    /**
     * The product-page check uses the fixed "_pdp" suffix and skips the release environment check
     * that the per-screen variant applies.
     */
    override fun isInHouseProductRecommendationVariableEnabledForPDP(): Boolean {
        return if (isProductRecommendationVariationEnabled("inhouse")) {
            val isEnabled = featureFlagHelperRef.get()?.let { safeFeatureFlagHelper ->
                safeFeatureFlagHelper.getFeatureVariableBoolean(
                    "product_recommendation_service_migration",
                    "enable_${brandPrefix}_pdp"
                )
            }.onNull(false)

            isEnabled
        } else {
            false
        }
    }

    override fun geProductRecommendationVariationKey(): String {
        val productRecommendationVariationKey =
            featureFlagHelperRef.get()?.getVariationKey("product_recommendation_service_migration")

        // A missing or empty variation key falls back to "control", so with the flag on, checking
        // for "control" succeeds even when no variation is assigned.
        return if (productRecommendationVariationKey.isNullOrEmpty()) {
            "control"
        } else {
            productRecommendationVariationKey
        }
    }

    override fun getProductRecommendationSchemesForModel(comesFromScreen: String): String? {
        val stringBuilder = StringBuilder()

        // Only the product-page source yields schemes, e.g. prefix "abc" gives
        // "abcproduct1test1_rr;abcproduct2test1_rr"; any other source returns null.
        if(comesFromScreen == "COMES_FROM_PDP"){
            stringBuilder.append(brandPrefix).append("product1test1_rr;")
                .append(brandPrefix).append("product2test1_rr")
        }else{
            return null
        }

        return stringBuilder.toString()
    }

    private fun isProductRecommendationExperimentEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabled("product_recommendation_service_migration") ?: false
    }

    private fun isProductRecommendationVariableEnabledForEnvironment(fromScreen: String): Boolean {
        val environmentModel =
            runCatching { getProductRecommendationVariableForEnvironment() }.getOrNull()

        // Reads the same screen variable as non-release builds, but only when the parsed
        // supportedConfig includes "release".
        return if (environmentModel?.supportedConfig?.contains("release") == true) {
            featureFlagHelperRef.get()?.let { safeFeatureFlagHelper ->
                safeFeatureFlagHelper.getFeatureVariableBoolean(
                    "product_recommendation_service_migration",
                    "enable_$brandPrefix$fromScreen"
                )
            }.onNull(false)
        } else {
            false
        }
    }

    private fun getProductRecommendationVariableForEnvironment(): Environments {
        var jsonString: String? = null
        featureFlagHelperRef.get()?.let {
            // The JSON variable is named per brand, e.g. "abc_allPageTypes_supportedConfig", and
            // is parsed into Environments on each call with a new Gson instance.
            jsonString = it.getFeatureVariableJsonString(
                "product_recommendation_service_migration",
                "${brandPrefix}_allPageTypes_supportedConfig"
            )
        }
        val gson = Gson()
        return gson.fromJson(jsonString, Environments::class.java)
    }
}
