/*
 * Base for the feature containers, caching a biometric cryptography manager and the Braze instance
 * per container. It forwards the feature-flag helpers, environment, brand header and New Relic
 * client from the shared injection singletons. The two cached values are created on first access
 * and released in onDestroyInstances, after which the next access builds new ones.
 */
package com.valvirex.velmedex.di.containers

import com.braze.Braze
import com.google.gson.Gson
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricCryptographyManager
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricCryptographyManagerImpl

abstract class BaseContainer : MappersInjection() {

    private var _biometricCryptographyManager: BiometricCryptographyManager? = null
    private var _brazeInstance: Braze? = null

    /**
     * Built from the application context and gson on first read; later reads return the same
     * object until teardown.
     */
    val biometricCryptographyManager: BiometricCryptographyManager
        get() = _biometricCryptographyManager ?: BiometricCryptographyManagerImpl(applicationContext, Gson()).also { _biometricCryptographyManager = it }

    val featureFlagHelper: FeatureFlagHelper
        get() = FrameworkInjection.featureFlagHelper

    val profileFeatureFlagHelper: ProfileFeatureFlagsHelper
        get() = FrameworkInjection.profileFeatureFlags

    val sharedFeatureFlagHelper: SharedFeatureFlagsHelper
        get() = FrameworkInjection.sharedFeatureFlagsHelper

    /**
     * Recomputed on every read from the current brand's code, so it follows brand changes.
     */
    val currentBrandMarketHeader: String
        get() = FrameworkInjection.getBrandMarketHeader(currentBrand.brandCode)

    val environmentManager: EnvironmentManager
        get() = BaseInjection.environmentManager

    val brazeInstance: Braze
        get() = _brazeInstance ?: Braze.getInstance(applicationContext).also { _brazeInstance = it }

    val walletFeatureFlagHelper: WalletFeatureFlagsHelper
        get() = FrameworkInjection.walletFeatureFlagHelper

    val newRelicClient: NewRelicClient
        get() = FrameworkInjection.newRelicClient

    /**
     * Clears this class's caches before delegating, so the parent can then release its own state.
     */
    override fun onDestroyInstances() {
        _biometricCryptographyManager = null
        _brazeInstance = null
        super.onDestroyInstances()
    }
}
