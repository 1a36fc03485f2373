/*
 * First screen of the welcome graph. It shows the loader while SplashViewModel checks the session
 * and decides where the app starts: home, onboarding or the welcome screen. A landing image loaded
 * meanwhile goes to ImageBytesSharedViewModel for the welcome screen; a missing token with the
 * prefetch flag on runs the anonymous sign-in first; a failed session goes to the error screen,
 * whose retry reruns the validation.
 */
package com.valvirex.velmedex.presentation.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.launch.WelcomeStateManager
import app.launchstatus.WelcomeStateRepositoryImpl
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.data.session.shared.access.LocalAccessTokenRepositoryImpl
import com.valvirex.velmedex.data.welcome.AppLaunchStatusRepositoryImpl
import com.valvirex.velmedex.data.welcome.landing.LandingImageRepositoryImpl
import com.valvirex.velmedex.databinding.FragmentSplashBinding
import com.valvirex.velmedex.di.containers.profile.PersonalizationContainer
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.domain.welcome.AppLaunchStatusUseCase
import com.valvirex.velmedex.domain.welcome.landing.GetLandingImageUseCase
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.shared.session.access.LocalAccessTokenDataSourceImpl
import com.valvirex.velmedex.framework.utils.UniqueIdentifierProviderImpl
import com.valvirex.velmedex.framework.welcome.AppLaunchStatusPreference
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.session.shared.signin.anonymous.LanlaNoViewModel
import com.valvirex.velmedex.presentation.shared.ImageBytesSharedViewModel
import app.core3.BitmapDownloader
import app.core3.JsonFetcher
import welcomedata.LocalWelcomeDataSource

/**
 * Errors of SplashViewModel and of the anonymous sign-in go through ErrorTriggerView; the
 * activity's error controller hands it the error handler and the retries.
 */
class SplashFragment : Fragment(),
    ErrorTriggerView by ErrorTriggerViewImpl() {

    private var _binding: FragmentSplashBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazy because requireContext throws before the fragment is attached; the first read comes
     * from the view model factory or splashAnalytics during onViewCreated.
     */
    private val appContainer: AppContainer by lazy {
        AppContainer.getInstance(requireContext().applicationContext)
    }

    /**
     * A single instance per fragment is handed to SplashViewModel and also used by
     * trackSplashEvents, so the view model's events and the screen's own events go through the
     * same object.
     */
    private val splashAnalytics: SplashEventsAnalyticsImpl by lazy {
        SplashEventsAnalyticsImpl(
            appContainer.analyticsService,
            PersonalizationPreferencesImpl(requireContext().applicationContext)
        )
    }

    /**
     * Scoped to the activity rather than this fragment, so the bytes set by onImageRetrieve stay
     * readable after navigation replaces the splash with another destination in the same activity.
     */
    private val imageBytesSharedViewModel: ImageBytesSharedViewModel by activityViewModels()

    private var viewModelIsNew = false

    /**
     * Kept in this fragment's ViewModelStore, so it survives configuration changes; the factory
     * builds all of its dependencies inline, each from the application context or appContainer.
     */
    private val viewModel: SplashViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val context = requireContext().applicationContext
                val featureFlagHelper = appContainer.featureFlagHelper
                viewModelIsNew = true
                return SplashViewModel(
                    appLaunchStatusUseCase = AppLaunchStatusUseCase(
                        AppLaunchStatusRepositoryImpl(AppLaunchStatusPreference(context))
                    ),
                    welcomeStateUseCase = WelcomeStateManager(
                        WelcomeStateRepositoryImpl(LocalWelcomeDataSource(context, false))
                    ),
                    landingUseCase = GetLandingImageUseCase(
                        LandingImageRepositoryImpl(JsonFetcher(), BitmapDownloader()),
                        appContainer.environmentManager.landingContentUrl
                    ),
                    sessionServiceManager = appContainer.sessionServiceManager,
                    splashAnalytics = splashAnalytics,
                    localAccessTokenUseCase = LocalAccessTokenUseCase(
                        LocalAccessTokenRepositoryImpl(
                            LocalAccessTokenDataSourceImpl(appContainer.localAccessTokenServiceManager)
                        )
                    ),
                    featureFlagHelper = featureFlagHelper,
                    profileFeatureFlagsHelper = ProfileFeatureFlagsHelperImpl(featureFlagHelper)
                ) as T
            }
        })[SplashViewModel::class.java]
    }

    /**
     * Anonymous sign-in for the LanlaNo state, built as HomeActivity builds it.
     */
    private val lanlaNoViewModel: LanlaNoViewModel by lazy {
        // Kept in the same store as SplashViewModel under a different class key, so both survive
        // together and a recreated view reattaches to the same sign-in.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LanlaNoViewModel(
                    unauthenticatedTokenServiceManager = appContainer.unauthenticatedTokenServiceManager,
                    accountUseCase = appContainer.accountUseCase,
                    sessionServiceManager = appContainer.sessionServiceManager,
                    personalizationService = PersonalizationContainer().personalization,
                    newRelicClient = appContainer.newRelicClient,
                    uniqueIdentifierProvider = UniqueIdentifierProviderImpl(requireContext().applicationContext)
                ) as T
            }
        })[LanlaNoViewModel::class.java]
    }

    /**
     * A deep link that opened the app is handed on to the next screen.
     */
    private val deepLink: String?
        get() = activity?.intent?.data?.toString()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader stays up through every state except ErrorState, which hides it; the
        // navigation states leave the screen instead of hiding it.
        binding.loader.root.visibility = View.VISIBLE

        // Passing viewLifecycleOwner ties the error observers of both view models to this view, so
        // they stop when the view is destroyed.
        initErrorObservers(listOf(viewModel, lanlaNoViewModel), viewLifecycleOwner)

        // A null emission is skipped, so only real bytes reach the shared view model.
        viewModel.landingImageFlow.observe(viewLifecycleOwner) { bytes ->
            bytes?.let { onImageRetrieve(it) }
        }
        // A recreated view receives the last state again and passes it to onNextAction once more;
        // navigate is what stops a second navigation.
        viewModel.uiStateFlow.observe(viewLifecycleOwner) { state ->
            onNextAction(state)
        }
        // getContentIfNotHandled yields the content only once, so an event delivered again to a
        // recreated view does not call retry a second time.
        lanlaNoViewModel.onSignInCompleted.observe(viewLifecycleOwner) { event ->
            // After the anonymous sign-in the start screen is resolved again.
            event.getContentIfNotHandled()?.let { viewModel.retry() }
        }

        // Runs on each onViewCreated, recreated views included, unlike the checks below, which
        // start only once per view model.
        trackSplashEvents()
        // Only a new view model starts the checks; a recreated view observes the states kept.
        if (viewModelIsNew) {
            // The flag is cleared before the calls, so a later view built for the same view model
            // skips them. The image load starts before the validation.
            viewModelIsNew = false
            viewModel.startLandingImageLoad()
            viewModel.startValidation()
        }
    }

    private fun trackSplashEvents() {
        with(splashAnalytics) {
            trackSplashScreenDisplayed()
            trackBrandVariable()
            trackCommonEventProperties()
            // activity is null once the fragment is detached, and the referrer itself can be null,
            // so the call may receive null.
            trackReferrerUrl(activity?.referrer)
        }
    }

    internal fun onImageRetrieve(imageBytes: ByteArray) {
        // The bytes are passed unchanged; the welcome screen reads them from the activity-scoped
        // model.
        imageBytesSharedViewModel.setImageBytes(imageBytes)
    }

    /**
     * For example, HomeState navigates to home with the current deepLink and then finishes the
     * activity. LanlaNoState starts the anonymous sign-in, whose completion event triggers
     * viewModel.retry and so a new state. ErrorState only hides the loader.
     */
    internal fun onNextAction(state: SplashViewModel.UiState) {
        when (state) {
            is SplashViewModel.UiState.HomeState -> {
                navigate(SplashFragmentDirections.actionSplashDestToHomeDest(deepLink = deepLink))
                // Home is another activity: the welcome flow ends with it.
                activity?.finish()
            }
            is SplashViewModel.UiState.OnboardingState ->
                navigate(SplashFragmentDirections.actionSplashDestToOnboardingDest())
            is SplashViewModel.UiState.WelcomeState ->
                navigate(SplashFragmentDirections.actionSplashDestToWelcomeDest(deepLink = deepLink))
            is SplashViewModel.UiState.LanlaNoState -> lanlaNoViewModel.getAnonymousAuthentication()
            is SplashViewModel.UiState.ErrorState -> binding.loader.root.visibility = View.GONE
        }
    }

    private fun navigate(directions: NavDirections) {
        // getAction looks up the action id on the current destination. When the controller has
        // already moved past the splash, or has no current destination, the lookup gives null and
        // the call does nothing.
        val navController = findNavController()
        // A state observed again after the splash left the graph must not navigate twice.
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so binding throws if it is read after this point instead of
        // holding on to a dead view.
        _binding = null
        super.onDestroyView()
    }
}
