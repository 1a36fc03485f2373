/*
 * Offers the two reset channels for the account found in the previous step, using the phoneNumber
 * and email arguments in the texts. Both buttons call OtpResetOptionsViewModel with the e-mail.
 * The text-message path answers on smsResetState: its success carries the deviceId and
 * externalCustomerId, which go with the phone and e-mail to the code-entry screen. The e-mail path
 * answers on navigationEvent, and its success opens the check-email screen. Either failure shows
 * the same generic dropdown error, while isLoading drives the loader.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentOtpResetOptionsBinding
import com.valvirex.velmedex.di.containers.profile.otp.OtpResetOptionsContainer
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpResetOptionsViewModel.SmsResetState

/** The reset options of a located account: a code by text message to its phone, or a reset e-mail. */
class OtpResetFragment : Fragment() {

    private var _binding: FragmentOtpResetOptionsBinding? = null
    private val binding get() = _binding!!

    /**
     * A new container is created whenever the factory runs, which happens only when this
     * fragment's store has no view model yet.
     */
    private val viewModel: OtpResetOptionsViewModel by viewModels { OtpResetOptionsContainer().otpResetOptionsViewModel }

    /**
     * Missing arguments become empty strings, so the texts show no value instead of failing.
     */
    private val phoneNumber: String get() = requireArguments().getString("phoneNumber").orEmpty()
    private val email: String get() = requireArguments().getString("email").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOtpResetOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCustomTitle(getString(R.string.text_otp_locate_account_title))
        // The loader starts hidden and is shown only while isLoading is true.
        binding.loaderLayout.root.visibility = View.GONE
        binding.textResetOptions.text = getString(R.string.text_otp_reset_options, email)
        binding.buttonResetByText.text = getString(R.string.text_otp_reset_by_text, phoneNumber)
        binding.buttonResetByEmail.setText(R.string.text_otp_reset_by_email)
        // The text-message reset is also requested with the e-mail. The phone number is only shown
        // here and passed on to the next screen.
        binding.buttonResetByText.setOnClickListener { viewModel.startSmsResetPassword(email) }
        binding.buttonResetByEmail.setOnClickListener { viewModel.startEmailResetPassword(email) }
        viewModel.isLoading.observe(viewLifecycleOwner, LiveDataFunctionObserver { loading ->
            binding.loaderLayout.root.visibility = if (loading == true) View.VISIBLE else View.GONE
        })
        // Null states are ignored. Only SuccessSmsReset navigates, and it passes the result's
        // deviceId and externalCustomerId along with the arguments.
        viewModel.smsResetState.observe(viewLifecycleOwner, LiveDataFunctionObserver { state ->
            when (state) {
                is SmsResetState.SuccessSmsReset -> findNavController().navigate(
                    OtpResetFragmentDirections.actionToSmsCode(phoneNumber, state.deviceId, email, state.externalCustomerId)
                )
                SmsResetState.ErrorSmsReset -> showError()
                null -> Unit
            }
        })
        // The e-mail path navigates with the address from the result, not with the argument.
        viewModel.navigationEvent.observe(viewLifecycleOwner, LiveDataFunctionObserver { result ->
            when (result) {
                is EmailResetResult.SuccessEmailReset ->
                    findNavController().navigate(OtpResetFragmentDirections.actionToCheckEmail(result.email))
                EmailResetResult.ErrorEmailReset -> showError()
                null -> Unit
            }
        })
    }

    /**
     * Shared by both failure cases, so the two channels show the same message.
     */
    private fun showError() {
        binding.dropdownErrorMessage.animateWithMessage(getString(R.string.generic_error))
    }

    /**
     * The binding is cleared before super so the view is not held after it is destroyed.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
