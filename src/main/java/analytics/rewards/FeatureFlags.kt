/*
 * Holds one process-wide on/off switch in a companion object, starting as on.
 */
package analytics.rewards

class FeatureFlags {
    companion object {
        private var enabled: Boolean = true

        var isEnabled: Boolean
            get() = enabled
            set(value) {
                enabled = value
            }
    }
}
