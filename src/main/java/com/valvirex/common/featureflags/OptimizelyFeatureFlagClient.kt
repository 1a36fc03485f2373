/*
 * Wraps an Optimizely Android client behind the FeatureFlagClient interface so callers can ask
 * about flags, variables and experiments without handling user ids. The companion's getInstance
 * builds the client and keeps one shared instance per brand and debug pair. initialize picks the
 * SDK key and fallback datafile from OptimizelyEnvironmentHelper and also creates the UUID
 * provider. Every query method then passes uuidProvider.getUUID() as the user id, so all decisions
 * are made for the same identifier that provider returns.
 */
package com.valvirex.common.featureflags

import android.content.Context
import com.valvirex.common.featureflags.utils.UniqueIdentifierProvider
import com.valvirex.common.featureflags.utils.UniqueIdentifierProviderImpl
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.config.Variation
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig
import java.util.concurrent.TimeUnit
import com.valvirex.velmedex.framework.utils.Brand

/**
 * Read as seconds by withDatafileDownloadInterval, so the datafile is polled every 900 s, which is
 * 15 minutes.
 */
private const val MINIMUM_DOWNLOAD_TIME = 900L

/**
 * Provides access to Optimizely feature flag data and tools.
 */
class OptimizelyFeatureFlagClient private constructor() : FeatureFlagClient {
    /**
     * Assigned only in initialize, and getInstance runs initialize before returning the object, so
     * query methods never see it unset.
     */
    private lateinit var optimizelyClient: OptimizelyClient
    private lateinit var uuidProvider: UniqueIdentifierProvider
    private var brand: Brand? = null
    private var isDebug: Boolean? = null
    private val optimizelyEnvironmentHelper = OptimizelyEnvironmentHelper()

    companion object {
        // Volatile so the unsynchronized fast path in getInstance sees writes made inside the lock
        // by other threads.
        @Volatile
        private var instance: OptimizelyFeatureFlagClient? = null

        // Returns the cached client only when both the brand and the debug flag match the last
        // build. Otherwise it builds and initializes a new client under the lock and replaces the
        // cached one. For example, after a call with isDebug false, a call with isDebug true
        // creates a second client.
        fun getInstance(context: Context, brand: Brand, isDebug: Boolean): OptimizelyFeatureFlagClient {
            return instance?.takeIf {
                it.brand == brand && it.isDebug == isDebug
            } ?: synchronized(this) {
                instance?.takeIf {
                    it.brand == brand && it.isDebug == isDebug
                } ?: OptimizelyFeatureFlagClient().apply {
                    initialize(context, brand, isDebug)
                    // Set after initialize completes, so a thread on the fast path cannot get a
                    // client whose lateinit fields are still empty.
                    instance = this
                }
            }
        }
    }

    private fun initialize(context: Context, brand: Brand, isDebug: Boolean) {
        // The SDK key and the bundled datafile resource both depend on the brand code and the
        // debug flag, so debug and release builds of one brand use different Optimizely settings.
        optimizelyClient = OptimizelyManager.builder()
            .withLogger(OptimizelyLogger("OptimizelyManager"))
            .withSDKKey(
                optimizelyEnvironmentHelper.getOptimizelyKey(
                    brand.brandCode,
                    isDebug
                )
            )
            .withDatafileDownloadInterval(MINIMUM_DOWNLOAD_TIME, TimeUnit.SECONDS)
            .build(context)
            .initialize(
                context,
                optimizelyEnvironmentHelper.getDefaultOptimizelyFileRes(brand.brandCode, isDebug),
                true,
                true
            )

        uuidProvider = UniqueIdentifierProviderImpl(context)
        this.brand = brand
        this.isDebug = isDebug
    }

    override fun isFeatureEnabled(key: String): Boolean =
        optimizelyClient.isFeatureEnabled(
            key,
            uuidProvider.getUUID()
        )

    override fun isFeatureEnabled(key: String, attributes: UserAttributeMap): Boolean =
        optimizelyClient.isFeatureEnabled(key, uuidProvider.getUUID(), attributes)

    /**
     * A null attributes map picks the SDK overload without attributes, and a non-null map is
     * passed through. The Double, String, Integer and JSON getters below use the same split.
     */
    override fun getFeatureVariableBoolean(featureKey: String, variableKey: String, attributes: UserAttributeMap?): Boolean? =
        if (attributes == null) {
            optimizelyClient.getFeatureVariableBoolean(featureKey, variableKey, uuidProvider.getUUID())
        } else {
            optimizelyClient.getFeatureVariableBoolean(featureKey, variableKey, uuidProvider.getUUID(), attributes)
        }

    override fun getFeatureVariableDouble(featureKey: String, variableKey: String, attributes: UserAttributeMap?): Double? =
        if (attributes == null) {
            optimizelyClient.getFeatureVariableDouble(featureKey, variableKey, uuidProvider.getUUID())
        } else {
            optimizelyClient.getFeatureVariableDouble(featureKey, variableKey, uuidProvider.getUUID(), attributes)
        }

    override fun getFeatureVariableString(featureKey: String, variableKey: String, attributes: UserAttributeMap?): String? =
        if (attributes == null) {
            optimizelyClient.getFeatureVariableString(featureKey, variableKey, uuidProvider.getUUID())
        } else {
            optimizelyClient.getFeatureVariableString(featureKey, variableKey, uuidProvider.getUUID(), attributes)
        }

    override fun getFeatureVariableInteger(featureKey: String, variableKey: String, attributes: UserAttributeMap?): Int? =
        if (attributes == null) {
            optimizelyClient.getFeatureVariableInteger(featureKey, variableKey, uuidProvider.getUUID())
        } else {
            optimizelyClient.getFeatureVariableInteger(featureKey, variableKey, uuidProvider.getUUID(), attributes)
        }

    override fun getFeatureVariableJsonString(featureKey: String, variableKey: String, attributes: UserAttributeMap?): String? =
        if (attributes == null) {
            // Converts the JSON result to a string with toString, and a null result stays null.
            optimizelyClient.getFeatureVariableJSON(featureKey, variableKey, uuidProvider.getUUID())?.toString()
        } else {
            optimizelyClient.getFeatureVariableJSON(featureKey, variableKey, uuidProvider.getUUID(), attributes)
                ?.toString()
        }

    /**
     * Gets the user's variation for the experiment, with the device UUID as the user id. A null
     * result is passed straight to the caller.
     */
    override fun activate(experimentKey: String): Variation? =
        optimizelyClient.activate(experimentKey, uuidProvider.getUUID())

    override fun activate(experimentKey: String, attributes: UserAttributeMap): Variation? =
        optimizelyClient.activate(experimentKey, uuidProvider.getUUID(), attributes)

    override fun getOptimizelyConfig(): OptimizelyConfig? = optimizelyClient.optimizelyConfig

    /**
     * Forces the variation only for the current UUID. A null variationKey is passed through
     * unchanged, and the SDK's Boolean result is returned as is.
     */
    override fun setOptimizelyForcedVariation(experimentKey: String, variationKey: String?): Boolean {
        return optimizelyClient.setForcedVariation(experimentKey, uuidProvider.getUUID(), variationKey)
    }

    /**
     * Looks up the variation for the same UUID that activate uses, so the two calls agree on which
     * user they mean.
     */
    override fun getActiveVariation(experimentKey: String): Variation? {
        return optimizelyClient.getVariation(experimentKey, uuidProvider.getUUID())
    }

    override fun getActiveVariation(experimentKey: String, attributes: UserAttributeMap): Variation? {
        return optimizelyClient.getVariation(experimentKey, uuidProvider.getUUID(), attributes)
    }
}
