/*
 * Holds the settings that a provider's setup reads: which provider to use, its application key,
 * and which reporting features to switch off.
 */
package com.valvirex.gapmonitoringandroid.model

/**
 * The analytics service configuration
 *
 * @property provider The provider used for monitoring. Currently only New Relic is supported.
 * @property key The analytics service key.
 * @property disabledFeatures The features to be disabled.
 */
data class AnalyticsConfiguration(val provider: Provider = Provider.NewRelic,
                                  val key: String,
                                  val disabledFeatures: Array<Feature> = arrayOf()) {
  /**
   * Supported Providers
   * Only [NewRelic] is supported at the moment.
   */
  enum class Provider {
    NewRelic,
  }

  /**
   * Supported features
   */
  enum class Feature {
    CrashReport,
    /**
     * Setup turns native reporting on unless it is listed here.
     */
    NativeReport,
  }
}
