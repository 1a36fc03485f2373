package com.valvirex.velmedex.presentation.splash.onboarding

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common.SingleLiveEvent as LiveEvent
import kotlinx.coroutines.launch
import com.valvirex.velmedex.domain.welcome.OnboardingStateUseCase

/**
 * OnboardingNavigationViewModel: ViewModel to manage the navigation of the Onboarding screen.
 *
 * @property onboardingEventsAnalytics The analytics implementation.
 * @property currentBrand The current brand.
 * @property welcomeStateUseCase The use case to manage the welcome state.
 */
class OnboardingNavigationViewModel(
    private val onboardingEventsAnalytics: OnboardingEventsAnalytics,
    private val currentBrand: Brand,
    private val welcomeStateUseCase: OnboardingStateUseCase,
) : ViewModel() {
    /**
     * OnboardingNavigation: Sealed class to define the possible navigation events.
     */
    sealed class OnboardingNavigation {
        /**
         * ShowNotificationsStep: Show to notifications step.
         */
        data object ShowNotificationsStep : OnboardingNavigation()

        /**
         * ShowLocationsStep: Show to locations step.
         */
        data object ShowLocationsStep : OnboardingNavigation()

        /**
         * RequestLocationPermission: Request location permission.
         */
        data object RequestLocationPermission : OnboardingNavigation()

        /**
         * ShowNotificationsPermission: Show notifications permission.
         */
        data object ShowNotificationsPermission : OnboardingNavigation()

        /**
         * NavigateToSignIn: Navigate to sign in.
         */
        data object NavigateToSignIn : OnboardingNavigation()

        /**
         * NavigateToJoin: Navigate to join.
         */
        data object NavigateToJoin : OnboardingNavigation()

        /**
         * ContinueToHome: Continue to home.
         */
        data object ContinueToHome : OnboardingNavigation()
    }

    /**
     * Onboarding flow: guest or successful sign-in/join leads to the notifications step, accept or
     * skip leads to the locations step, and the location permission result leads to home.
     */
    private val _onboardingNavigation = LiveEvent<OnboardingNavigation>()

    /**
     * onboardingNavigation: The onboarding navigation.
     */
    val onboardingNavigation: LiveEvent<OnboardingNavigation>
        get() = _onboardingNavigation

    /**
     * onAcceptLocationClicked: Called when the user clicks on the accept location button.
     */
    fun onAcceptLocationClicked() {
        // Tracking is fire-and-forget: the event below is emitted whether or not this call
        // finishes or fails.
        viewModelScope.launch {
            onboardingEventsAnalytics.trackOnboardingLocationServicesNextTapped(currentBrand.brandCode)
        }

        _onboardingNavigation.value = OnboardingNavigation.RequestLocationPermission
    }

    /**
     * onAcceptNotificationsClicked: Called when the user clicks on the accept notifications button.
     */
    fun onAcceptNotificationsClicked() {
        viewModelScope.launch {
            onboardingEventsAnalytics.trackOnboardingPushNotificationNextTapped(currentBrand.brandCode)
        }

        _onboardingNavigation.value = OnboardingNavigation.ShowNotificationsPermission
    }

    /**
     * onContinueAsGuestClicked: Called when the user clicks on the continue as guest button.
     */
    fun onContinueAsGuestClicked() {
        // Navigation is set before tracking here, the reverse of the accept handlers. Neither
        // order depends on the other, because the tracking coroutine is never awaited.
        _onboardingNavigation.value = OnboardingNavigation.ShowNotificationsStep

        viewModelScope.launch {
            onboardingEventsAnalytics.trackOnboardingClickGuest(currentBrand.brandCode)
        }
    }

    /**
     * onJoinClicked: Called when the user clicks on the join button.
     */
    fun onJoinClicked() {
        _onboardingNavigation.value = OnboardingNavigation.NavigateToJoin

        viewModelScope.launch {
            onboardingEventsAnalytics.trackOnboardingClickJoin(currentBrand.brandCode)
        }
    }

    /**
     * onSignInClicked: Called when the user clicks on the sign in button.
     */
    fun onSignInClicked() {
        _onboardingNavigation.value = OnboardingNavigation.NavigateToSignIn

        viewModelScope.launch {
            onboardingEventsAnalytics.trackOnboardingClickSignIn(currentBrand.brandCode)
        }
    }

    /**
     * onLocationPermissionResult: Called with the result of the location permission request.
     */
    fun onLocationPermissionResult(permissionGranted: Boolean) {
        viewModelScope.launch {
            if (permissionGranted) {
                onboardingEventsAnalytics.trackOnboardingLocationGeolocationOptInPermitted(currentBrand.brandCode)
            } else {
                onboardingEventsAnalytics.trackOnboardingLocationGeolocationOptInDeclined(currentBrand.brandCode)
            }

            // This runs only after the tracking call in the same coroutine returns, so an
            // exception there skips marking the welcome as seen. Clearing the ViewModel also
            // cancels it.
            welcomeStateUseCase.setOnboardingScreenAlreadyDisplayed()
        }

        // Emitted without waiting for markWelcomeSeen, so navigation to home can happen before the
        // welcome state is stored. Both a granted and a declined permission lead to home.
        _onboardingNavigation.value = OnboardingNavigation.ContinueToHome
    }

    /**
     * onNotificationPermissionResult: Called with the result of the notification permission request.
     */
    fun onNotificationPermissionResult(result: Boolean) {
        viewModelScope.launch {
            if (result) {
                onboardingEventsAnalytics.trackOnboardingPushOptInPermitted(currentBrand.brandCode)
            } else {
                onboardingEventsAnalytics.trackOnboardingPushOptInDeclined(currentBrand.brandCode)
            }
        }

        // Both a granted and a declined notification permission move on to the locations step.
        // Here the welcome is not yet marked seen.
        _onboardingNavigation.value = OnboardingNavigation.ShowLocationsStep
    }

    /**
     * onSignInOrCreateAccountResult: Called with the result of the sign in or create account screen.
     */
    fun onSignInOrCreateAccountResult(result: ActivityResult) {
        // Any other result code, such as a cancelled screen, emits nothing and leaves the user on
        // the onboarding screen.
        if (result.resultCode == RESULT_OK) {
            _onboardingNavigation.value = OnboardingNavigation.ShowNotificationsStep
        }
    }

    /**
     * onSkipNotificationsClicked: Called when the user clicks on the skip notifications button.
     */
    fun onSkipNotificationsClicked() {
        // Skipping goes to the same locations step as a permission result, but no opt-in event is
        // tracked, only the skip tap.
        _onboardingNavigation.value = OnboardingNavigation.ShowLocationsStep

        viewModelScope.launch {
            onboardingEventsAnalytics.trackOnboardingPushNotificationSkipTapped(currentBrand.brandCode)
        }
    }

    /**
     * onRequestLocationPermission: Tracks that the location permission opt-in was viewed.
     */
    fun onRequestLocationPermission() {
        // Only tracks the view. No navigation event is emitted, so the permission prompt itself is
        // shown by the caller.
        viewModelScope.launch {
            onboardingEventsAnalytics.trackOnboardingLocationGeolocationOptInViewed(currentBrand.brandCode)
        }
    }

    /**
     * onShowNotificationPermission: Tracks that the push notification opt-in was viewed.
     */
    fun onShowNotificationPermission() {
        viewModelScope.launch {
            onboardingEventsAnalytics.trackOnboardingPushOptInViewed(currentBrand.brandCode)
        }
    }

    /**
     * onViewSuccessfullyCreated: Tracks that the onboarding login screen was displayed.
     */
    fun onViewSuccessfullyCreated() {
        viewModelScope.launch {
            onboardingEventsAnalytics.trackOnboardingLoginScreenDisplayed(currentBrand.brandCode)
        }
    }
}
