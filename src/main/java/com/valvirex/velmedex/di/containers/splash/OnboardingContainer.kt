/*
 * Supplies the onboarding flow's view model factories, giving each step's view model a UI mapper,
 * the current brand and an analytics wrapper. The notification mapper and the analytics wrapper
 * are built on first use and cached in nullable backing fields. Every factory from this container
 * therefore shares one instance of each until onDestroyInstances clears them. The login and
 * location mappers are instead built inside their initializers, so each created view model gets
 * its own.
 */
package com.valvirex.velmedex.di.containers.splash

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingEventsAnalytics
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingNavigationViewModel
import com.valvirex.velmedex.presentation.splash.onboarding.mappers.OnBoardingLocationsStepUiMapper
import com.valvirex.velmedex.presentation.splash.onboarding.mappers.OnBoardingNotificationsStepUiMapper
import com.valvirex.velmedex.presentation.splash.onboarding.mappers.OnboardingLoginStepUiMapper
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingAnimationsViewModel
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingLocationStepViewModel
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingNotificationStepViewModel

class OnboardingContainer : BaseContainer() {

    private var _onboardingLoginStepUiMapper: OnboardingLoginStepUiMapper? = null

    private var _onboardingNotificationsStepUiMapper: OnBoardingNotificationsStepUiMapper? = null
    /**
     * Returns the cached mapper. On first access, or after onDestroyInstances, it builds one from
     * applicationContext and currentBrand and stores it for later calls.
     */
    private val onBoardingNotificationsStepUiMapper: OnBoardingNotificationsStepUiMapper
        get() = _onboardingNotificationsStepUiMapper ?: OnBoardingNotificationsStepUiMapper(
            applicationContext,
            currentBrand
        ).also {
            _onboardingNotificationsStepUiMapper = it
        }

    private var _onboardingEventsAnalytics: OnboardingEventsAnalytics? = null
    /**
     * Uses the same cache pattern as the mapper: the navigation, notification and location view
     * models all receive this one instance while the cache holds it.
     */
    private val onboardingEventsAnalytics: OnboardingEventsAnalytics
        get() = _onboardingEventsAnalytics ?: OnboardingEventsAnalyticsImpl(analyticsService).also {
            _onboardingEventsAnalytics = it
        }

    val onboardingNavigationViewModelFactory: ViewModelProvider.Factory =
        viewModelFactory {
            // The lambda runs each time the factory creates a view model, so the analytics getter
            // is evaluated then, not when the container is built.
            initializer {
                OnboardingNavigationViewModel(
                    onboardingEventsAnalytics,
                    currentBrand,
                    UseCasesInjection.onboardingStateUseCase
                )
            }
        }

    val onBoardingLoginStepViewModelFactory: ViewModelProvider.Factory =
        viewModelFactory {
            initializer {
                OnBoardingAnimationsViewModel(
                    onboardingUiMapper = OnboardingLoginStepUiMapper(
                        applicationContext,
                        currentBrand
                    )
                )
            }
        }

    val onBoardingNotificationStepViewModelFactory: ViewModelProvider.Factory =
        viewModelFactory {
            initializer {
                OnBoardingNotificationStepViewModel(
                    notificationStepMapper = onBoardingNotificationsStepUiMapper,
                    onboardingEventsAnalytics = onboardingEventsAnalytics,
                    currentBrand = currentBrand
                )
            }
        }

    val onBoardingLocationStepViewModelFactory: ViewModelProvider.Factory =
        viewModelFactory {
            initializer {
                OnBoardingLocationStepViewModel(
                    mapper = OnBoardingLocationsStepUiMapper(
                        applicationContext,
                        currentBrand
                    ),
                    onboardingEventsAnalytics = onboardingEventsAnalytics,
                    currentBrand = currentBrand
                )
            }
        }

    /**
     * Dropping the cached instances makes the next getter access rebuild them. The base cleanup
     * runs after the local fields are cleared.
     */
    override fun onDestroyInstances() {
        _onboardingLoginStepUiMapper = null
        _onboardingEventsAnalytics = null
        _onboardingNotificationsStepUiMapper = null
        super.onDestroyInstances()
    }
}
