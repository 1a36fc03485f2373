/*
 * Hosts the welcome navigation graph and wires shared app services into it at startup. onCreate
 * applies the theme and splash screen, may switch to an immersive system UI, inflates the view
 * binding and sets the graph. It then hands the NavController and the services to the kill-switch,
 * error-handler and page-tracking helpers the class delegates to. Services come lazily from the
 * app-wide AppContainer, and error fragments attached later report retries back to the activity.
 */
package com.valvirex.velmedex.presentation.welcome

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.ActivityWelcomeBinding
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.home.WelcomeFSPage
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.error.ErrorHandlerControllerImpl
import com.valvirex.velmedex.presentation.home.LocalizedActivity
import com.valvirex.velmedex.presentation.home.shared.DefaultKillSwitchObserver
import com.valvirex.velmedex.presentation.utils.extensions.setTheme
import com.valvirex.common.ui.view.CustomBottomNavigationView
import com.valvirex.common.utils.observers.KillSwitchObserver
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager

/**
 * Three interfaces are implemented by delegation to helper objects created once per activity
 * instance; their init methods are called in onCreate.
 */
class WelcomeFlowActivity : LocalizedActivity(),
    ErrorHandlerController by ErrorHandlerControllerImpl(),
    KillSwitchObserver by DefaultKillSwitchObserver(),
    FSPageManager by FSPageManagerImpl() {

    private val appContext: Context
        get() = applicationContext

    internal val appContainer: AppContainer by lazy {
        AppContainer.getInstance(appContext)
    }

    private val featureFlagHelper: FeatureFlagHelper by lazy {
        appContainer.featureFlagHelper
    }

    private val authenticationServiceManager: AuthenticationServiceManager by lazy {
        appContainer.authenticationServiceManager
    }

    internal val sessionServiceManager: SessionServiceManager by lazy {
        appContainer.sessionServiceManager
    }

    /**
     * ViewModelProvider keeps one instance across configuration changes; the factory runs only
     * when none exists yet and ignores modelClass, always building WelcomeFlowActivityViewModel
     * from the container's analytics and session services.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return WelcomeFlowActivityViewModel(appContainer.analyticsService, sessionServiceManager) as T
            }
        }).get(WelcomeFlowActivityViewModel::class.java)
    }

    private lateinit var navController: NavController
    private var _binding: ActivityWelcomeBinding? = null
    /**
     * Non-null view of the binding; reading it before inflation in onCreate or after onDestroy
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and splash screen are applied before super.onCreate, the order the splash screen
        // library requires for the window to pick them up.
        setTheme()
        installSplashScreen()
        super.onCreate(savedInstanceState)
        with(resources) {
            // The bitwise test keeps only the SCREENLAYOUT_LONG_NO bit: a long-no layout passes,
            // while one marked SCREENLAYOUT_LONG_YES gives zero and keeps the default system bars.
            configuration.screenLayout.let { screenLayout ->
                // Immersive, stable layout when the screen is flagged as not long
                if (screenLayout and Configuration.SCREENLAYOUT_LONG_NO == Configuration.SCREENLAYOUT_LONG_NO) {
                    val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.decorView.systemUiVisibility = flags
                }
            }
        }

        _binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The NavController lookup needs the content view set first, since the nav host fragment
        // lives in the inflated layout.
        val navHost = findNavController(R.id.nav_host_fragment)
        val graphInflater = navHost.navInflater
        navController = navHost
        navController.graph = graphInflater.inflate(R.navigation.welcome_nav_graph)

        // A new bottom navigation view is built here rather than taken from the layout, and then
        // passed to the kill-switch setup.
        val bottomNavigationView = CustomBottomNavigationView(this)
        initKillSwitch(this, navController, bottomNavigationView)
        initErrorHandlerController(
            supportFragmentManager,
            binding.errorContainer.id,
            viewModel,
            this,
            navController,
            authenticationServiceManager,
            featureFlagHelper,
            appContainer.newRelicClient,
            appContainer.accountUseCase,
            sessionServiceManager
        )
        initFSPageManager(lifecycle, WelcomeFSPage)
    }

    override fun onAttachFragment(fragment: Fragment) {
        when (fragment) {
            is ErrorFragment -> fragment.setOnRetryListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the view hierarchy, and any later access through binding
        // fails at once.
        _binding = null
    }
}
