/*
 * Finds the account for an e-mail as the first step of the one-time-code reset. Typing goes to
 * OtpLocateAccountViewModel, which enables the continue button through fieldsValidity. The click
 * sends the trimmed e-mail and the container's current brand, and locateResult picks the next
 * step. An account with a phone number opens the reset options. One without has
 * OtpResetOptionsViewModel send the reset mail at once, and that request's success opens the
 * check-email screen with the address.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentOtpLocateAccountBinding
import com.valvirex.velmedex.di.containers.profile.otp.OtpLocateAccountContainer
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpLocateAccountViewModel.LocateResult
import form.FieldType2

/**
 * First step of the one-time-code reset: the customer's e-mail (prefilled from the stored account)
 * is looked up; an account with a phone goes on to the reset options, one without to the e-mail reset.
 */
class OtpLocateAccountFragment : Fragment() {

    private var _binding: FragmentOtpLocateAccountBinding? = null
    private val binding get() = _binding!!

    /**
     * The id list names the form's one field. The text listener reports changes under this same
     * id.
     */
    private val container by lazy { OtpLocateAccountContainer(listOf(R.id.text_input_edit_text_email)) }

    private val viewModel: OtpLocateAccountViewModel by viewModels { container.otpLocateAccountViewModelFactory }

    // Sends the reset e-mail for an account without a phone, as the reset options do
    private val resetOptionsViewModel: OtpResetOptionsViewModel by viewModels { container.otpResetOptionsViewModel }

    /**
     * Trimmed at each read, so surrounding spaces are neither sent nor count as text when deciding
     * whether to prefill.
     */
    private val enteredEmail: String
        get() = binding.textInputEditTextEmail.text?.toString().orEmpty().trim()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOtpLocateAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCustomTitle(getString(R.string.text_otp_locate_account_title))
        binding.textDescription.setText(R.string.text_otp_locate_account_description)
        // The button starts off and turns on only when fieldsValidity reports true.
        binding.buttonLoaderContinue.setButtonEnabled(false)
        binding.textInputEditTextEmail.doOnTextChanged { text, _, _, _ ->
            viewModel.onTextChanged(R.id.text_input_edit_text_email, FieldType2.EMAIL, text)
        }
        // currentBrand is read from the container at click time and sent with the e-mail.
        binding.buttonLoaderContinue.setOnClickListener {
            viewModel.getCustomerResetPasswordOptions(enteredEmail, container.currentBrand)
        }
        // Prefills only an empty field, so a later emission or a recreated view never replaces
        // typed text. setText also fires the text listener attached above, so the prefilled
        // address is validated and can enable the button.
        viewModel.email.observe(viewLifecycleOwner, LiveDataFunctionObserver { email ->
            if (enteredEmail.isEmpty()) binding.textInputEditTextEmail.setText(email)
        })
        // takeUnless turns a valid result into null, which clears the error. An invalid result
        // shows its message resource, or no text when that resource is null.
        viewModel.fieldStates.observe(viewLifecycleOwner, LiveDataFunctionObserver { field ->
            binding.textInputLayoutEmail.error = field.validationResult.takeUnless { it.isValid }?.validationErrorMessage?.let(::getString)
        })
        viewModel.fieldsValidity.observe(viewLifecycleOwner, LiveDataFunctionObserver { valid ->
            binding.buttonLoaderContinue.setButtonEnabled(valid == true)
        })
        // resetOptionsViewModel's navigationEvent only carries results of the direct e-mail reset
        // started for accounts without a phone.
        viewModel.locateResult.observe(viewLifecycleOwner, LiveDataFunctionObserver(::onLocateResult))
        resetOptionsViewModel.navigationEvent.observe(viewLifecycleOwner, LiveDataFunctionObserver { result ->
            when (result) {
                is EmailResetResult.SuccessEmailReset -> findNavController().navigate(
                    OtpLocateAccountFragmentDirections.actionOtpLocateAccountDestToOtpCheckEmailDest(result.email)
                )
                EmailResetResult.ErrorEmailReset -> binding.dropdownMessage.animateWithMessage(getString(R.string.generic_error))
                null -> Unit
            }
        })
    }

    private fun onLocateResult(result: LocateResult?) {
        // The button leaves its loading state first, for every result, null included, so an error
        // leaves it ready for another try.
        binding.buttonLoaderContinue.showFinished()
        val navController = findNavController()
        when (result) {
            is LocateResult.OnExistingAccountLocated -> navController.navigate(
                OtpLocateAccountFragmentDirections.actionOtpLocateAccountDestToOtpResetOptionsDest(result.phone, result.email)
            )
            is LocateResult.OnExistingAccountLocatedWithoutPhoneNumber -> resetOptionsViewModel.startEmailResetPassword(result.email)
            // A not-found account gets its own message; a lookup failure gets the generic one.
            LocateResult.OnAccountNotFoundError ->
                binding.dropdownMessage.animateWithMessage(getString(R.string.text_otp_account_not_found))
            LocateResult.OnExistingAccountLocationError ->
                binding.dropdownMessage.animateWithMessage(getString(R.string.generic_error))
            null -> Unit
        }
    }

    /**
     * The binding is cleared before super so the view is not held after it is destroyed.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
