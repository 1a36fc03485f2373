/*
 * Implements FeatureFlagService as a thin layer over a FeatureFlags client built by
 * OptimizelyFlags.create. initialize must run before any other member, because the client is a
 * lateinit property read by every other member, including optimizelyConfig. Calling any of them
 * earlier throws UninitializedPropertyAccessException. Most methods forward their arguments
 * unchanged. isUserInVariation is the one that adds its own comparison.
 */
package featureflag

import android.content.Context
import com.valvirex.velmedex.framework.utils.Brand
import app.brand2.FeatureFlags
import app.brand2.OptimizelyFlags
import com.optimizely.ab.config.Variation
import flagservice.FeatureFlagService
import optimizely.OptimizelyConfig

internal class FeatureFlagManager : FeatureFlagService {

    override val optimizelyConfig: OptimizelyConfig?
        get() = featureFlagClient.optimizelyConfig

    private lateinit var featureFlagClient: FeatureFlags

    /**
     * Calling initialize again replaces the client, so later calls go to the newest one.
     */
    override fun initialize(applicationContext: Context, brand: Brand, isDebug: Boolean) {
        featureFlagClient = OptimizelyFlags.create(applicationContext, brand, isDebug)
    }

    override fun isFeatureEnabled(key: String): Boolean {
        return featureFlagClient.isFeatureEnabled2(key)
    }

    override fun getDoubleVariable(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?,
    ): Double? {
        return featureFlagClient.getDoubleVariable(featureKey, variableKey, attributes)
    }

    override fun getStringVariable(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?,
    ): String? {
        return featureFlagClient.getStringVariable(featureKey, variableKey, attributes)
    }

    override fun getBooleanVariable(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?,
    ): Boolean? {
        return featureFlagClient.getBooleanVariable(featureKey, variableKey, attributes)
    }

    /**
     * The result comes from the client's JSON variable lookup, returned as a String.
     */
    override fun getVariableValue(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?,
    ): String? {
        return featureFlagClient.getJsonVariable(featureKey, variableKey, attributes)
    }

    /**
     * Uses the client's getVariation, whereas getActiveVariation below uses getAssignedVariation.
     */
    override fun getExperimentVariation(experimentKey: String): Variation? {
        return featureFlagClient.getVariation(experimentKey)
    }

    override fun getActiveVariation(experimentKey: String): Variation? {
        return featureFlagClient.getAssignedVariation(experimentKey)
    }

    /**
     * Compares the assigned variation's key with variationKey. When no variation is assigned, the
     * left side is null, so a null variationKey returns true and any non-null key returns false.
     */
    override fun isUserInVariation(experimentKey: String, variationKey: String?): Boolean {
        return featureFlagClient.getAssignedVariation(experimentKey)?.key == variationKey
    }

    override fun isFeatureEnabledWithAttributes(key: String, attributes: Map<String, String>): Boolean {
        return featureFlagClient.isFeatureEnabledWithAttributes(key, attributes)
    }

    override fun getVariationWithAttributes(experimentKey: String, attributes: Map<String, String>): Variation? {
        return featureFlagClient.getVariationWithAttributes(experimentKey, attributes)
    }
}
