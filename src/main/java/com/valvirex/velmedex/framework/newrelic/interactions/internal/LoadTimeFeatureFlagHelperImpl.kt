/*
 * Reads the two load-time switches from the feature flag helper on every access. It answers false
 * once that helper is no longer reachable.
 */
package com.valvirex.velmedex.framework.newrelic.interactions.internal

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import java.lang.ref.WeakReference

internal class LoadTimeFeatureFlagHelperImpl(
    featureFlagHelper: FeatureFlagHelper
) : LoadTimeFeatureFlagHelper {

    /**
     * Held weakly, so this object does not keep the helper alive. After the helper is collected,
     * both properties report false.
     */
    private val featureFlagHelperRef: WeakReference<FeatureFlagHelper> =
        WeakReference(featureFlagHelper)

    /**
     * Not cached: each read queries the flag again, so a change is seen on the next access.
     */
    override val isNewrelicLoadTime: Boolean
        get() = featureFlagHelperRef.get()?.isFeatureEnabled("newrelic_screen_load_time") ?: false

    override val isCustomLoadTime: Boolean
        get() = featureFlagHelperRef.get()?.isFeatureEnabled("custom_screen_load_time") ?: false
}
