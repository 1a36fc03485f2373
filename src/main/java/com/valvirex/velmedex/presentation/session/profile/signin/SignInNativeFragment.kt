/*
 * Declares private constants: zero padding, and this fragment's name as a log caller value.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.FragmentSignInNativeBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.profile.SignInContainer
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragmentDirections
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricResultController
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricResultControllerImpl
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel.SignInState
import com.valvirex.velmedex.presentation.utils.BrandManager
import form.Field
import form.FieldType2 as FieldType

private const val NO_PADDING = 0
private const val LOG_CALLED_FROM_VALUE = "SignInNativeFragment"

/**
 * The sign-in tab of the session screen: e-mail and password form. A successful sign-in ends the
 * session activity with REGULAR_SIGN_IN_SUCCESS as its result.
 */
class SignInNativeFragment : Fragment(), BiometricResultController by BiometricResultControllerImpl() {

    private var _binding: FragmentSignInNativeBinding? = null
    private val binding get() = _binding!!

    private val signInContainer by lazy {
        SignInContainer(listOf(R.id.email_text_field_edit_text, R.id.password_text_field_edit_text))
    }

    internal val viewModel: SignInNativeViewModel by viewModels {
        signInContainer.signInNativeViewModelFactory
    }

    private val biometricPromptManager = BiometricPromptManagerImpl()

    internal val enteredEmail: String
        get() = binding.emailTextFieldEditText.text?.toString().orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignInNativeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loaderLayout.root.visibility = View.GONE
        binding.signinButton.isEnabled = false
        binding.emailTextFieldEditText.doOnTextChanged { text, _, _, _ ->
            viewModel.onFieldChanged(R.id.email_text_field_edit_text, FieldType.EMAIL, text)
        }
        binding.passwordTextFieldEditText.doOnTextChanged { text, _, _, _ ->
            viewModel.onFieldChanged(R.id.password_text_field_edit_text, FieldType.MATCH_PASSWORD, text)
        }
        binding.signinButton.setOnClickListener {
            viewModel.onSignInClicked(
                Account(
                    userEmail = enteredEmail,
                    userPassword = binding.passwordTextFieldEditText.text?.toString()
                ),
                isBiometricEnabledByUser = false
            )
        }
        binding.textForgotPassword.setOnClickListener {
            viewModel.forgotPasswordTappedAnalytics()
            navigateToResetPassword()
        }
        biometricPromptManager.initBiometricPromptManager(
            requireContext(), requireActivity(), FrameworkInjection.newRelicClient, FrameworkInjection.profileFeatureFlags,
            BiometricEncryptionHandler(this), BiometricDecryptionHandler(this)
        )
        initBiometricResultController(
            requireContext(), viewModel, signInContainer.biometricPrefs, signInContainer.sessionEventsAnalytics,
            BrandManager.INSTANCE.currentBrand, ":profile:Sign In", viewLifecycleOwner, findNavController(),
            biometricPromptManager, ::finishSignedIn, ::showError
        )
        observeViewModel()
        viewModel.checkRecentLocalUser()
    }

    private fun observeViewModel() {
        viewModel.accountFlow.observe(viewLifecycleOwner, FunctionObserver { account ->
            if (binding.emailTextFieldEditText.text.isNullOrEmpty()) {
                binding.emailTextFieldEditText.setText(account.userEmail)
            }
            // A returning customer with biometrics on signs in with the password kept behind them
            if (signInContainer.biometricPrefs.isBiometricsEnabled()) {
                attachEmailToBiometricController(account.userEmail.orEmpty())
                biometricPromptManager.showBiometricPromptForDecryption()
            }
        })
        viewModel.fieldValidationState.observe(viewLifecycleOwner, FunctionObserver(::updateFieldState))
        viewModel.allRequiredFieldsFilled.observe(viewLifecycleOwner, FunctionObserver { filled ->
            binding.signinButton.isEnabled = filled
        })
        viewModel.loadingFlow.observe(viewLifecycleOwner, FunctionObserver { loading ->
            binding.loaderLayout.root.visibility = if (loading) View.VISIBLE else View.GONE
        })
        viewModel.errorMessageResFlow.observe(viewLifecycleOwner, FunctionObserver { message ->
            showError(getString(message))
        })
        viewModel.navigationEventFlow.observe(viewLifecycleOwner, FunctionObserver(::onSignInState))
    }

    private fun updateFieldState(field: Field) {
        val layout = when (field.viewId) {
            R.id.email_text_field_edit_text -> binding.textEmail
            R.id.password_text_field_edit_text -> binding.textFieldPasswordMatch
            else -> return
        }
        layout.error = if (field.validationResult.isValid) null else field.validationResult.validationErrorMessage?.let(::getString)
    }

    private fun onSignInState(state: SignInState) {
        binding.loaderLayout.root.visibility = View.GONE
        when (state) {
            SignInState.Success -> finishSignedIn()
            is SignInState.SignInBiometricPromptNeeded -> displayBiometricEnrollmentIfSupported(state.password)
            SignInState.PasswordResetRequired -> navigateToResetPassword(mustResetPasswordIfLegacy = true)
            SignInState.WrongCredentials -> showError(getString(R.string.text_sign_in_credentials_default_error))
            SignInState.AccountLocked -> showError(getString(R.string.text_sign_in_account_locked_error))
            SignInState.TemporaryAccountLocked -> showError(getString(R.string.text_sign_in_account_temporary_locked_error_no_reset_field))
            SignInState.Idle -> Unit
            else -> {
                Log.d(LOG_CALLED_FROM_VALUE, "Sign in ended with $state")
                showError(getString(R.string.text_sign_in_general_default_error))
            }
        }
    }

    /**
     * The OTP flow when its flag is on, else the legacy e-mail reset; mustReset affects only the
     * legacy screen.
     */
    private fun navigateToResetPassword(mustResetPasswordIfLegacy: Boolean = false) {
        val featureFlagHelper = AppContainer.getInstance(requireContext()).featureFlagHelper
        if (ProfileFeatureFlagsHelperImpl(featureFlagHelper).isOTPForPasswordReset()) {
            navigateToOtpResetPasswordFlow()
        } else {
            navigateToForgotPasswordLegacy(mustResetPasswordIfLegacy)
        }
    }

    internal fun navigateToForgotPasswordLegacy(mustResetPassword: Boolean = false) {
        findNavController().navigate(SessionFragmentDirections.toRecoverPassword(mustResetPassword))
    }

    internal fun navigateToOtpResetPasswordFlow() {
        findNavController().navigate(
            SessionFragmentDirections.toBottomSheetWithNavGraph(R.navigation.otp_password_reset_nav_graph, true)
        )
    }

    private fun showError(message: String) {
        binding.dropdownMessage.animateWithMessage(message)
    }

    private fun finishSignedIn() {
        val activity = requireActivity()
        activity.intent.putExtra("SIGN_IN_RESULT", true)
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("REGULAR_SIGN_IN_RESULT_ARG", "REGULAR_SIGN_IN_SUCCESS")
        )
        activity.finish()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
