/*
 * Implements FeatureFlagService by forwarding every call, unchanged, to a FeatureFlagClient
 * obtained from OptimizelyFeatureFlagClient.getInstance. The client is stored in a lateinit field
 * that only initialize sets, so initialize must run before any other method, or Kotlin throws
 * UninitializedPropertyAccessException. No method adds caching, defaults or error handling:
 * results and nulls come straight from the client.
 */
package com.valvirex.common.featureflags.gateway.services.impl

import android.content.Context
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.featureflags.FeatureFlagClient
import com.valvirex.common.featureflags.OptimizelyFeatureFlagClient
import com.valvirex.common.featureflags.gateway.services.FeatureFlagService
import com.optimizely.ab.config.Variation
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig

class FeatureFlagServiceImpl : FeatureFlagService {
  /**
   * Holds the client that every delegating call uses; running initialize again replaces it with
   * whatever getInstance returns for the new arguments.
   */
  private lateinit var featureFlagClient: FeatureFlagClient

  override fun initialize(applicationContext: Context, brand: Brand, isDebug: Boolean) {
    featureFlagClient =
      OptimizelyFeatureFlagClient.getInstance(applicationContext, brand, isDebug)
  }

  override fun isFeatureEnabled(key: String): Boolean = featureFlagClient.isFeatureEnabled(key)
  override fun isFeatureEnabled(key: String, attributes: Map<String, String>): Boolean =
    featureFlagClient.isFeatureEnabled(key, attributes)

  /**
   * Kotlin forbids repeating the interface's null default for attributes here, but the default is
   * inherited, so callers may still omit it; null is passed straight to the client.
   */
  override fun getFeatureVariableBoolean(
    featureKey: String,
    variableKey: String,
    attributes: Map<String, String>?,
  ): Boolean? = featureFlagClient.getFeatureVariableBoolean(featureKey, variableKey, attributes)

  override fun getFeatureVariableDouble(
    featureKey: String,
    variableKey: String,
    attributes: Map<String, String>?,
  ): Double? = featureFlagClient.getFeatureVariableDouble(featureKey, variableKey, attributes)

  override fun getFeatureVariableString(featureKey: String, variableKey: String, attributes: Map<String, String>?): String? =
    featureFlagClient.getFeatureVariableString(featureKey, variableKey, attributes)

  override fun getFeatureVariableInteger(featureKey: String, variableKey: String, attributes: Map<String, String>?): Int? =
    featureFlagClient.getFeatureVariableInteger(featureKey, variableKey, attributes)

  override fun getFeatureVariableJsonString(featureKey: String, variableKey: String, attributes: Map<String, String>?): String? =
    featureFlagClient.getFeatureVariableJsonString(featureKey, variableKey, attributes)

  /**
   * Both activate overloads and both getActiveVariation overloads return the client's Variation,
   * or null when the client returns null.
   */
  override fun activate(experimentKey: String): Variation? = featureFlagClient.activate(experimentKey)

  override fun activate(experimentKey: String, attributes: Map<String, String>): Variation? =
    featureFlagClient.activate(experimentKey, attributes)

  override fun getOptimizelyConfig(): OptimizelyConfig? = featureFlagClient.getOptimizelyConfig()

  override fun setOptimizelyForcedVariation(experimentKey: String, variationKey: String?): Boolean =
    featureFlagClient.setOptimizelyForcedVariation(experimentKey, variationKey)

  override fun getActiveVariation(experimentKey: String): Variation? =
    featureFlagClient.getActiveVariation(experimentKey)

  override fun getActiveVariation(experimentKey: String, attributes: Map<String, String>): Variation? =
    featureFlagClient.getActiveVariation(experimentKey, attributes)
}
