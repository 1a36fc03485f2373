/*
 * Tells the customer where the reset mail went and offers three actions: open a mail app, call for
 * help, or send the mail again. The address comes from the "email" argument. Help goes through
 * OtpCheckEmailViewModel, whose openDialer number starts the dialer. Its resendEmailEvent makes
 * OtpResetOptionsViewModel send the reset mail to the same address. That request's result on
 * navigationEvent is shown only as a dropdown message; this screen never navigates on it.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentOtpCheckEmailBinding
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.velmedex.di.containers.profile.otp.OtpCheckEmailContainer

/**
 * The reset link is on its way to the e-mail: the customer can open the mail app, or call
 * customer service for help.
 */
class OtpCheckEmailFragment : Fragment() {

    private var _binding: FragmentOtpCheckEmailBinding? = null
    private val binding get() = _binding!!

    /**
     * Built lazily, on first use inside the viewModels factory lambdas, so both view models get
     * their factories from the same container.
     */
    private val container by lazy { OtpCheckEmailContainer() }

    private val viewModel: OtpCheckEmailViewModel by viewModels { container.otpCheckEmailViewModelFactory }

    // Sends the reset e-mail again, as the reset options did the first time
    private val resetOptionsViewModel: OtpResetOptionsViewModel by viewModels { container.otpResetOptionsViewModel }

    /**
     * A missing argument becomes an empty string, so the texts show no address instead of failing.
     */
    private val email: String get() = requireArguments().getString("email").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOtpCheckEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCustomTitle(getString(R.string.text_otp_check_email_title))
        binding.textDescription.text = getString(R.string.text_otp_check_email_description, email)
        binding.btnOpenEmail.setText(R.string.text_otp_open_email)
        binding.textNeedHelp.setText(R.string.text_otp_need_help)
        binding.textResendEmail.setText(R.string.text_otp_resend_email)
        binding.btnOpenEmail.setOnClickListener {
            viewModel.sendAnalyticsOpenEmail()
            startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL))
        }
        binding.textNeedHelp.setOnClickListener { viewModel.getPhoneNumber() }
        // The resend link's click handler is OtpCheckEmailFragmentActionLambda, which receives
        // this fragment.
        binding.textResendEmail.debounceClick(OtpCheckEmailFragmentActionLambda(this))
        viewModel.openDialer.observe(viewLifecycleOwner, LiveDataFunctionObserver(::openDialerWithPhoneNumber))
        // The event's value is ignored. Each emission resends to the address from the arguments,
        // not to one carried by the event.
        viewModel.resendEmailEvent.observe(viewLifecycleOwner, LiveDataFunctionObserver { resetOptionsViewModel.startEmailResetPassword(email) })
        resetOptionsViewModel.navigationEvent.observe(viewLifecycleOwner, LiveDataFunctionObserver { result ->
            when (result) {
                is EmailResetResult.SuccessEmailReset ->
                    binding.dropdownMessage.animateWithMessage(getString(R.string.text_otp_email_resent, result.email))
                // A success shows the address from the result in its message. An error shows the
                // generic message, and null does nothing.
                EmailResetResult.ErrorEmailReset -> binding.dropdownMessage.animateWithMessage(getString(R.string.generic_error))
                null -> Unit
            }
        })
    }

    /**
     * ACTION_DIAL only puts the number into the dialer and does not place the call. For example, a
     * number 5551234 becomes the URI tel:5551234.
     */
    internal fun openDialerWithPhoneNumber(phoneNumber: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    companion object {
        /**
         * Gives code in this module access to the private viewModel of a given fragment.
         */
        internal fun getViewModel(fragment: OtpCheckEmailFragment) = fragment.viewModel
    }

    /**
     * The binding is cleared before super so the view is not held after it is destroyed.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
