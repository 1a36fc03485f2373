/*
 * Runs onboarding as a series of steps driven by OnboardingNavigationViewModel. Its
 * onboardingNavigation LiveData is observed in onViewCreated and each value goes to a
 * NavigationHandler, while handleOnBoardingNavigation maps every OnboardingNavigation case to
 * opening sign in or join, swapping the visible step, asking for a permission or leaving for home.
 * Activity and permission results are passed back into the same view model. All steps draw into
 * binding.contentContainer one at a time, and every step built stays in steps until onDestroyView
 * releases it.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.valvirex.velmedex.databinding.FragmentOnboardingBinding
import com.valvirex.velmedex.di.containers.splash.OnboardingContainer
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.session.shared.SessionLauncher
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingNavigationViewModel.OnboardingNavigation
import com.valvirex.velmedex.presentation.splash.onboarding.steps.OnBoardingGenericStep
import com.valvirex.velmedex.presentation.splash.onboarding.steps.OnBoardingLoginStepImpl
import com.valvirex.velmedex.presentation.splash.onboarding.steps.OnBoardingStep
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingAnimationsViewModel
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingLocationStepViewModel
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingNotificationStepViewModel

/**
 * Start delay of the overlay fade, in milliseconds; with ANIMATION_DURATION the fade ends about
 * 2050 ms after the transition begins.
 */
private const val START_ANIMATION_DELAY: Long = 50
private const val ANIMATION_DURATION: Int = 2000
/**
 * API 33, the first level where POST_NOTIFICATIONS must be requested at runtime.
 */
private const val NOTIFICATION_PERMISSION_MIN_SDK: Int = Build.VERSION_CODES.TIRAMISU

/**
 * Onboarding on a first start (when the flag is on): the brand logo fades, the background settles
 * and the login step offers sign in, join or continue as guest; then the notifications step and
 * the location step ask for their permissions, and the flow ends at home.
 */
class OnboardingFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null.
     */
    private var _binding: FragmentOnboardingBinding? = null
    /**
     * Throws NullPointerException when read outside that window, which is why the transition end
     * listener checks _binding before going on.
     */
    internal val binding get() = _binding!!

    /**
     * Built on first use; the viewModels factories below read from it when each view model is
     * first created.
     */
    private val onboardingContainer: OnboardingContainer by lazy { OnboardingContainerProvider() }

    private val currentBrand: Brand by lazy { CurrentBrandSupplier() }

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and the factory
     * is used only when no instance exists yet.
     */
    private val navigationViewModel: OnboardingNavigationViewModel by viewModels {
        onboardingContainer.onboardingNavigationViewModelFactory
    }
    private val loginStepViewModel: OnBoardingAnimationsViewModel by viewModels {
        onboardingContainer.onBoardingLoginStepViewModelFactory
    }
    private val notificationStepViewModel: OnBoardingNotificationStepViewModel by viewModels {
        onboardingContainer.onBoardingNotificationStepViewModelFactory
    }
    private val locationStepViewModel: OnBoardingLocationStepViewModel by viewModels {
        onboardingContainer.onBoardingLocationStepViewModelFactory
    }

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var onBoardingLoginStep: OnBoardingStep
    /**
     * The step now shown in contentContainer; null before the view exists and after it is
     * destroyed.
     */
    private var currentStep: OnBoardingStep? = null
    /**
     * Every step built for the current view, released with it.
     */
    private val steps = mutableListOf<OnBoardingStep>()

    private val sessionLauncher: SessionLauncher by lazy { SessionLauncher(requireContext()) }

    /**
     * All three launchers are registered in field initializers during construction, because
     * registerForActivityResult must run before the fragment is created and throws
     * IllegalStateException later. Each callback only relays its result to the navigation view
     * model.
     */
    private val sessionResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            navigationViewModel.onSignInOrCreateAccountResult(result)
        }

    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            navigationViewModel.onNotificationPermissionResult(granted)
        }

    /**
     * Either grant is enough: fine denied but coarse granted reports true, and only both denied
     * reports false.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            navigationViewModel.onLocationPermissionResult(results.values.any { it })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back does nothing while onboarding runs.
        requireActivity().onBackPressedDispatcher.addCallback(this, OnBackPressCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navigationHandler = NavigationHandler(this)
        // Tied to viewLifecycleOwner, so the observer goes away with the view and a recreated view
        // does not stack a second one.
        navigationViewModel.onboardingNavigation.observe(viewLifecycleOwner) { navigationHandler(it) }

        // The login step comes first and is tracked in steps like the later ones, so onDestroyView
        // releases it too.
        onBoardingLoginStep = OnBoardingLoginStepImpl(
            loginStepViewModel,
            navigationViewModel,
            currentBrand,
            binding.contentContainer,
            viewLifecycleOwner
        )
        currentStep = onBoardingLoginStep
        steps.add(onBoardingLoginStep)
        // Content stays transparent until the overlay fade finishes and the end listener takes
        // over.
        binding.contentContainer.alpha = 0f
        binding.brandOnBoardingLogoComposeContainer.setContent { onboardingBrandLogoFadeOut() }
        startBackgroundImageAnimation()
        // Called only after the observer is registered and the login step exists.
        navigationViewModel.onViewSuccessfullyCreated()
    }

    /**
     * Once the logo has faded, the overlay fades in over the background; at its end the content
     * and the login step show (BackgroundImageAnimationListener).
     */
    private fun startBackgroundImageAnimation() {
        val onAnimationEnd = BackgroundImageAnimationListener(this)
        val transition = Fade(Fade.IN)
            .setStartDelay(START_ANIMATION_DELAY)
            .setDuration(ANIMATION_DURATION.toLong())
            .addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    // The fade can end after onDestroyView, when binding would throw; in that case
                    // the listener does nothing.
                    if (_binding != null) onAnimationEnd(transition)
                }
            })
        // Invisible first, then visible after beginDelayedTransition: the transition records both
        // states and runs the Fade between them. Setting VISIBLE before beginning would leave
        // nothing to animate.
        binding.imageOverlay.visibility = View.INVISIBLE
        TransitionManager.beginDelayedTransition(binding.root, transition)
        binding.imageOverlay.visibility = View.VISIBLE
    }

    fun handleOnBoardingNavigation(navigation: OnboardingNavigation) {
        when (navigation) {
            OnboardingNavigation.NavigateToSignIn -> sessionLauncher.navigateToSignInForResult(sessionResultLauncher)
            OnboardingNavigation.NavigateToJoin -> sessionLauncher.navigateToRegisterForResult(sessionResultLauncher)
            // The notification step gets both a continue and a skip action, while the location
            // step below gets only continue.
            OnboardingNavigation.ShowNotificationsStep -> showStep {
                OnBoardingGenericStep(
                    notificationStepViewModel,
                    currentBrand,
                    binding.contentContainer,
                    viewLifecycleOwner,
                    onContinueButtonTap = AcceptNotificationsAction(navigationViewModel),
                    onSkipButtonTap = SkipNotificationsAction(navigationViewModel)
                )
            }
            OnboardingNavigation.ShowNotificationsPermission -> requestNotificationPermission()
            OnboardingNavigation.ShowLocationsStep -> showStep {
                OnBoardingGenericStep(
                    locationStepViewModel,
                    currentBrand,
                    binding.contentContainer,
                    viewLifecycleOwner,
                    onContinueButtonTap = AcceptLocationAction(navigationViewModel)
                )
            }
            OnboardingNavigation.RequestLocationPermission -> {
                // The view model hears of the request before the system dialog opens.
                navigationViewModel.onRequestLocationPermission()
                locationPermissionLauncher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            }
            OnboardingNavigation.ContinueToHome -> {
                // Only isCompleteOnboarding is set; navigateToHome stays true and deepLink null by
                // default.
                findNavController().navigate(
                    OnboardingFragmentDirections.actionOnboardingDestToHomeDest(isCompleteOnboarding = true)
                )
                // Home is another activity: the welcome flow ends with it.
                requireActivity().finish()
            }
        }
    }

    /**
     * The current step is hidden (its buttons leave the container) before the next is built: the
     * next step's binding looks its views up by id in the same container.
     */
    private fun showStep(nextStep: () -> OnBoardingStep) {
        currentStep?.hideStep()
        val step = nextStep()
        currentStep = step
        // Kept even after it is later hidden, so onDestroyView still releases it.
        steps.add(step)
        step.showStep()
    }

    /**
     * Below Android 13 notifications need no runtime permission: the current setting is the
     * answer.
     */
    private fun requestNotificationPermission() {
        // Reported on both branches, before any answer arrives.
        navigationViewModel.onShowNotificationPermission()
        if (Build.VERSION.SDK_INT >= NOTIFICATION_PERMISSION_MIN_SDK) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Answered at once from the current setting, through the same view model call the
            // permission launcher uses.
            navigationViewModel.onNotificationPermissionResult(
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            )
        }
    }

    override fun onDestroyView() {
        // Hidden steps are released too, since steps keeps every one built; clearing the list lets
        // a recreated view start empty.
        steps.forEach { it.onDestroyStep() }
        steps.clear()
        currentStep = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Done in onDestroy, not onDestroyView, so the container and its view model factories
        // outlive a view recreation and go only with the fragment.
        onboardingContainer.onDestroyInstances()
        super.onDestroy()
    }
}
