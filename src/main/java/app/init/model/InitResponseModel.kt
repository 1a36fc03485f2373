/*
 * Holds init settings: launch delay, client timeout and optional session timeout in milliseconds,
 * an optional font list and named feature flags. equals and hashCode cover all five properties,
 * and lists and maps are compared by content. Fonts therefore match element by element through
 * FontItemModel.equals.
 */
package app.init.model

class InitResponseModel(
    val defaultLaunchDelayMilliseconds: Int,
    val clientTimeoutMilliseconds: Int,
    val clientSessionTimeoutMilliseconds: Int?,
    val fonts: List<FontItemModel>?,
    val featureFlags: Map<String, Boolean>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitResponseModel) return false

        if (defaultLaunchDelayMilliseconds != other.defaultLaunchDelayMilliseconds) return false
        if (clientTimeoutMilliseconds != other.clientTimeoutMilliseconds) return false
        if (clientSessionTimeoutMilliseconds != other.clientSessionTimeoutMilliseconds) return false
        if (fonts != other.fonts) return false
        if (featureFlags != other.featureFlags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = defaultLaunchDelayMilliseconds
        result = 31 * result + clientTimeoutMilliseconds
        // A null session timeout hashes like 0, but equals still tells null from 0. For example, a
        // delay of 100 and a timeout of 200 give 31 * 100 + 200 = 3300 before this step.
        result = 31 * result + (clientSessionTimeoutMilliseconds ?: 0)
        result = 31 * result + (fonts?.hashCode() ?: 0)
        result = 31 * result + featureFlags.hashCode()
        return result
    }

    override fun toString(): String {
        return "InitResponseModel(defaultLaunchDelayMilliseconds=$defaultLaunchDelayMilliseconds, clientTimeoutMilliseconds=$clientTimeoutMilliseconds, clientSessionTimeoutMilliseconds=$clientSessionTimeoutMilliseconds, fonts=$fonts, featureFlags=$featureFlags)"
    }
}
