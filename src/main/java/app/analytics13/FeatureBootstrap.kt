/*
 * Turns on optional SDK components once app settings have been fetched. One settings listener is
 * registered, and when it fires, eleven features are checked through FeatureManager in a fixed
 * order. Each check's callback passes its Boolean to a private helper, which switches on the
 * matching component only when it is true. Nothing here turns a component off, so a false result
 * or a failed fetch leaves it as it was. Any throwable raised during registration goes to
 * CrashGuard.
 */
package app.analytics13

import analytics4.DeprecatedEventFilter
import app.crash2.CrashGuard
import app.sdk.cloudbridge.CloudBridge
import event.filter.EventFilter
import app.sdk.filters.MacaRuleMatcher
import app.sdk.filters.ProtectedModeFilter
import app.sdk.filters.RedactedEventFilter
import app.sdk.filters.SensitiveParamFilter
import app.sdk.iap.LongArrayHandler
import app.sdk.internal.ConfigManager
import app.sdk.internal.FeatureManager
import app.sdk.internal.RemoteConfig
import app.sdk.matching.AlignmentModel
import app.sdk.privacy.TensorSetup
import app.sdk.restrictive.RestrictiveDataFilter

internal object FeatureBootstrap {
    /**
     * Enables listeners for various features based on their enablement status.
     *
     * This method uses `FeatureManager` to register callbacks for each feature,
     * which are executed when the feature's enablement status is checked. If
     * a feature is enabled, its respective enabling method is invoked.
     *
     * The `ConfigManager.fetchAppSettings` is used to listen for fetched settings.
     *
     * The potential exceptions during the execution are caught and reported
     * through `CrashGuard`.
     */
    @JvmStatic
    fun enableFeatureListeners() {
        // Checked before any work. When CrashGuard.isReported is true for this class, no listener
        // is registered. The catch below reports under this same class.
        if (CrashGuard.isReported(FeatureBootstrap::class.java)) return
        try {
            // Feature checks happen only inside onSettingsFetched, so none of them run until
            // ConfigManager delivers settings.
            ConfigManager.fetchAppSettings(object: ConfigManager.MergeType {
                override fun onSettingsFetched(fetchedAppSettings: RemoteConfig?) {
                    // The checks are issued in this order, but FeatureManager decides when each
                    // callback actually runs.
                    FeatureManager.checkFeature(FeatureManager.Feature.AAM) { isEnabled ->
                        enableAAM(isEnabled)
                    }

                    FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering) { isEnabled ->
                        enableRestrictiveDataFiltering(isEnabled)
                    }

                    FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection) { isEnabled ->
                        enablePrivacyProtection(isEnabled)
                    }

                    FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation) { isEnabled ->
                        enableEventDeactivation(isEnabled)
                    }

                    FeatureManager.checkFeature(FeatureManager.Feature.IapLogging) { isEnabled ->
                        enableIapLogging(isEnabled)
                    }

                    FeatureManager.checkFeature(FeatureManager.Feature.ProtectedMode) { isEnabled ->
                        enableProtectedMode(isEnabled)
                    }

                    FeatureManager.checkFeature(FeatureManager.Feature.MACARuleMatching) { isEnabled ->
                        enableMacaRuleMatching(isEnabled)
                    }

                    FeatureManager.checkFeature(FeatureManager.Feature.BlocklistEvents) { isEnabled ->
                        enableBlocklistEvents(isEnabled)
                    }

                    FeatureManager.checkFeature(FeatureManager.Feature.FilterRedactedEvents) { isEnabled ->
                        enableFilterRedactedEvents(isEnabled)
                    }

                    FeatureManager.checkFeature(FeatureManager.Feature.FilterSensitiveParams) { isEnabled ->
                        enableFilterSensitiveParams(isEnabled)
                    }

                    FeatureManager.checkFeature(FeatureManager.Feature.CloudBridge) { isEnabled ->
                        enableCloudBridge(isEnabled)
                    }
                }

                // A failed fetch is ignored, so every component stays in whatever state it already
                // had.
                override fun onError() {}
            })
        } catch (t: Throwable) {
            // Anything thrown while this method runs is handed to CrashGuard instead of reaching
            // the caller.
            CrashGuard.report(t, FeatureBootstrap::class.java)
        }
    }

    /**
     * Each helper acts only on true. Passing false does nothing, so a component enabled earlier
     * stays enabled.
     */
    private fun enableAAM(isEnabled: Boolean) {
        if (isEnabled) {
            AlignmentModel.enable()
        }
    }

    private fun enableRestrictiveDataFiltering(isEnabled: Boolean) {
        if (isEnabled) {
            RestrictiveDataFilter.enable()
        }
    }

    private fun enablePrivacyProtection(isEnabled: Boolean) {
        if (isEnabled) {
            TensorSetup.enable()
        }
    }

    private fun enableEventDeactivation(isEnabled: Boolean) {
        if (isEnabled) {
            DeprecatedEventFilter.enable()
        }
    }

    private fun enableIapLogging(isEnabled: Boolean) {
        if (isEnabled) {
            LongArrayHandler.enable()
        }
    }

    private fun enableProtectedMode(isEnabled: Boolean) {
        if (isEnabled) {
            ProtectedModeFilter.enable()
        }
    }

    private fun enableMacaRuleMatching(isEnabled: Boolean) {
        if (isEnabled) {
            MacaRuleMatcher.enable()
        }
    }

    /**
     * Unlike the other features, the blocklist feature calls EventFilter.initialize rather than an
     * enable method.
     */
    private fun enableBlocklistEvents(isEnabled: Boolean) {
        if (isEnabled) {
            EventFilter.initialize()
        }
    }

    private fun enableFilterRedactedEvents(isEnabled: Boolean) {
        if (isEnabled) {
            RedactedEventFilter.enable()
        }
    }

    private fun enableFilterSensitiveParams(isEnabled: Boolean) {
        if (isEnabled) {
            SensitiveParamFilter.enable()
        }
    }

    private fun enableCloudBridge(isEnabled: Boolean) {
        if (isEnabled) {
            CloudBridge.enable()
        }
    }
}
