package com.valvirex.velmedex.presentation.error

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.analytics.errors.FullScreenErrorDisplayedEvent
import app.error.ErrorFragmentCallbacks
import app.error.ErrorHandler
import app.experiment.ExperimentService
import app.result.AuthError
import auth3.AuthenticationClient
import auth3.SessionProvider
import monitoring.AnalyticsTrackerImpl
import kotlinx.coroutines.launch
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.properties.Delegates.notNull
import ui.AccountUseCase

class ErrorHandlerControllerImpl : ErrorHandlerController {

    companion object

    private lateinit var errorHandlerFragmentLifecycleCallbacks: ErrorFragmentCallbacks
    private var fragmentManager: FragmentManager? = null

    private var errorHandler: ErrorHandler? = null
    private var accountUseCase: AccountUseCase? = null
    private var sessionServiceManager: SessionProvider? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var authenticationServiceManager: AuthenticationClient? = null
    private var featureFlagHelper: ExperimentService? = null
    private var newRelicClient: AnalyticsTrackerImpl? = null

    /**
     * Reading this before initErrorHandlerController runs throws IllegalStateException, so the
     * navigation and retry hooks must not fire earlier.
     */
    private var containerErrorFragment by notNull<Int>()

    @Suppress("LongParameterList")
    override fun initErrorHandlerController(
        fragmentManager: FragmentManager,
        containerErrorFragment: Int,
        errorHandler: ErrorHandler,
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        authenticationServiceManager: AuthenticationClient,
        featureFlagHelper: ExperimentService,
        newRelicClient: AnalyticsTrackerImpl,
        accountUseCase: AccountUseCase,
        sessionServiceManager: SessionProvider?,
        requestCredentialsForAuthentication: ((String?) -> Unit)?,
        requestResetPassword: (() -> Unit)?
    ) {
        this.fragmentManager = fragmentManager
        this.containerErrorFragment = containerErrorFragment
        this.errorHandler = errorHandler
        this.lifecycleOwner = lifecycleOwner
        this.accountUseCase = accountUseCase
        this.sessionServiceManager = sessionServiceManager
        this.authenticationServiceManager = authenticationServiceManager
        this.featureFlagHelper = featureFlagHelper
        this.newRelicClient = newRelicClient

        errorHandlerFragmentLifecycleCallbacks = ErrorFragmentCallbacks(errorHandler)
        // Passing true also reports events from nested child fragments. The registration is undone
        // in onDestroy.
        fragmentManager.registerFragmentLifecycleCallbacks(errorHandlerFragmentLifecycleCallbacks, true)

        // Hide the error fragment whenever the navigation destination changes.
        navController.addOnDestinationChangedListener { _, _, _ ->
            hideErrorFragment()
        }
        // AuthenticationNeeded passes a null flow id, while SignInRequired passes its own. Any
        // other error hides the error screen.
        errorHandler.errors.observe(lifecycleOwner, LiveDataFunctionObserver { authError ->
            when (authError) {
                is AuthError.NoConnectivity -> showErrorScreen(ErrorScreenType.POOR_CONNECTION, authError)
                is AuthError.Unknown -> showErrorScreen(ErrorScreenType.SERVER_ERROR, authError)
                is AuthError.AuthenticationCancelled -> showErrorScreen(ErrorScreenType.AUTHORIZATION_CANCELLED, authError)
                is AuthError.AuthenticationNeeded -> requestCredentialsForAuthentication?.invoke(null)
                is AuthError.SignInRequired -> requestCredentialsForAuthentication?.invoke(authError.flowId)
                is AuthError.PasswordResetNeeded -> requestResetPassword?.invoke()
                else -> hideErrorFragment()
            }
        })
        // The observer is stored in a field so that onDestroy removes the same instance it added
        // here.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        errorHandler.retryRequested.observe(lifecycleOwner, LiveDataFunctionObserver {
            hideErrorFragment()
        })
    }

    private val lifecycleObserver = object : LifecycleObserver {
        @Suppress("unused") // invoked by reflection
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            fragmentManager
                ?.unregisterFragmentLifecycleCallbacks(errorHandlerFragmentLifecycleCallbacks)
            // Clearing these references stops the controller from holding the owner after
            // destruction. Later calls then do nothing through the null checks.
            fragmentManager = null
            errorHandler = null
            lifecycleOwner?.lifecycle?.removeObserver(this)
            lifecycleOwner = null
            authenticationServiceManager = null
            featureFlagHelper = null
            accountUseCase = null
            sessionServiceManager = null
            newRelicClient = null
        }
    }

    override fun onRetryRequested() {
        errorHandler?.requestRetry()
    }

    /**
     * Captures a reports a BreadCrumb with the error info
     */
    private fun leaveBreadcrumb(authError: AuthError, screenName: String) {
        lifecycleOwner?.lifecycleScope?.launch {
            // The field may be cleared by onDestroy before the coroutine runs, so a local copy is
            // read once.
            val newRelicClient = newRelicClient ?: return@launch
            newRelicClient.track(
                FullScreenErrorDisplayedEvent(
                    authError,
                    screenName,
                    authError.throwable.getStackTraceText(),
                    getAccountStatusString()
                )
            )
        }
    }

    /**
     * Hides the fragment in the error container if resumed
     */
    private fun hideErrorFragment() {
        // An empty container leaves nothing to hide. Transactions are only started while the owner
        // is resumed.
        fragmentManager?.findFragmentById(containerErrorFragment)?.let { fragmentToHide ->
            if (isScreenResumed())
                fragmentManager?.beginTransaction()?.let { transaction ->
                    transaction.hide(fragmentToHide)
                    transaction.commit()
                }
        }
    }

    /**
     * Shows the error screen if resumed and the error screen isn't already visible
     */
    private fun showErrorScreen(errorType: ErrorScreenType, authError: AuthError) {
        // The breadcrumb is recorded even when the screen is not shown.
        leaveBreadcrumb(authError, errorType.name)
        val message = buildErrorMessage(authError)
        // An occupied container means an error screen is already present, so a second one is not
        // stacked.
        if (fragmentManager?.findFragmentById(containerErrorFragment) == null) {
            // While the owner is not resumed, the error is not shown and is not queued.
            if (isScreenResumed()) {
                fragmentManager?.beginTransaction()?.let { transaction ->
                    transaction.add(
                        containerErrorFragment,
                        ErrorFragment.newInstance(errorType, message),
                        "ERROR_FRAGMENT_TAG"
                    )
                    transaction.commit()
                }
            }
        }
    }

    private suspend fun getAccountStatusString(): String {
        val accountStatus = accountUseCase?.getAccount()?.userLoggedStatus
        // A null status turns into the text "null", which is not blank, so the elvis fallback
        // supplies the message.
        return if (accountStatus.toString().isNotBlank()) {
            accountStatus?.sessionRecognitionStatusAnalytics ?: "Unable to get AccountStatus"
        } else {
            "Unable to get AccountStatus"
        }
    }

    private fun buildErrorMessage(authError: AuthError): String {
        // For example, code 500 with message "Timeout" gives "CODE: 500 \nMESSAGE: Timeout".
        return "CODE: ${authError.errorCode} \nMESSAGE: ${authError.message}"
    }

    private fun Throwable.getStackTraceText(): String {
        val sw = StringWriter()
        printStackTrace(PrintWriter(sw))
        return sw.toString()
    }

    private fun isScreenResumed() =
        lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false
}
