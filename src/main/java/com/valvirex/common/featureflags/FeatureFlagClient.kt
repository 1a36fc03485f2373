/*
 * Contract of a feature-flag client: flags, typed feature variables, experiment activation and
 * variations, each decided for the client's own user id.
 */
package com.valvirex.common.featureflags

import com.optimizely.ab.config.Variation
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig

/**
 * User attributes that audiences are matched against, by attribute name.
 */
typealias UserAttributeMap = Map<String, String>

interface FeatureFlagClient {
    fun isFeatureEnabled(key: String): Boolean
    fun isFeatureEnabled(key: String, attributes: UserAttributeMap): Boolean
    fun getFeatureVariableBoolean(featureKey: String, variableKey: String, attributes: UserAttributeMap? = null): Boolean?
    fun getFeatureVariableDouble(featureKey: String, variableKey: String, attributes: UserAttributeMap? = null): Double?
    fun getFeatureVariableString(featureKey: String, variableKey: String, attributes: UserAttributeMap? = null): String?
    fun getFeatureVariableInteger(featureKey: String, variableKey: String, attributes: UserAttributeMap? = null): Int?
    fun getFeatureVariableJsonString(featureKey: String, variableKey: String, attributes: UserAttributeMap? = null): String?
    fun activate(experimentKey: String): Variation?
    fun activate(experimentKey: String, attributes: UserAttributeMap): Variation?
    fun getOptimizelyConfig(): OptimizelyConfig?
    fun setOptimizelyForcedVariation(experimentKey: String, variationKey: String?): Boolean
    fun getActiveVariation(experimentKey: String): Variation?
    fun getActiveVariation(experimentKey: String, attributes: UserAttributeMap): Variation?
}
