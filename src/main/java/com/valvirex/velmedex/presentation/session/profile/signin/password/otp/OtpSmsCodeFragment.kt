/*
 * Checks the one-time code sent to the phone. Each change goes to OtpSmsCodeViewModel as an
 * SMS_CODE field, and codeValidity enables submit. Submit sends the trimmed code with the deviceId
 * argument. A Success result carries the OTP session, which goes with externalCustomerId and email
 * to the new-password screen. When the hosting activity implements SmsCodeBroadcastReceiver, SMS
 * retrieval starts, and a code arriving on the activity-scoped onOtpRetrievedFromSms fills the
 * field. A link switches to the e-mail reset for the same address.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentOtpSmsCodeBinding
import com.valvirex.velmedex.di.containers.profile.otp.OtpSmsCodeContainer
import com.valvirex.velmedex.presentation.session.profile.signin.SessionActivitySharedViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpSmsCodeViewModel.ValidationResult
import com.valvirex.velmedex.presentation.utils.broadcastreceivers.SmsCodeBroadcastReceiver
import form.FieldType2

/** The code sent by text message is entered (or read from it by the session screen's SMS retriever) and checked; a valid one opens the new-password step. */
class OtpSmsCodeFragment : Fragment() {

    private var _binding: FragmentOtpSmsCodeBinding? = null
    private val binding get() = _binding!!

    /**
     * The id list names the form's one field. The text listener reports changes under this same
     * id.
     */
    private val container by lazy { OtpSmsCodeContainer(listOf(R.id.text_input_edit_text_code)) }

    private val viewModel: OtpSmsCodeViewModel by viewModels { container.otpSmsCodeViewModelFactory }

    /**
     * activityViewModels shares this instance with the activity and its other fragments, instead
     * of scoping it to this screen.
     */
    private val sessionViewModel: SessionActivitySharedViewModel by activityViewModels { container.sessionActivitySharedViewModel }

    private fun arg(name: String): String = requireArguments().getString(name).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOtpSmsCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCustomTitle(getString(R.string.text_otp_locate_account_title))
        binding.loaderLayout.root.visibility = View.GONE
        binding.textDescription.text = getString(R.string.text_otp_sms_code_description, arg("phone"))
        binding.buttonSubmit.setButtonEnabled(false)
        binding.textInputEditTextCode.doOnTextChanged { text, _, _, _ ->
            viewModel.onFieldChanged(R.id.text_input_edit_text_code, FieldType2.SMS_CODE, text)
        }
        binding.buttonSubmit.setOnClickListener {
            // The code is read and trimmed at click time, so it includes a code that was filled in
            // from an SMS.
            viewModel.validateOtp(arg("deviceId"), binding.textInputEditTextCode.text?.toString().orEmpty().trim())
        }
        binding.textSendMail.setOnClickListener {
            // Goes to the check-email screen with the email argument, without requesting a new
            // mail here.
            findNavController().navigate(OtpSmsCodeDestFragmentDirections.toOtpCheckEmailDest(arg("email")))
        }
        (activity as? SmsCodeBroadcastReceiver)?.run { this@OtpSmsCodeFragment.startSmsRetriever() }
        // The observer wraps SmsCodeCallbackReference created with this fragment.
        sessionViewModel.onOtpRetrievedFromSms.observe(viewLifecycleOwner, LiveDataFunctionObserver(SmsCodeCallbackReference(this)))
        viewModel.codeValidity.observe(viewLifecycleOwner, LiveDataFunctionObserver { valid ->
            binding.buttonSubmit.setButtonEnabled(valid == true)
        })
        viewModel.validationResult.observe(viewLifecycleOwner, LiveDataFunctionObserver { result ->
            binding.buttonSubmit.showFinished()
            when (result) {
                is ValidationResult.Success -> findNavController().navigate(
                    OtpSmsCodeDestFragmentDirections.toOtpResetNewPasswordDest(result.otpSession, arg("externalCustomerId"), arg("email"))
                )
                // Any failure shows the invalid-code message and keeps the entered text for
                // correction.
                ValidationResult.Failure ->
                    binding.dropdownErrorMessage.animateWithMessage(getString(R.string.text_otp_sms_code_invalid))
                null -> Unit
            }
        })
    }

    /** The code that the SMS retriever read from the text message fills the field. */
    internal fun handleSmsCodeCallback(code: String) {
        // setText fires the text listener, so a filled-in code is validated and can enable submit
        // without typing.
        binding.textInputEditTextCode.setText(code)
    }

    /**
     * The binding is cleared before super so the view is not held after it is destroyed.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
