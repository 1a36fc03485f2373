package kh0

import kotlinx.serialization.Serializable
import networkinit.NetworkFeatureFlag
import networkinit.NetworkInitTextEntry

/**
 * Typed form of the JSON init response.
 */
@Serializable
public class NetworkInitResponse (
    /**
     * Default launch delay in milliseconds.
     */
    val defaultLaunchDelayMilliseconds: Int,

    /**
     * Client timeout in milliseconds.
     */
    val clientTimeoutMilliseconds: Int,

    /**
     * Defines the time in milliseconds before a sessionId should be expired.
     */
    val clientSessionTimeoutMilliseconds: Int? = null,

    /**
     * List of fonts.
     */
    val fonts: List<NetworkInitTextEntry>? = null,

    /**
     * Map of feature flag names to their values.
     */
    val featureFlags: Map<String, NetworkFeatureFlag> = emptyMap(),
)
