/*
 * Hosts the app's main screen with bottom navigation. onCreate runs in a fixed order: theme and
 * dependency setup, then view models, data loading and observers, then the layout, the navigation
 * controller, bottom navigation, brand switching, error handling and SDK hooks. The navigation
 * controller is shared by the kill switch, error handler, Beltato tracking and the reset-password
 * route. Authentication prompts reach the activity through requestCredentialsForAuthentication,
 * and handleByNavigationStatus turns the view model's answer into anonymous sign-in or a sign-in
 * screen.
 */
package com.valvirex.velmedex.presentation.home

import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.jalnera.androidsdk.UserIdentifiers
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.HomeContainer
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.di.containers.buy.PaypalContainer
import com.valvirex.velmedex.di.containers.profile.FavoritesContainer
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.impl.home.HomeFSPage
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedFragmentDirections
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.shared.DialogDetails
import com.valvirex.velmedex.presentation.home.shared.KillSwitchST
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel
import com.valvirex.velmedex.presentation.session.shared.signin.anonymous.LanlaNoViewModel
import com.valvirex.velmedex.presentation.shared.AuthenticationNeededSharedViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.extensions.setTheme
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.ui.view.CustomBottomNavigationView
import com.valvirex.common.utils.extensions.safeNavigate
import com.valvirex.common.utils.observers.KillSwitchObserver
import kotlinx.coroutines.launch

/**
 * Combines many controller and listener interfaces, so most of its behaviour is set up through
 * their init and attach calls made from onCreate.
 */
class HomeActivity : LocalizedActivity(), DeepLinkAction, BottomNavController, ErrorHandlerController,
    MyBagAnnounceAccessibilityDelegate, OneTrustListener, BeltatoTracking, BrandLoaderController,
    FSPageManager, DialogController, KillSwitchObserver {

    private lateinit var binding: ActivityHomeBinding
    private lateinit var navController: NavController
    private lateinit var deepLinkViewModel: DeepLinkViewModel
    private lateinit var homeActivityViewModel: HomeActivityViewModel
    /**
     * Starts empty and is only filled by the getMetrics call in onCreate, so it must not be read
     * before then.
     */
    private val displayMetrics = DisplayMetrics()
    private lateinit var shopAnalytics: ShopEventsAnalytics
    private lateinit var bagAnalytics: BagEventsAnalytics
    private lateinit var navView: CustomBottomNavigationView
    private lateinit var homeContainer: HomeContainer
    /**
     * Built in code rather than inflated, and handed to the bottom navigation only when the brand
     * switcher is not centred.
     */
    private lateinit var myBagCountText: TextView
    private lateinit var brandSwitchManager: BrandSwitchManager
    private lateinit var bagContainer: BagContainer
    private lateinit var favoritesContainer: FavoritesContainer
    private lateinit var paypalContainer: PaypalContainer
    private lateinit var authenticationNeededViewModel: AuthenticationNeededSharedViewModel
    private lateinit var lanlaNoViewModel: LanlaNoViewModel
    private lateinit var homeCoachMarkViewModel: HomeCoachMarkViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that everything inflated afterwards uses
        // it.
        setTheme()
        super.onCreate(savedInstanceState)
        // Injection and network providers are set up before any container or analytics service
        // below is read.
        BaseInjection.injectContext(this)
        FrameworkInjection.initNetworkProviders()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        homeContainer = getVelmedexApp().homeContainer as HomeContainer
        favoritesContainer = getVelmedexApp().favoritesContainer as FavoritesContainer
        bagContainer = getVelmedexApp().bagContainer as BagContainer
        paypalContainer = getVelmedexApp().paypalContainer as PaypalContainer
        shopAnalytics = ShopEventsAnalyticsImpl(getAnalyticsService())
        bagAnalytics = BagEventsAnalyticsImpl(getAnalyticsService())
        myBagCountText = TextView(this).apply {
            textSize = resources.getDimension(R.dimen.mybag_count_text_size)
        }
        // View models are created before observers are attached and before homeActivityViewModel
        // is passed to the error handler further down.
        initViewModels()
        fetchRequiredData()
        initObservers()
        initFSPageManager(lifecycle, HomeFSPage)
        // The layout has to be set before the navigation controller is looked up and before any
        // findViewById call, because those views only exist after setContentView.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navView = binding.bottomNavView
        navController = this.getDefaultOrLegacyNavController()
        initKillSwitch(this, navController, navView)
        // The force-update dialog is shown each time the upgrade-required LiveData emits while the
        // activity is at least started.
        KillSwitchST.isUpgradeRequired().observe(this) {
            DialogDetails.showForceUpdateDialog(
                KillSwitchST.getUserMessage(),
                this
            )
        }

        attachLoader(binding.loaderLayout.root)
        initPrivoMex()
        initDeepLinkNavigator()

        initErrorHandlerController(
            supportFragmentManager,
            binding.errorContainer.id,
            homeActivityViewModel,
            this,
            navController,
            appContainer.authenticationServiceManager,
            featureFlagHelper,
            newRelicClient,
            accountUseCase,
            sessionServiceManager,
            ::requestCredentialsForAuthentication,
            ::requestResetPassword
        )

        // Every destination change marks the coach mark finished, clears it and notifies the brand
        // switcher. brandSwitchManager is lateinit, so it must be assigned before the first
        // navigation happens.
        navController.addOnDestinationChangedListener { _, _, _ ->
            homeCoachMarkViewModel.markCoachMarkFinished()
            clearCoachMark()
            brandSwitchManager.onDestinationChange()
        }

        // With the brand switcher in the centre, the bar uses the fixed bottom menu and no bag
        // count badge. Otherwise it uses getMenuId() and shows myBagCountText.
        if (isPrivoMexOnCenter()) {
            attachBottomNavigation(
                navHostFragment = findViewById(R.id.nav_host_fragment),
                frameBottomNav = findViewById(R.id.frame_bottom_navigation),
                navController = navController,
                bottomNavigationView = getBottomNavView(),
                myBagCountText = null,
                bottomResId = R.menu.menu_bottom_nav,
                analyticsService = appContainer.analyticsService
            )
        } else {
            attachBottomNavigation(
                navHostFragment = findViewById(R.id.nav_host_fragment),
                frameBottomNav = findViewById(R.id.frame_bottom_navigation),
                navController = navController,
                bottomNavigationView = getBottomNavView(),
                myBagCountText = myBagCountText,
                bottomResId = getMenuId(),
                analyticsService = appContainer.analyticsService
            )
        }

        brandSwitchManager.initBrandSwitchManager(shopAnalytics)
        brandSwitchManager.initPrivoMexAccessibility(navView)

        initThirdPartyLibraries()

        registerFragmentLifecycle()

        initBeltatoNavigation(
            activity = this,
            navController = navController,
        )

        // Deep links delivered by the attribution SDK are forwarded to deepLinkViewModel, which
        // handles them the same way as other deep links.
        appContainer.appsFlyerClient.subscribeAppFlyerForDeepLink {
            deepLinkViewModel.notifyThirdPartyDeepLinkAcquired(it)
        }

        // The consent manager's observer is tied to this activity's lifecycle, so it follows the
        // activity's start and stop events.
        lifecycle.addObserver(
            appContainer.oneTrustManager
                .getOneTrustLifeCycleObserver(this, this)
        )

        homeActivityViewModel.trackExperimentsToAnalytics()

        appContainer.attentiveConfig
        // Identify the signed-in customer with Attentive when an external id is known
        lifecycleScope.launch {
            val account = accountUseCase.getAccountInfo()
            account?.externalCustomerId?.let { id ->
                if (id.isNotEmpty()) {
                    val attentiveConfig = appContainer.attentiveConfig
                    attentiveConfig?.identify(buildUserIdentifiers(id))
                }
            }
        }

        // Device profiling only runs when its checkout feature flag is on.
        if (checkoutFeatureFlagHelper.isSignifydEnabled()) {
            homeContainer.signifydManager.profile()
        }
    }

    /**
     * Only the client user id is set on the identifiers; no other field is filled in.
     */
    private fun buildUserIdentifiers(id: String): UserIdentifiers {
        return UserIdentifiers.Builder().withClientUserId(id).build()
    }

    /**
     * Passed by reference to the error handler, so authentication errors reach
     * authenticationNeededViewModel with the flow id that raised them.
     */
    fun requestCredentialsForAuthentication(flowId: String) = authenticationNeededViewModel.getUserStatus(flowId)

    fun requestResetPassword() {
        // The controller is looked up again here instead of reusing the one from onCreate, so
        // navigation goes through whichever controller is current when the error handler calls
        // this.
        navController = getDefaultOrLegacyNavController()
        // safeNavigate is used because this action starts from the featured destination, which may
        // not be the current destination when the call is made.
        navController.safeNavigate(
            FeaturedFragmentDirections.actionFeaturedDestToResetPasswordDest(true)
        )
    }

    /**
     * Every Navigation case is matched. Anonymous authentication stays inside the activity, while
     * both sign-in routes launch the session flow with the same request code. Only GoToSignIn
     * carries a flowId to pass along.
     */
    private fun handleByNavigationStatus(status: AuthenticationNeededSharedViewModel.Navigation) {
        when (status) {
            AuthenticationNeededSharedViewModel.Navigation.RequestAnonymousAuthentication ->
                lanlaNoViewModel.getAnonymousAuthentication()
            AuthenticationNeededSharedViewModel.Navigation.GoToGuestSignIn ->
                sessionLauncher.navigateToGuestSignIn(
                    requestCode = 3858
                )
            is AuthenticationNeededSharedViewModel.Navigation.GoToSignIn ->
                sessionLauncher.navigateToSignIn(
                    requestCode = 3858,
                    flowId = status.flowId
                )
        }
    }

}
