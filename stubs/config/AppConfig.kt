// Stand-in for the Rokt SDK's app configuration (Rokt's own SDK internals, which can't be had).
package config

/**
 * What the partner app tells the SDK about itself at init.
 */
data class AppConfig(
    val packageName: String,
    val appVersion: String,
    val roktTagId: String,
    val frameworkType: String
)
