/*
 * Declares the feature-flag and experiment operations that callers use without depending on a
 * concrete client. initialize must run first with the application context, brand and debug flag;
 * after that, flags, typed feature variables, experiment variations and the Optimizely
 * configuration can be queried. The nullable attributes on the variable getters default to null,
 * so callers may omit them.
 */
package com.valvirex.common.featureflags.gateway.services

import android.content.Context
import com.valvirex.velmedex.framework.utils.Brand
import com.optimizely.ab.config.Variation
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig

interface FeatureFlagService {
  /**
   * Implementations set up their client here, and FeatureFlagServiceImpl throws on any other call
   * made before it.
   */
  fun initialize(applicationContext: Context, brand: Brand, isDebug: Boolean)
  fun isFeatureEnabled(key: String): Boolean
  fun isFeatureEnabled(key: String, attributes: Map<String, String>): Boolean
  fun getFeatureVariableBoolean(
    featureKey: String,
    variableKey: String,
    attributes: Map<String, String>?=null,
  ): Boolean?
  fun getFeatureVariableDouble(
    featureKey: String,
    variableKey: String,
    attributes: Map<String, String>?=null,
  ): Double?
  fun getFeatureVariableString(featureKey: String,
                               variableKey: String,
                               attributes: Map<String, String>?=null,
  ):String?
  fun getFeatureVariableInteger(featureKey: String,
                                variableKey: String,
                                attributes: Map<String, String>?=null,
  ):Int?
  fun getFeatureVariableJsonString(featureKey: String,
                                   variableKey: String,
                                   attributes: Map<String, String>?=null,
  ): String?
  fun activate(experimentKey:String):Variation?
  fun activate(experimentKey:String, attributes: Map<String, String>):Variation?
  fun getOptimizelyConfig(): OptimizelyConfig?
  fun setOptimizelyForcedVariation(experimentKey:String, variationKey: String?): Boolean
  fun getActiveVariation(experimentKey:String):Variation?
  fun getActiveVariation(experimentKey:String, attributes: Map<String, String>):Variation?
}
