/*
 * Answers whether native sign-in is enabled by asking the shared feature flag service. It sends
 * the app version stored by init as the payload.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

import com.valvirex.common.featureflags.gateway.provider.FeatureFlagServiceProvider
import com.valvirex.common.featureflags.gateway.services.FeatureFlagService
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthFeatureFlagStatusService
import com.valvirex.wallet.authentication.framework.utils.flag.AuthFeatureFlagStatusHelper

private const val APP_VERSION = "appVersion"

class AuthFeatureFlagStatusServiceImpl : AuthFeatureFlagStatusService, AuthFeatureFlagStatusHelper {

    /**
     * init must set this before isNativeSignInEnabled runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appVersion: String

    override fun init(appVersion: String) {
        this.appVersion = appVersion
    }

    /**
     * The service is resolved on first use, so the provider instance is not touched until a flag
     * is checked, and it is then reused.
     */
    private val featureFlagsService: FeatureFlagService by lazy {
        FeatureFlagServiceProvider.getInstance().getFeatureFlagService()
    }

    override fun isNativeSignInEnabled(): Boolean = featureFlagsService.isFeatureEnabled(
        "enableNativeSignIn",
        mapOf(APP_VERSION to appVersion)
    )
}
