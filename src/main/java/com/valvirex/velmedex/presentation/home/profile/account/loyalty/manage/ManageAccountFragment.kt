/*
 * The manage-account screen (manage_account_dest): the options ManageAccountFlow draws from
 * ManageAccountViewModel. Each navigation the view model emits is carried out here; its events
 * open the password sheet and the biometric prompt that turn biometrics on, and sign the customer
 * out through SignOutViewModel, then go back to the account screen.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.profile.ManageAccountContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.composables.ManageAccountFlow
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountNavigation
import com.valvirex.velmedex.presentation.home.profile.account.signout.SignOutViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl
import com.valvirex.velmedex.presentation.session.profile.signin.password.biometrics.PasswordForBiometricsBottomSheetFragment
import com.valvirex.velmedex.presentation.session.profile.signin.password.biometrics.PasswordForBiometricsBottomSheetFragment.PasswordForBiometricsResult
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment
import kotlinx.coroutines.launch

private const val PASSWORD_FOR_BIOMETRICS_RESULT_KEY = "PASSWORD_FOR_BIOMETRICS_RESULT_KEY"

/**
 * Sets up the biometric prompt and the password-sheet listener in onCreate, collects the view
 * model's navigation and event streams while the view is started, and leaves the screen once
 * sign-out completes.
 */
class ManageAccountFragment : ComposeFragment() {

    /**
     * Built on first use. Both view model factories below come from it, so it is created when the
     * first of those view models is first read.
     */
    private val container by lazy { ManageAccountContainer() }

    /**
     * Fragment-scoped, so it survives configuration changes and is cleared only when this fragment
     * is finally destroyed.
     */
    private val viewModel: ManageAccountViewModel by viewModels { container.manageAccountViewModelFactory }

    /**
     * A separate fragment-scoped view model, used here only to start sign-out and to learn that it
     * has finished.
     */
    private val signOutViewModel: SignOutViewModel by viewModels { container.signOutViewModelFactory }

    /**
     * Activity-scoped, so the wallet cleared here is the same instance other fragments of the
     * activity get from activityViewModels().
     */
    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()

    /**
     * Constructed with the fragment, but it gets its context and activity only in onCreate,
     * because requireContext and requireActivity would throw during construction.
     */
    private val biometricPromptManager = BiometricPromptManagerImpl()

    /**
     * Runs once per fragment instance, before any view exists, so the prompt manager and the
     * result listener outlast view recreation when the user navigates back here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here creates it through the container. The outcome of the encryption
        // prompt shown in onEvent comes back to it through onEncryptionStatusCallback.
        biometricPromptManager.initBiometricPromptManager(
            context = requireContext(),
            activity = requireActivity(),
            newRelicClient = FrameworkInjection.newRelicClient,
            profileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags,
            encryptionStatusCallback = viewModel::onEncryptionStatusCallback,
            decryptionStatusCallback = null
        )
        // The password sheet publishes its result on the activity's fragment manager.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            PasswordForBiometricsBottomSheetFragment.TAG, this
        ) { _, bundle ->
            BundleCompat.getParcelable(bundle, PASSWORD_FOR_BIOMETRICS_RESULT_KEY, PasswordForBiometricsResult::class.java)
                ?.let(viewModel::onPasswordForBiometricsResult)
        }
    }

    /**
     * isBiometricsSupported is read from the prompt manager on every recomposition; the manager
     * was initialised in onCreate, which always runs before composition.
     */
    @Composable
    override fun Content() {
        ManageAccountFlow(
            viewModel = viewModel,
            isBiometricsSupported = biometricPromptManager.isBiometricAuthenticationSupported(),
            onUpstreamEvent = viewModel::onUpstreamEvent
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onNavigation and onEvent have no replay: they are collected while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector runs in its own child coroutine because collect does not return on
            // its own; collecting both in sequence in one block would never reach the second.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.onNavigation.collect(::navigateTo) }
                launch { viewModel.onEvent.collect(::onEvent) }
            }
        }
        // Any emission, whatever its value, pops this screen. Because the observer is bound to
        // viewLifecycleOwner, it is removed when the view is destroyed.
        signOutViewModel.onUserSignedOut.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    /**
     * Most cases map to a single NavController call. Reset password pops back to this screen
     * first, and notifications leaves the app for the system settings page.
     */
    private fun navigateTo(navigation: ManageAccountNavigation) {
        val navController = findNavController()
        when (navigation) {
            is ManageAccountNavigation.NavigateToDestination -> navController.navigate(navigation.destination)
            is ManageAccountNavigation.NavigateToPersonalInformation ->
                navController.navigate(
                    ManageAccountFragmentDirections.actionManageAccountDestToWebViewDest(
                        url = navigation.url,
                        title = getString(R.string.option_personal_information)
                    )
                )
            is ManageAccountNavigation.NavigateToResetPassword -> {
                // The password sheet asks for this while it is still the current destination:
                // it is closed first, so that the action is taken from this screen.
                navController.popBackStack(R.id.manage_account_dest, false)
                // The pop above uses inclusive false, so it keeps manage_account_dest and removes
                // only what sits above it; this action then starts from manage_account_dest.
                navController.navigate(
                    ManageAccountFragmentDirections.actionManageAccountDestToResetPasswordDest(
                        isMustResetPassword = true,
                        showToolbar = true
                    )
                )
            }
            is ManageAccountNavigation.NavigateToNotificationsSettings -> openNotificationSettings()
        }
    }

    /**
     * Enrollment opens the biometrics password destination. The password carried by
     * OnBiometricsDisplayPrompt goes to the prompt for encryption. Disabling needs no work here.
     * Sign-out passes a completion block that clears the shared wallet.
     */
    private fun onEvent(event: ManageAccountEvent) {
        when (event) {
            is ManageAccountEvent.OnBiometricsEnrollment ->
                findNavController().navigate(ManageAccountFragmentDirections.actionManageAccountDestToBiometricsPasswordDest())
            is ManageAccountEvent.OnBiometricsDisplayPrompt ->
                biometricPromptManager.showBiometricPromptForEncryption(event.password)
            is ManageAccountEvent.OnBiometricsDisabled -> Unit
            is ManageAccountEvent.OnSignOutRequested ->
                signOutViewModel.signOutUser(requireContext()) {
                    // The signed-out customer's wallet goes with the session.
                    walletSharedViewModel.clearWalletInformation()
                }
        }
    }

    /**
     * ACTION_APP_NOTIFICATION_SETTINGS uses EXTRA_APP_PACKAGE to choose which app's notification
     * page opens; the value is this app's own package name.
     */
    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        startActivity(intent)
    }
}
