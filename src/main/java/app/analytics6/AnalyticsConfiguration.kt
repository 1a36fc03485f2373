/*
 * Holds an analytics key, a provider defaulting to NewRelic, and features to disable.
 */
package app.analytics6

data class AnalyticsConfiguration(
    val provider: Provider = Provider.NewRelic,
    val key: String,
    val disabledFeatures: Array<Feature> = arrayOf()
) {
    enum class Provider {
        NewRelic
    }

    enum class Feature {
        CrashReport
    }
}
