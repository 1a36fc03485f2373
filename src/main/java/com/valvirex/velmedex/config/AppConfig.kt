/*
 * The app-wide configuration as the screens that name it AppConfig see it: one process-wide
 * instance whose members read the current AppContainer on every access, so a container rebuilt by
 * AppContainer.invalidate is seen at once.
 */
package com.valvirex.velmedex.config

import android.content.Context
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.common.featureflags.gateway.services.FeatureFlagService
import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.velmedex.support.onetrust.OneTrustManager
import retrofit2.Retrofit

class AppConfig private constructor(private val context: Context) {

    private val appContainer: AppContainer
        get() = AppContainer.getInstance(context)

    /**
     * The main API client.
     */
    val retrofit: Retrofit
        get() = appContainer.gapNetworkClient

    @JvmName("retrofitClient")
    fun getRetrofit(): Retrofit = retrofit

    val networkClient: Retrofit
        get() = appContainer.gapNetworkClient

    val analyticsService: AnalyticsService
        get() = appContainer.analyticsService

    @JvmName("analyticsServiceValue")
    fun getAnalyticsService(): AnalyticsService = analyticsService

    val featureFlagService: FeatureFlagService
        get() = appContainer.featureFlagService

    @JvmName("featureFlagServiceValue")
    fun getFeatureFlagService(): FeatureFlagService = featureFlagService

    /**
     * The experiments the flag service's config holds (null before it has one).
     */
    fun getExperimentState(): OptimizelyConfig? = featureFlagService.getOptimizelyConfig()

    val isPdpDarkEnabled: Boolean
        get() = appContainer.isPdpDarkThemeEnabled

    val isPlpDarkEnabled: Boolean
        get() = appContainer.isPlpDarkThemeEnabled

    /**
     * Null unless the Beltato flag was on when the container was built.
     */
    fun getBeltatoManager(): BeltatoManager? = appContainer.beltatoManager

    fun getEnvironmentConfig(): EnvironmentManager = appContainer.environmentManager

    val oneTrustController: OneTrustManager
        get() = appContainer.oneTrustManager

    object Factory {
        fun getOrCreate(context: Context): AppConfig = AppConfig.getOrCreate(context)
    }

    companion object {

        @Volatile
        private var instance: AppConfig? = null

        fun getOrCreate(context: Context): AppConfig =
            instance ?: synchronized(this) {
                instance ?: AppConfig(context.applicationContext).also { instance = it }
            }

        fun getInstance(context: Context): AppConfig = getOrCreate(context)

        fun from(context: Context): AppConfig = getOrCreate(context)

        val factory: Factory
            get() = Factory
    }
}
