package config

/**
 * Settings of the Rokt SDK that its repositories and components read.
 */
interface SdkConfig {
    val sessionTimeout: Long
    val sdkState: SdkState

    fun isFeatureEnabled(featureName: String): Boolean
}
