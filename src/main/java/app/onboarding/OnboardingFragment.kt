/*
 * Supplies view model factories for the onboarding steps, wiring each view model to mappers,
 * analytics and preferences taken from AppGraph and the service locators. The notifications mapper
 * and the events analytics are cached in nullable fields, so every factory that resolves them gets
 * the same instance until reset() nulls the fields. The login and location mappers are built fresh
 * inside their initializers. The factories are created with the fragment, but an initializer only
 * runs when its view model is requested, so dependencies are looked up at that point.
 */
package app.onboarding

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingEventsAnalytics
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingNavigationViewModel
import com.valvirex.velmedex.presentation.splash.onboarding.mappers.OnBoardingLocationsStepUiMapper
import com.valvirex.velmedex.presentation.splash.onboarding.mappers.OnBoardingNotificationsStepUiMapper
import com.valvirex.velmedex.presentation.splash.onboarding.mappers.OnboardingLoginStepUiMapper
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingAnimationsViewModel
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingLocationStepViewModel
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingNotificationStepViewModel
import app.core2.AppGraph
import app.core2.ServiceLocator
import app.core2.ServiceLocator3
import app.viewmodels.BaseBiometricScreen

/**
 * Onboarding screen that provides the view model factories for the onboarding steps.
 */
class OnboardingFragment : BaseBiometricScreen() {

    private var loginStepUiMapper: OnboardingLoginStepUiMapper? = null
    /**
     * Together with notificationsStepUiMapper, this holds the instance shared by the factories; it
     * is set on first resolution and nulled by reset().
     */
    private var eventsAnalytics: OnboardingEventsAnalytics? = null
    private var notificationsStepUiMapper: OnBoardingNotificationsStepUiMapper? = null

    // Reuses the cached mapper when present, otherwise creates and caches a new one.
    private val notificationsMapperLazy get() = lazy {
        // Since this is a getter, each access makes a new Lazy, so reuse depends on the backing
        // field rather than on lazy itself.
        notificationsStepUiMapper ?: OnBoardingNotificationsStepUiMapper(
            context = AppGraph.requireContext(),
            preferences = AppGraph.requireRepository()
        ).also {
            notificationsStepUiMapper = it
        }
    }

    // Reuses the cached analytics when present, otherwise creates and caches a new one.
    private val eventsAnalyticsLazy get() = lazy {
        eventsAnalytics ?: OnboardingEventsAnalyticsImpl(ServiceLocator.getMetricsClient())
            .also { eventsAnalytics = it }
    }

    private fun resolveNotificationsMapper(): OnBoardingNotificationsStepUiMapper {
        // All factories share the cached mapper built on first use until reset() clears it.
        return notificationsMapperLazy.value
    }

    private fun resolveEventsAnalytics(): OnboardingEventsAnalytics {
        return eventsAnalyticsLazy.value
    }

    /**
     * Shares the cached analytics with the notification and location view models until reset().
     */
    val navigationViewModelFactory = viewModelFactory {
        initializer {
            OnboardingNavigationViewModel(
                eventsAnalytics = resolveEventsAnalytics(),
                preferences = AppGraph.requireRepository(),
                welcomeStateManager = ServiceLocator3.welcomeStateManager
            )
        }
    }

    /**
     * Builds a new login mapper each time the initializer runs; nothing here caches it.
     */
    val animationsViewModelFactory = viewModelFactory {
        initializer {
            OnBoardingAnimationsViewModel(
                OnboardingLoginStepUiMapper(
                    context = AppGraph.requireContext(),
                    preferences = AppGraph.requireRepository()
                )
            )
        }
    }

    val notificationStepViewModelFactory = viewModelFactory {
        initializer {
            OnBoardingNotificationStepViewModel(
                notificationsStepUiMapper = resolveNotificationsMapper(),
                eventsAnalytics = resolveEventsAnalytics(),
                preferences = AppGraph.requireRepository()
            )
        }
    }

    /**
     * The location mapper is also built fresh for each view model, while the analytics is the
     * shared instance.
     */
    val locationStepViewModelFactory = viewModelFactory {
        initializer {
            OnBoardingLocationStepViewModel(
                locationStepUiMapper = OnBoardingLocationsStepUiMapper(
                    context = AppGraph.requireContext(),
                    preferences = AppGraph.requireRepository()
                ),
                eventsAnalytics = resolveEventsAnalytics(),
                preferences = AppGraph.requireRepository()
            )
        }
    }

    /**
     * Nulling the caches makes the next resolution build new instances; view models already
     * created keep the ones they were given.
     */
    override fun reset() {
        loginStepUiMapper = null
        eventsAnalytics = null
        notificationsStepUiMapper = null
        super.reset()
    }
}
