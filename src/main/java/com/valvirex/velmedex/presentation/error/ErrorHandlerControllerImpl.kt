/*
 * Shows and hides a full-screen ErrorFragment in response to errors that an ErrorHandler
 * publishes. initErrorHandlerController must be called first. It stores the dependencies,
 * registers fragment callbacks and starts observing the error and retry LiveData. Each error type
 * either adds the error fragment, hands off to an optional sign-in or password-reset callback, or
 * removes the fragment. Navigation changes and retry events also remove it. On ON_DESTROY the
 * stored references are cleared, after which every helper becomes a no-op.
 */
package com.valvirex.velmedex.presentation.error

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.FullScreenErrorBreadcrumb
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import kotlinx.coroutines.launch
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.properties.Delegates.notNull

class ErrorHandlerControllerImpl : ErrorHandlerController {

    companion object

    private lateinit var errorHandlerFragmentLifecycleCallbacks: ErrorHandlerFragmentLifecycleCallbacks
    private var fragmentManager: FragmentManager? = null

    private var errorHandler: ErrorHandler? = null
    private var accountUseCase: AccountUseCase? = null
    private var sessionServiceManager: SessionServiceManager? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var authenticationServiceManager: AuthenticationServiceManager? = null
    private var featureFlagHelper: FeatureFlagHelper? = null
    private var newRelicClient: NewRelicClient? = null

    /**
     * Reading this before initErrorHandlerController runs throws IllegalStateException, so the
     * container ID is only valid after init.
     */
    private var containerErrorFragment by notNull<Int>()

    @Suppress("LongParameterList")
    override fun initErrorHandlerController(
        fragmentManager: FragmentManager,
        containerErrorFragment: Int,
        errorHandler: ErrorHandler,
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        authenticationServiceManager: AuthenticationServiceManager,
        featureFlagHelper: FeatureFlagHelper,
        newRelicClient: NewRelicClient,
        accountUseCase: AccountUseCase,
        sessionServiceManager: SessionServiceManager?,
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

        errorHandlerFragmentLifecycleCallbacks = ErrorHandlerFragmentLifecycleCallbacks(errorHandler)
        // Passing true also covers nested child fragments. The callbacks are kept in a field so
        // that onDestroy can unregister the same instance.
        fragmentManager.registerFragmentLifecycleCallbacks(errorHandlerFragmentLifecycleCallbacks, true)

        // Hide the error fragment whenever the navigation destination changes.
        navController.addOnDestinationChangedListener { _, _, _ ->
            hideErrorFragment()
        }
        // Three error types show a screen: poor connection, server error and authorization
        // cancelled. Authentication-needed invokes the credentials callback with null, while
        // sign-in-required passes the error's flowId. If a callback is null, that error does
        // nothing. Any other value removes the error fragment.
        errorHandler.currentErrorLiveData.observe(lifecycleOwner, LiveDataFunctionObserver { authError ->
            when (authError) {
                is Error.NoConnectivity -> showErrorScreen(ErrorScreenType.POOR_CONNECTION, authError)
                is Error.Unknown -> showErrorScreen(ErrorScreenType.SERVER_ERROR, authError)
                is Error.AuthenticationCancelled -> showErrorScreen(ErrorScreenType.AUTHORIZATION_CANCELLED, authError)
                is Error.AuthenticationNeeded -> requestCredentialsForAuthentication?.invoke(null)
                is Error.SignInRequired -> requestCredentialsForAuthentication?.invoke(authError.flowId)
                is Error.PasswordResetNeeded -> requestResetPassword?.invoke()
                else -> hideErrorFragment()
            }
        })
        // lifecycleObserver is a property initializer, so it already exists when init runs.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        errorHandler.onRetryEvent.observe(lifecycleOwner, LiveDataFunctionObserver {
            hideErrorFragment()
        })
    }

    /**
     * Annotation-based observer that tears everything down once on destroy, so the controller
     * stops holding the fragment manager and services.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @Suppress("unused") // invoked by reflection
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            fragmentManager
                ?.unregisterFragmentLifecycleCallbacks(errorHandlerFragmentLifecycleCallbacks)
            fragmentManager = null
            errorHandler = null
            // Must run before lifecycleOwner is nulled on the next line, or the observer could not
            // be removed.
            lifecycleOwner?.lifecycle?.removeObserver(this)
            lifecycleOwner = null
            authenticationServiceManager = null
            featureFlagHelper = null
            accountUseCase = null
            sessionServiceManager = null
            newRelicClient = null
        }
    }

    /**
     * Forwards the ErrorFragment retry tap to the handler. After destroy, errorHandler is null and
     * the tap is ignored.
     */
    override fun onRetryRequested() {
        errorHandler?.onRetryEvent()
    }

    /**
     * Captures a reports a BreadCrumb with the error info
     */
    private fun leaveBreadcrumb(authError: Error, screenName: String) {
        // A coroutine is needed because the account status lookup suspends. newRelicClient is
        // re-read inside it, so a breadcrumb is skipped if teardown happened first.
        lifecycleOwner?.lifecycleScope?.launch {
            val newRelicClient = newRelicClient ?: return@launch
            newRelicClient.leaveBreadcrumb(
                FullScreenErrorBreadcrumb(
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
        // When the screen is not resumed, the fragment is left in place rather than removed.
        fragmentManager?.findFragmentById(containerErrorFragment)?.let { fragmentToHide ->
            if (isScreenResumed())
                fragmentManager?.beginTransaction()?.let { transaction ->
                    transaction.remove(fragmentToHide)
                    transaction.commit()
                }
        }
    }

    /**
     * Shows the error screen if resumed and the error screen isn't already visible
     */
    private fun showErrorScreen(errorType: ErrorScreenType, authError: Error) {
        // The breadcrumb is logged even when the fragment is not added, such as when the container
        // is already occupied or the screen is paused.
        leaveBreadcrumb(authError, errorType.name)
        val message = buildErrorMessage(authError)
        // An existing fragment in the container blocks a second one, so the first error shown
        // stays until it is hidden.
        if (fragmentManager?.findFragmentById(containerErrorFragment) == null) {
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
        val accountStatus = accountUseCase?.getAccountInfo()?.userLoggedStatus
        // A null status becomes the string "null", which is not blank, and then falls through to
        // the same fallback text via the elvis operator.
        return if (accountStatus.toString().isNotBlank()) {
            accountStatus?.getSessionRecognitionStatusAnalytics() ?: "Unable to get AccountStatus"
        } else {
            "Unable to get AccountStatus"
        }
    }

    /**
     * For example, code 500 and message "Timeout" give "CODE: 500 \nMESSAGE: Timeout" on two
     * lines.
     */
    private fun buildErrorMessage(authError: Error): String {
        return "CODE: ${authError.errorCode} \nMESSAGE: ${authError.message}"
    }

    private fun Throwable.getStackTraceText(): String {
        val sw = StringWriter()
        printStackTrace(PrintWriter(sw))
        return sw.toString()
    }

    /**
     * Returns false after teardown, since lifecycleOwner is null by then.
     */
    private fun isScreenResumed() =
        lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false
}
