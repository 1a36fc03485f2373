/*
 * One getter for each brand's shop-featured experiment. Each returns a nullable variation, so
 * callers must handle the case where no variation is given.
 */
package com.valvirex.velmedex.framework.ams

import com.valvirex.velmedex.domain.utils.OptimizelyVariation

interface AmsFeatureFlagHelper {
    fun getABTestingShopFeaturedGapVariant(): OptimizelyVariation?
    fun getABTestingShopFeaturedONVariant(): OptimizelyVariation?
    fun getABTestingShopFeaturedBRVariant(): OptimizelyVariation?
    fun getABTestingShopFeaturedATVariant(): OptimizelyVariation?
}
