/*
 * Sets the new password at the end of the one-time-code reset and then signs the customer in. Both
 * fields report to OtpResetNewPasswordViewModel on each change. It updates the five rule images
 * through imageViewValidity and the save button through allFieldsValid. Saving sends the password
 * with the otpSessionId and externalCustomerId arguments. After a successful reset,
 * SignInNativeViewModel signs in with the email argument and the same password. Its success closes
 * the whole activity with an OK result, and errors from either step reset the button and show a
 * dropdown message.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentOtpResetNewPasswordBinding
import com.valvirex.velmedex.di.containers.profile.otp.OtpResetNewPasswordContainer
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel.SignInState
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpResetNewPasswordViewModel.PasswordResetState
import form.FieldType2

/**
 * The new password, checked against the password rules and its confirmation, is saved with the
 * OTP session; the customer is then signed in with it and the session screen ends as a sign-in does.
 */
class OtpResetNewPasswordFragment : Fragment() {

    private var _binding: FragmentOtpResetNewPasswordBinding? = null
    private val binding get() = _binding!!

    /**
     * The two ids name the form's fields. The new-password listener reports changes under the
     * first id.
     */
    private val container by lazy {
        OtpResetNewPasswordContainer(listOf(R.id.edit_text_new_password, R.id.edit_text_confirm_password))
    }

    private val viewModel: OtpResetNewPasswordViewModel by viewModels { container.otpResetNewPasswordViewModel }

    /**
     * A separate, fragment-scoped sign-in view model, used only after the reset succeeds.
     */
    private val signInViewModel: SignInNativeViewModel by viewModels { container.signInNativeViewModelFactory }

    /**
     * A missing argument becomes an empty string and is passed on as is.
     */
    private fun arg(name: String): String = requireArguments().getString(name).orEmpty()

    /**
     * Neither field is trimmed, so leading and trailing spaces are part of the password and of the
     * comparison.
     */
    private val newPassword: String get() = binding.editTextNewPassword.text?.toString().orEmpty()
    private val confirmation: String get() = binding.editTextConfirmPassword.text?.toString().orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOtpResetNewPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCustomTitle(getString(R.string.text_otp_new_password_title))
        binding.loaderLayout.root.visibility = View.GONE
        binding.buttonSaveNewPassword.setButtonEnabled(false)
        // The five rule images are handed to the view model with each change, and it answers with
        // which of them to activate.
        val rules = with(binding.viewPasswordRules) {
            listOf(charRuleImage, numberRuleImage, lowerRuleImage, upperRuleImage, specialRuleImage)
        }
        // Every change of the new password runs both checks. The field check gets both texts so it
        // can take the confirmation into account.
        binding.editTextNewPassword.doOnTextChanged { text, _, _, _ ->
            viewModel.onPasswordFieldChanged(newPassword, confirmation, R.id.edit_text_new_password, FieldType2.PASSWORD)
            viewModel.onPasswordTextChanged(rules, text?.toString().orEmpty())
        }
        // A change in the confirmation rechecks only the two fields; the rule images depend on the
        // new password alone.
        binding.editTextConfirmPassword.doOnTextChanged { _, _, _, _ ->
            viewModel.onConfirmationChanged(newPassword, confirmation)
        }
        binding.buttonSaveNewPassword.setOnClickListener {
            viewModel.onResetPassword(newPassword, arg("otpSessionId"), arg("externalCustomerId"))
        }
        viewModel.imageViewValidity.observe(viewLifecycleOwner, LiveDataFunctionObserver { validity ->
            val updateRuleImage = PasswordRuleImageAdapter(this)
            validity?.forEach { (image, valid) -> updateRuleImage(image, valid) }
        })
        viewModel.allFieldsValid.observe(viewLifecycleOwner, LiveDataFunctionObserver { valid ->
            binding.buttonSaveNewPassword.setButtonEnabled(valid == true)
        })
        viewModel.resetResult.observe(viewLifecycleOwner, LiveDataFunctionObserver { result ->
            when (result) {
                // The password is read from the field again when the result arrives, and the email
                // argument is used as the account's e-mail.
                PasswordResetState.PasswordResetSuccess ->
                    signInViewModel.onSignInClicked(Account(userEmail = arg("email"), userPassword = newPassword), false)
                PasswordResetState.PreviouslyUsedPasswordError -> showError(getString(R.string.text_otp_new_password_used_before))
                // Unlike the other streams, a null result here is shown as the generic error.
                PasswordResetState.GeneralPasswordResetError, null -> showError(getString(R.string.generic_error))
            }
        })
        signInViewModel.navigationEventFlow.observe(viewLifecycleOwner, LiveDataFunctionObserver { state ->
            when (state) {
                // A biometric prompt request also counts as a finished sign-in. Idle is ignored,
                // and every other state shows the sign-in error.
                SignInState.Success, is SignInState.SignInBiometricPromptNeeded -> finishSignedIn()
                SignInState.Idle -> Unit
                else -> showError(getString(R.string.text_sign_in_general_default_error))
            }
        })
    }

    /** A rule the password meets shows activated. */
    internal fun updatePasswordRuleImage(ruleImageIv: ImageView, success: Boolean) {
        ruleImageIv.isActivated = success
    }

    private fun showError(message: String) {
        // Ends the button's loading state first so the user can try again.
        binding.buttonSaveNewPassword.showFinished()
        binding.dropdownMessage.animateWithMessage(message)
    }

    private fun finishSignedIn() {
        val activity = requireActivity()
        // Marks the activity's own intent and returns RESULT_OK with the regular sign-in result to
        // the caller. finish then closes the whole activity, not just this screen.
        activity.intent.putExtra("SIGN_IN_RESULT", true)
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("REGULAR_SIGN_IN_RESULT_ARG", "REGULAR_SIGN_IN_SUCCESS"))
        activity.finish()
    }

    /**
     * The binding is cleared before super so the view is not held after it is destroyed.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
