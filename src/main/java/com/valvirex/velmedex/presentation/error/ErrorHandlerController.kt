package com.valvirex.velmedex.presentation.error

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import auth3.AuthenticationClient
import auth3.SessionProvider
import app.error.ErrorHandler
import app.experiment.ExperimentService
import monitoring.AnalyticsTrackerImpl
import ui.AccountUseCase

/**
 * Call initErrorHandlerController once before use. When the credential or reset-password callbacks
 * are null, the matching auth errors are dropped without showing any screen.
 */
interface ErrorHandlerController : ErrorFragment.Callbacks {

    @Suppress("LongParameterList")
    fun initErrorHandlerController(
        fragmentManager: FragmentManager,
        containerErrorFragment: Int,
        errorHandler: ErrorHandler,
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        authenticationServiceManager: AuthenticationClient,
        featureFlagHelper: ExperimentService,
        newRelicClient: AnalyticsTrackerImpl,
        accountUseCase: AccountUseCase,
        sessionServiceManager: SessionProvider? = null,
        requestCredentialsForAuthentication: ((String?) -> Unit)? = null,
        requestResetPassword: (() -> Unit)? = null
    )
}
