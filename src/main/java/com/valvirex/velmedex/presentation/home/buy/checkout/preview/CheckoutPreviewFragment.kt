/*
 * Hosts the checkout preview screen as a Compose fragment and connects it to several sign-in
 * paths: web sign-in or registration for a result, hidden web-view guest sign-in, native
 * credential sign-in and biometric prompts. onCreate must run first, because it copies the
 * dependency containers from the application object into lateinit fields that every lazy value and
 * view-model factory reads. onViewCreated then sets up the delegated controllers and the LiveData
 * observers, which are tied to the view lifecycle. Success from any sign-in path ends in the
 * shared checkout view model reloading checkout information. Loader and error signals from all
 * view models are sent to CheckoutPreviewViewModel as events.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.di.containers.buy.checkout.CheckoutPreviewContainer
import com.valvirex.velmedex.di.containers.profile.SignInContainer
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.CheckoutPreviewRoute
import com.valvirex.velmedex.presentation.home.shared.NoScreenCapture
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManager
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricResultController
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricResultControllerImpl
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.SignInViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.delegate.model.SignInError
import com.valvirex.velmedex.presentation.session.profile.signin.guest.GuestSignInController
import com.valvirex.velmedex.presentation.session.profile.signin.guest.GuestSignInControllerImpl
import com.valvirex.velmedex.presentation.session.profile.signin.guest.GuestSignInViewModel
import com.valvirex.velmedex.presentation.session.shared.SessionLauncher
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment

class CheckoutPreviewFragment : ComposeFragment(), NoScreenCapture,
    GuestSignInController by GuestSignInControllerImpl(),
    ErrorTriggerView by ErrorTriggerViewImpl(),
    BiometricPromptManager by BiometricPromptManagerImpl(),
    BiometricResultController by BiometricResultControllerImpl(),
    FSPageManager by FSPageManagerImpl() {

    /**
     * Set in onCreate; reading viewModel before then throws, because its factory comes from this
     * container.
     */
    private lateinit var checkoutPreviewContainer: CheckoutPreviewContainer
    private lateinit var bagContainer: BagContainer
    private lateinit var authResultLauncher: ActivityResultLauncher<Intent>

    /**
     * First access replaces both containers on the application with new instances, so each
     * fragment instance starts from fresh containers rather than ones left by an earlier screen.
     */
    private val velmedexApp by lazy {
        val application = activity?.application as VelmedexApp
        application.checkoutPreviewContainer = CheckoutPreviewContainer()
        application.bagContainer = BagContainer()
        application
    }

    private val biometricPrefs by lazy { signInContainer.biometricPrefs }
    private val currentBrand by lazy { bagContainer.currentBrand }
    /**
     * Built locally and not taken from the application, so biometricPrefs and the native sign-in
     * factory come from a container owned by this fragment.
     */
    private val signInContainer: SignInContainer by lazy { SignInContainer(emptyList()) }
    private val profileFeatureFlagsHelper by lazy { bagContainer.profileFeatureFlagHelper }
    private val environmentManager by lazy { bagContainer.environmentManager }
    private val newRelicClient: NewRelicClient by lazy { bagContainer.newRelicClient }
    private val sessionEventsAnalytics by lazy { bagContainer.sessionEventsAnalytics }

    private val signInViewModel by viewModels<SignInViewModel> {
        bagContainer.signInViewModelFactory
    }

    private val signInNativeViewModel by viewModels<SignInNativeViewModel> {
        signInContainer.signInNativeViewModelFactory
    }

    private val guestSignInViewModel by viewModels<GuestSignInViewModel> {
        bagContainer.initGuestSignInViewModelFactory(emptyList())
    }

    private val viewModel by viewModels<CheckoutPreviewViewModel> {
        checkoutPreviewContainer.checkoutPreviewViewModelFactory
    }

    /**
     * Scoped to the activity, so checkout data and its reload trigger are shared with the other
     * checkout destinations.
     */
    private val checkoutSharedViewModel: CheckoutSharedViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads through velmedexApp, whose first access has just created both containers, so these
        // lets always assign.
        velmedexApp.checkoutPreviewContainer?.let { checkoutPreviewContainer = it }
        velmedexApp.bagContainer?.let { bagContainer = it }
        // The launcher is registered here because activity-result registration has to happen
        // before the fragment reaches the started state.
        authResultLauncher = getAuthResultLauncher()
    }

    private fun getAuthResultLauncher(): ActivityResultLauncher<Intent> {
        return this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                // The checkout reloads only for RESULT_OK with a non-null Intent and an extra
                // saying success. For example, extras holding CREATE_ACCOUNT_RESULT_ARG =
                // "CREATE_ACCOUNT_SUCCESS" make created true and trigger the reload. Missing
                // extras turn both checks false, so a cancelled or empty result changes nothing.
                if (it.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = it.data
                    if (data != null) {
                        val result = data.extras?.run {
                            getString("REGULAR_SIGN_IN_RESULT_ARG") == "REGULAR_SIGN_IN_SUCCESS"
                        } ?: false
                        val created = data.extras?.run {
                            getString("CREATE_ACCOUNT_RESULT_ARG") == "CREATE_ACCOUNT_SUCCESS"
                        } ?: false
                        if (result || created) {
                            checkoutSharedViewModel.retrieveCheckoutInformation()
                        }
                    }
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? AppCompatActivity)?.supportActionBar?.hide()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Composable
    override fun Content() {
        // The route gets the guest sign-in handler, a back action that pops this destination,
        // native sign-in, and a launcher whose true argument opens sign-in and false opens
        // registration.
        CheckoutPreviewRoute(
            viewModel,
            findNavController(),
            guestSignInViewModel::loginAsGuest,
            {
                findNavController().popBackStack()
            },
            this::signIn,
            this::launchSignInOrRegister
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBiometricPromptManager(
            context = requireContext(),
            activity = requireActivity(),
            newRelicClient = newRelicClient,
            profileFeatureFlagsHelper = profileFeatureFlagsHelper,
            encryptionStatusCallback = this::onBiometricEncryption,
            decryptionStatusCallback = this::onBiometricDecryption
        )

        // The result controller receives this fragment as its biometric prompt manager, so
        // initBiometricPromptManager is called first. A finished biometric sign-in reloads
        // checkout information, the same as the other sign-in paths.
        initBiometricResultController(
            context = requireContext(),
            signInNativeViewModel = signInNativeViewModel,
            biometricsPreferences = biometricPrefs,
            sessionEventsAnalytics = sessionEventsAnalytics,
            currentBrand = currentBrand,
            biometricAnalyticsPage = ":checkout:Checkout:module:Review",
            lifecycleOwner = viewLifecycleOwner,
            navController = findNavController(),
            biometricPromptManager = this,
            onFinishSignInFlow = checkoutSharedViewModel::retrieveCheckoutInformation,
            onError = this::displayErrorMessage
        )

        initGuestSignInController(
            context = requireContext(),
            signInViewModel = signInViewModel,
            environmentManager = environmentManager
        )

        initObservers()
        // Only CheckoutPreviewViewModel is passed for error observation. The errors from the other
        // view models are forwarded by hand through displayErrorMessage.
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
        initFSPageManager(lifecycle, viewModel.getFSPageSignInGateVariation())
    }

    fun launchSignInOrRegister(isSignIn: Boolean) {
        // A new launcher is built on each call, but it always reports back through the single
        // authResultLauncher registered in onCreate.
        val sessionLauncher = SessionLauncher(requireContext())
        when (isSignIn) {
            true -> sessionLauncher.navigateToSignInForResult(authResultLauncher)
            else -> sessionLauncher.navigateToRegisterForResult(authResultLauncher)
        }
    }

    private fun initObservers() {
        val args: CheckoutPreviewFragmentArgs by navArgs()
        // Read once per view creation and passed again on every checkoutInformation emission, so
        // each reload keeps the same free-shipping amount.
        val costUntilFreeShipping = args.costUntilFreeShipping

        checkoutSharedViewModel.checkoutLiveData.observe(viewLifecycleOwner) { checkoutInformation ->
            viewModel.initWithCheckout(checkoutInformation, costUntilFreeShipping.toDouble())
        }
        checkoutSharedViewModel.onCheckoutUpdated.observe(viewLifecycleOwner) {
            // Navigation to accelerated review happens only when the updated checkout has a
            // customer email. A null update or a blank email leaves the user on this screen.
            if (!it?.customer?.email.isNullOrEmpty()) {
                findNavController().navigate(
                    CheckoutPreviewFragmentDirections.actionCheckoutPreviewDestToMelteNexDest()
                )
            }
        }
        checkoutSharedViewModel.getPromoApplied().observe(viewLifecycleOwner, this::onDisplayLoader)
        checkoutSharedViewModel.onDataError.observe(viewLifecycleOwner) { event ->
            displayErrorMessage(event.error.message.toString())
        }

        // A guest sign-in through the hidden web view posts credentials for the emitted email.
        guestSignInViewModel.onHiddenWebViewGuestSignIn.observe(viewLifecycleOwner) { email ->
            submitCredentialsToWebView(email)
        }

        guestSignInViewModel.onDisplayLoader.observe(viewLifecycleOwner, this::onDisplayLoader)

        signInViewModel.onLoadSignIn.observe(viewLifecycleOwner, this::onLoadUrl)
        signInViewModel.onDisplayLoader.observe(viewLifecycleOwner, this::onDisplayLoader)
        // A completed web sign-in reloads checkout information. A false emission is ignored.
        signInViewModel.onSignInCompleted.observe(viewLifecycleOwner) {
            if (it) {
                checkoutSharedViewModel.retrieveCheckoutInformation()
            }
        }
        signInViewModel.onSignInError.observe(viewLifecycleOwner, this::onSignInError)

        // After the sign-in form reports success, the email and password come from the current UI
        // state. The call also passes whether biometrics are already enabled.
        signInNativeViewModel.reauthCompletedFlow.observe(viewLifecycleOwner) {
            val uiState = viewModel.uiState.value as CheckoutPreviewViewModel.UiState
            signInNativeViewModel.onSignInClicked(
                Account(
                    userEmail = uiState.accountEmail,
                    userPassword = uiState.accountPassword
                ),
                biometricPrefs.isBiometricsEnabled()
            )
        }
        // Each sign-in state leads to exactly one action: reloading checkout, showing a specific
        // error string, resetting the password, offering biometric enrollment, or showing a
        // general error for any state not listed (the view model has no access-denied state).
        signInNativeViewModel.navigationEventFlow.observe(viewLifecycleOwner) { status ->
            when (status) {
                is SignInNativeViewModel.SignInState.Success -> {
                    checkoutSharedViewModel.retrieveCheckoutInformation()
                }

                is SignInNativeViewModel.SignInState.WrongCredentials ->
                    displayErrorMessage(getString(R.string.text_sign_in_credentials_default_error))

                is SignInNativeViewModel.SignInState.AccountLocked ->
                    displayErrorMessage(getString(R.string.text_sign_in_account_locked_error))

                is SignInNativeViewModel.SignInState.PasswordResetRequired ->
                    navigateToResetPassword(true)

                is SignInNativeViewModel.SignInState.SignInBiometricPromptNeeded -> {
                    // Enrollment receives the password carried on the status, so the biometric
                    // flow can store it.
                    displayBiometricEnrollmentIfSupported(status.password)
                }

                else -> displayErrorMessage(getString(R.string.text_sign_in_general_default_error))
            }
        }
        signInNativeViewModel.loadingFlow.observe(viewLifecycleOwner, this::onDisplayLoader)
        signInNativeViewModel.onDataError.observe(viewLifecycleOwner) { event ->
            displayErrorMessage(event.error.message.toString())
            // The loader is hidden here as well, so a data error does not leave it spinning.
            onDisplayLoader(false)
        }
    }

    fun onSignInError(error: SignInError) {
        // Both branches reload the last sign-in URL. Only errors other than a manual timeout also
        // show the generic message.
        if (error is SignInError.ManualTimeout) {
            reloadCurrentUrl()
        } else {
            reloadCurrentUrl()
            displayErrorMessage(getString(R.string.generic_error))
        }
    }

    private fun reloadCurrentUrl() {
        // Replays the most recent value of onLoadSignIn. If no URL has been emitted yet, nothing
        // happens.
        signInViewModel.onLoadSignIn.value?.let(::onLoadUrl)
    }

    fun signIn() {
        // Only asks the native view model to show sign-in. The actual credential submission
        // happens later, in the onShowSignInSuccess observer.
        signInNativeViewModel.onShowSignIn()
    }

    internal fun navigateToResetPassword(mustResetPasswordIfLegacy: Boolean = false) {
        // The feature flag chooses between the OTP reset flow and the legacy screen. The mustReset
        // argument affects only the legacy path.
        if (profileFeatureFlagsHelper.isOTPForPasswordReset()) {
            navigateToOtpResetPasswordFlow()
        } else {
            navigateToForgotPasswordLegacy(mustResetPasswordIfLegacy)
        }
    }

    private fun navigateToForgotPasswordLegacy(mustResetPasswordIfLegacy: Boolean) {
        findNavController().navigate(
            CheckoutPreviewFragmentDirections.actionCheckoutPreviewDestToRecoverPasswordDest(
                mustResetPasswordIfLegacy,
                true
            )
        )
    }

    private fun navigateToOtpResetPasswordFlow() {
        findNavController().navigate(
            CheckoutPreviewFragmentDirections.actionCheckoutPreviewDestToBottomSheetWithNavGraphDest(
                R.navigation.otp_password_reset_nav_graph,
                true
            )
        )
    }

    fun displayErrorMessage(message: String) {
        // Every error source sends its message through this one event, so the Compose UI shows
        // errors from a single state.
        viewModel.onEvent(CheckoutPreviewEvent.OnError(message))
    }

    fun onDisplayLoader(state: Boolean) {
        // Loader calls from the shared, guest, web and native view models all feed one loading
        // state.
        viewModel.onEvent(CheckoutPreviewEvent.OnLoading(state))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    companion object {
        /**
         * A negative sentinel for the cost until free shipping.
         */
        const val INVALID_COST_UNTIL_FREE_SHIPPING: Double = -1.0
        /**
         * Matches the navigation argument name read through CheckoutPreviewFragmentArgs in
         * initObservers.
         */
        const val COST_UNTIL_FREE_SHIPPING_ARG = "costUntilFreeShipping"
    }
}
