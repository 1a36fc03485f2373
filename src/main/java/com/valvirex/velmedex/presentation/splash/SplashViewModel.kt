/*
 * Decides which screen follows the splash and loads a landing image for users who have not seen
 * the welcome screen. startValidation first derives launchState from the welcome flag and
 * onboarding flag, then makes sure a session exists, which may switch the state to ERROR or
 * recompute it. When prefetch is enabled and no error is pending, a missing access token switches
 * the state to ANONYMOUS_SIGN_IN. Finally launchState is mapped to a UiState on LiveData, or to a
 * posted error.
 */
package com.valvirex.velmedex.presentation.splash

import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.welcome.AppLaunchStatusUseCase
import app.launch.WelcomeStateManager
import com.valvirex.velmedex.domain.welcome.landing.GetLandingImageUseCase
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Success
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager

class SplashViewModel(
    private val appLaunchStatusUseCase: AppLaunchStatusUseCase,
    private val welcomeStateUseCase: WelcomeStateManager,
    private val landingUseCase: GetLandingImageUseCase,
    private val sessionServiceManager: SessionServiceManager,
    private val splashAnalytics: SplashEventsAnalytics,
    private val localAccessTokenUseCase: LocalAccessTokenUseCase,
    private val featureFlagHelper: FeatureFlagHelper,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
) : ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {
    sealed class UiState {
        class ErrorState protected constructor() : UiState() {
            private lateinit var _errorMessage: String
            val errorMessage get() = _errorMessage

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ErrorState) return false
                return _errorMessage == other._errorMessage
            }

            override fun hashCode(): Int = _errorMessage.hashCode()

            override fun toString(): String = "OnError(error=$_errorMessage)"
        }

        object HomeState : UiState()
        object WelcomeState : UiState()
        object OnboardingState : UiState()
        object LanlaNoState : UiState()
    }

    enum class LaunchState {
        WELCOME,
        HOME,
        ERROR,
        ANONYMOUS_SIGN_IN,
        ONBOARDING,
    }

    /**
     * Assigned only when getting a new session fails; the ERROR branch of emitUiState reads it,
     * and launchState is set to ERROR in the same step.
     */
    private lateinit var error: Error
    private var _uiState = MutableLiveData<UiState>()
    val uiStateFlow: LiveData<UiState> get() = _uiState

    private val _landingImage = MutableLiveData<ByteArray?>()
    val landingImageFlow: LiveData<ByteArray?> get() = _landingImage

    /**
     * Holds WELCOME only until resolveLaunchState first runs; every later step reads or overwrites
     * this one field.
     */
    private var launchState: LaunchState = LaunchState.WELCOME

    /**
     * Overrides the state only when the token is null, empty or whitespace; otherwise the state is
     * left as it was.
     */
    private fun resolveLanlaNo() {
        if (localAccessTokenUseCase.getAccessToken().isNullOrBlank()) launchState =
            LaunchState.ANONYMOUS_SIGN_IN
    }

    /**
     * Reached only for users who have not seen the welcome screen, so the onboarding flag picks
     * ONBOARDING over WELCOME.
     */
    private fun resolveStartState(): LaunchState = if (profileFeatureFlagsHelper.isAppOnboardingEnabled()) {
        LaunchState.ONBOARDING
    } else {
        LaunchState.WELCOME
    }

    /**
     * HOME falls into the else branch. The retry action given to the error reruns the whole
     * startValidation sequence.
     */
    private fun emitUiState() {
        when (launchState) {
            LaunchState.ERROR -> showError(error) { startValidation() }
            LaunchState.WELCOME -> _uiState.value = UiState.WelcomeState
            LaunchState.ANONYMOUS_SIGN_IN -> _uiState.value = UiState.LanlaNoState
            LaunchState.ONBOARDING -> _uiState.value = UiState.OnboardingState
            else -> _uiState.value = UiState.HomeState
        }
    }

    /**
     * True only while launchState is ERROR, so a retry or a new validation that resets
     * launchState also clears it.
     */
    private fun hasPendingError(): Boolean = launchState == LaunchState.ERROR

    /**
     * A new session is requested if either id is absent; the session id must be non-empty and the
     * shopper id non-blank.
     */
    private fun isSessionMissing(): Boolean =
        sessionServiceManager.getSessionId().isNullOrEmpty() ||
            sessionServiceManager.getUnknownShopperId().isNullOrBlank()

    /**
     * Does nothing once the welcome screen is seen. Null emissions are skipped, so an earlier
     * image stays on screen.
     */
    suspend fun loadLandingImage() {
        if (!welcomeStateUseCase.isWelcomeSeen()) {
            landingUseCase().collect {
                if (it != null) {
                    _landingImage.value = it
                }
            }
        }
    }

    /**
     * collect suspends until the flow completes. On Success the state is recomputed, which
     * replaces any ERROR set by an earlier emission; on Failure the state becomes ERROR and the
     * error details are stored.
     */
    suspend fun processSession() {
        if (isSessionMissing()) {
            sessionServiceManager.getNewSession().collect { result ->
                when (result) {
                    is Success -> resolveLaunchState()
                    is Failure -> {
                        setLaunchState(LaunchState.ERROR)
                        error = Error.Unknown(
                            message = result.reason.message.toString(),
                            errorCode = result.reason.errorCode,
                        )
                    }
                }
            }
        }
    }

    fun startLandingImageLoad() {
        viewModelScope.launch {
            loadLandingImage()
        }
    }

    fun startValidation() {
        viewModelScope.launch {
            resolveLaunchState()
            // Awaited right away, so the session step has fully finished before the prefetch check
            // and emitUiState read launchState.
            val sessionProcess = async { processSession() }
            sessionProcess.await()
            // The error check keeps a pending ERROR from being overwritten by ANONYMOUS_SIGN_IN.
            if (featureFlagHelper.isPrefetch() && !hasPendingError()) {
                resolveLanlaNo()
            }
            emitUiState()
            splashAnalytics.trackApplicationUpdatedEvent(appLaunchStatusUseCase)
        }
    }

    /**
     * Recomputes the state from the welcome flag and onboarding flag only, with no session check.
     * As a result, this path never yields ERROR or ANONYMOUS_SIGN_IN.
     */
    fun retry() {
        resolveLaunchState()
        emitUiState()
    }

    fun showError(
        error: Error,
        retryAction: () -> Unit,
    ) {
        postError(error, retryAction)
    }

    /**
     * For example, if welcome has been seen, the state is HOME whatever the flags are; if not, and
     * onboarding is enabled, the state is ONBOARDING.
     */
    fun resolveLaunchState() {
        launchState = when {
            welcomeStateUseCase.isWelcomeSeen() -> LaunchState.HOME
            else -> resolveStartState()
        }
    }

    fun setLaunchState(launchState: LaunchState) {
        this.launchState = launchState
    }
}
