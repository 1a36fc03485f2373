/*
 * Declares the contract for wiring a full-screen error handler into a screen. A caller passes in
 * the fragment container, lifecycle, navigation and service dependencies. ErrorFragment callbacks
 * are inherited so that the same object can react to retry requests from the error screen.
 */
package com.valvirex.velmedex.presentation.error

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager

interface ErrorHandlerController : ErrorFragment.Callbacks {

    /**
     * The last three parameters default to null, so callers that don't handle session, sign-in or
     * password-reset flows can leave them out.
     */
    @Suppress("LongParameterList")
    fun initErrorHandlerController(
        fragmentManager: FragmentManager,
        containerErrorFragment: Int,
        errorHandler: ErrorHandler,
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        authenticationServiceManager: AuthenticationServiceManager,
        featureFlagHelper: FeatureFlagHelper,
        newRelicClient: NewRelicClient,
        accountUseCase: AccountUseCase,
        sessionServiceManager: SessionServiceManager? = null,
        requestCredentialsForAuthentication: ((String?) -> Unit)? = null,
        requestResetPassword: (() -> Unit)? = null
    )
}
