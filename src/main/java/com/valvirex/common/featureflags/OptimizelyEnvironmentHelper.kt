/*
 * Picks the Optimizely SDK key of a brand code, the development key for debug builds and the
 * production key otherwise. Unknown codes fall back to GAP's keys.
 */
package com.valvirex.common.featureflags

internal class OptimizelyEnvironmentHelper {

    fun getOptimizelyKey(brandCode: String, isDebug: Boolean): String =
        when (brandCode) {
            BuildConfig.ATHLETA_BRAND_CODE ->
                if (isDebug) BuildConfig.DEV_OPTIMIZELY_KEY_AT else BuildConfig.PROD_OPTIMIZELY_KEY_AT
            BuildConfig.OLD_NAVY_BRAND_CODE ->
                if (isDebug) BuildConfig.DEV_OPTIMIZELY_KEY_ON else BuildConfig.PROD_OPTIMIZELY_KEY_ON
            BuildConfig.BANANA_REPUBLIC_BRAND_CODE ->
                if (isDebug) BuildConfig.DEV_OPTIMIZELY_KEY_BR else BuildConfig.PROD_OPTIMIZELY_KEY_BR
            else ->
                if (isDebug) BuildConfig.DEV_OPTIMIZELY_KEY_GAP else BuildConfig.PROD_OPTIMIZELY_KEY_GAP
        }

    /**
     * No datafile is bundled with this build, so the client starts without one until it has
     * downloaded the project's datafile.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getDefaultOptimizelyFileRes(brandCode: String, isDebug: Boolean): Int? = null
}
