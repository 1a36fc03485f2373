/*
 * Runs the sign-in and session flow. It inflates the layout, builds the navigation graph from the
 * launching intent's extras, and sets up delegated helpers for error handling and page tracking.
 * When a feature flag is on, it also sets up SMS code retrieval, which passes OTP codes to the
 * lazily created shared view model. Destination changes switch the toolbar between the close-icon
 * default and the recover-password style, and the tab reported by the session fragment feeds
 * analytics in onItemChanged and finish. Back and up both go through onSupportNavigateUp, where
 * enabled dispatcher callbacks take priority over popping the nav stack.
 */
package com.valvirex.velmedex.presentation.session.profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.ActivitySessionBinding
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.profile.SessionFSPage
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.error.ErrorHandlerControllerImpl
import com.valvirex.velmedex.presentation.home.LocalizedActivity
import com.valvirex.velmedex.presentation.session.profile.signin.SessionActivitySharedViewModel
import com.valvirex.velmedex.presentation.utils.broadcastreceivers.SmsCodeBroadcastReceiver
import com.valvirex.velmedex.presentation.utils.broadcastreceivers.SmsCodeBroadcastReceiverImpl
import com.valvirex.velmedex.presentation.utils.extensions.setTheme
import com.valvirex.common.utils.extensions.resolveAttribute

/**
 * The interface behaviour comes from delegate instances created with the activity, and each
 * delegate is configured through its init call in onCreate.
 */
class SessionActivity : LocalizedActivity(),
    ErrorHandlerController by ErrorHandlerControllerImpl(),
    SmsCodeBroadcastReceiver by SmsCodeBroadcastReceiverImpl(),
    SessionFragment.OnItemSelectedListener,
    FSPageManager by FSPageManagerImpl() {
    /**
     * Assigned in onCreate, and finish and onItemChanged read it, so both rely on onCreate having
     * run first.
     */
    private lateinit var sessionAnalytics: SessionEventsAnalytics

    private val appContainer by lazy { AppContainer.getInstance(this) }
    private val featureFlagHelper by lazy { appContainer.featureFlagHelper }
    private val profileFeatureFlagsHelper by lazy {
        ProfileFeatureFlagsHelperImpl(featureFlagHelper)
    }
    private val authenticationServiceManager by lazy { appContainer.authenticationServiceManager }
    private val sessionServiceManager by lazy { appContainer.sessionServiceManager }
    /**
     * The factory always builds SessionActivitySharedViewModel from the app container.
     * ViewModelProvider keeps the instance across configuration changes, so the factory runs only
     * when no instance is stored yet.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                val viewModel =
                    SessionActivitySharedViewModel(
                        appContainer.analyticsService,
                        sessionServiceManager,
                        appContainer.signedInStatusUseCase,
                        authenticationServiceManager,
                    )
                return viewModel as U
            }
        }).get(SessionActivitySharedViewModel::class.java)
    }

    /**
     * Set in onCreate and nulled in onDestroy, so reading binding before inflation or after
     * destruction throws.
     */
    private var _binding: ActivitySessionBinding? = null
    private val binding: ActivitySessionBinding
        get() = _binding!!

    /**
     * Last tab position reported by onItemSelected. It stays null until the fragment reports one
     * and is passed as-is to analytics.
     */
    private var itemSelected: Int? = null

    companion object {
        const val SESSION_TYPE_ARG = "sessionType"
        const val PRESELECTED_TAB_ARG = "preselectedTab"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that the views inflated next use it.
        setTheme()
        super.onCreate(savedInstanceState)
        _binding = ActivitySessionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setDefaultToolbar()
        setupActionBar()
        val navHostFragment =
            findNavController(R.id.session_nav_host_fragment)

        setupNavigationController(
            navHostFragment
        )

        sessionAnalytics = SessionEventsAnalyticsImpl(appContainer.analyticsService)

        initErrorHandlerController(
            this.supportFragmentManager,
            binding.errorContainer.id,
            viewModel,
            this,
            navHostFragment,
            authenticationServiceManager,
            featureFlagHelper,
            appContainer.newRelicClient,
            appContainer.accountUseCase,
            sessionServiceManager,
        )

        initFSPageManager(
            lifecycle = lifecycle,
            fSPageConfig = SessionFSPage
        )

        if (profileFeatureFlagsHelper.isOTPForPasswordReset()) {
            initSmsCodeBroadcastReceiver { code ->
                viewModel.onOtpRetrievedFromSms(code)
            }
        }
    }

    private fun setDefaultToolbar() {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_close)
            navigationContentDescription =
                getString(R.string.text_accessibility_close)
            elevation = resources.getDimension(R.dimen.no_elevation)
            clearFocus()
        }
        binding.toolbar.setHideTitle(true)
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun setupNavigationController(navController: NavController) {
        // The launching intent's extras become the start destination's arguments.
        navController.setGraph(
            R.navigation.session_nav_graph,
            intent.extras
        )
        // Only these two destinations restyle the toolbar, and any other destination keeps the
        // styling last applied.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.recover_password_dest -> setRecoverPasswordToolbar()
                R.id.session_dest -> setDefaultToolbar()
            }
        }
    }

    /**
     * Error fragments get the activity as retry listener as they attach, and onDestroy clears it
     * again.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is ErrorFragment) {
            fragment.setOnRetryListener(this)
        }
    }

    /**
     * Tracks an exited flow unless the sign-in finished with a result; saved variables are always cleared.
     */
    override fun finish() {
        val intent = intent
        // With SIGN_IN_RESULT false or absent, the exit is tracked with the current tab. A null
        // intent takes the else branch, so no exit event is sent in that case.
        if (intent != null && !intent.getBooleanExtra("SIGN_IN_RESULT", false)) {
            sessionAnalytics.trackExitedFlow(itemSelected)
            viewModel.removeSavedVariables()
        } else {
            viewModel.removeSavedVariables()
        }
        super.finish()
        // Runs after super.finish so the navigation pop animations replace the default exit
        // transition.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        onSupportNavigateUp()
    }

    /**
     * Returns false when an enabled dispatcher callback has already handled the event. Otherwise
     * it pops the nav stack, finishes when nothing is left to pop, and returns true.
     */
    override fun onSupportNavigateUp(): Boolean {
        val controller = findNavController(R.id.session_nav_host_fragment)
        if (canBackPressedDispatcherNavigateUp()) {
            return false
        }
        val hasNavigatedUp = controller.navigateUp()
        if (!hasNavigatedUp) finish()
        return true
    }

    /**
     * This has a side effect: when a callback is enabled, it dispatches the back press right away,
     * so a true result means the event is already handled.
     */
    private fun canBackPressedDispatcherNavigateUp(): Boolean {
        return if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            false
        }
    }

    private fun setRecoverPasswordToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.elevation =
            resources.getDimension(R.dimen.elevation_action_bar)
        binding.toolbar.setCustomTitle(getString(R.string.text_recover_password_screen_title))
        binding.toolbar.setHideTitle(true)
    }

    fun displayDropDownMessage(error: String, backgroundColor: Int?) {
        // A null color falls back to colorPrimary, resolved from the drop-down view's own context.
        val customBackgroundColor =
            backgroundColor ?: binding.dropdownMessage.context.resolveAttribute(R.attr.colorPrimary)
        binding.dropdownMessage.setBackgroundColorRes(customBackgroundColor)
        binding.dropdownMessage.animateWithMessage(error)
    }

    override fun onItemSelected(position: Int) {
        itemSelected = position
    }

    /**
     * Sends the tab last set by onItemSelected and the optional previousScreenName extra, and
     * either value may be null.
     */
    override fun onItemChanged() {
        val previousScreenName = intent?.extras?.getString("previousScreenName")
        sessionAnalytics.trackSignInFlow(
            itemSelected,
            previousScreenName.orEmpty()
        )
    }

    override fun onDestroy() {
        // Uses the same flag check as the registration in onCreate, so unregistering only happens
        // on the path that registered.
        if (profileFeatureFlagsHelper.isOTPForPasswordReset()) {
            unregisterSmsCodeBroadcastReceiver()
        }
        // Clears retry listeners on remaining error fragments so they no longer reference the
        // destroyed activity.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is ErrorFragment) {
                fragment.setOnRetryListener(null)
            }
        }
        super.onDestroy()
        // Released only after super.onDestroy, so any binding access after this point throws.
        _binding = null
    }
}
