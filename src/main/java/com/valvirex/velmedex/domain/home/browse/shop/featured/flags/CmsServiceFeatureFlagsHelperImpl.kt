/*
 * Answers the two CMS switches by querying a feature flag helper on every read. It holds that
 * helper only weakly, so once the helper has been collected, both switches report false.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.flags

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import java.lang.ref.WeakReference

class CmsServiceFeatureFlagsHelperImpl(
    featureFlagHelper: FeatureFlagHelper
) : CmsServiceFeatureFlagsHelper {

    private val featureFlagHelperRef = WeakReference(featureFlagHelper)

    /**
     * Re-read on every access, so a helper that has been collected is noticed at the next check.
     */
    private val featureFlagHelper get() = featureFlagHelperRef.get()

    override val isAmplienceServiceEnabled: Boolean
        get() {
            // Enabled only when the experiment's active variation equals VARIATION_AMPLIENCE; any
            // other returned value yields false.
            val helper = featureFlagHelper ?: return false
            return helper.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                CMS_SERVICE_FLAG_KEY
            ) == VARIATION_AMPLIENCE
        }

    override val isMultiSelectBannerEnabled: Boolean
        get() {
            val helper = featureFlagHelper ?: return false
            return helper.isFeatureEnabledForCurrentAttributes(
                MULTI_SELECT_BANNER_FLAG_KEY
            )
        }
}

private const val CMS_SERVICE_FLAG_KEY = "cms_service"

private const val MULTI_SELECT_BANNER_FLAG_KEY = "multi_select_banner_enabled"

private const val VARIATION_AMPLIENCE = "cms_service_amplience"
