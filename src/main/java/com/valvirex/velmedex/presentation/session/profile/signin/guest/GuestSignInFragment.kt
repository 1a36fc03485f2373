/*
 * Declares a file-private Long constant, KEYBOARD_DELAY, set to 500.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentGuestSignInBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrl
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.session.profile.signin.SignInViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.delegate.model.SignInError
import com.valvirex.common.utils.validations.models.Field
import com.valvirex.common.utils.validations.models.FieldType

private const val KEYBOARD_DELAY: Long = 500

/**
 * The guest sign-in tab of the session screen (SessionType.GUEST_SIGN_IN): the e-mail is validated
 * as it is typed (GuestSignInViewModel) and "continue as guest" signs it in through the hidden web
 * view (GuestSignInControllerImpl), as the checkout preview does; signed in, the session screen
 * returns the guest's result to its caller.
 */
@Suppress("DEPRECATION")
class GuestSignInFragment : Fragment(), GuestSignInController by GuestSignInControllerImpl() {

    private var _binding: FragmentGuestSignInBinding? = null
    private val binding get() = _binding!!

    internal val viewModel: GuestSignInViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GuestSignInViewModel(
                BaseInjection.appContainer.signedInStatusUseCase,
                SessionEventsAnalyticsImpl(FrameworkInjection.analyticsService),
                listOf(R.id.email_text_field_edit_text)
            ) as T
        }
    }

    private val bagContainer by lazy { BagContainer() }

    private val signInViewModel: SignInViewModel by viewModels { bagContainer.signInViewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGuestSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonGuestSignIn.isEnabled = false
        binding.loaderLayout.root.visibility = View.GONE
        binding.emailTextFieldEditText.doOnTextChanged { text, _, _, _ ->
            viewModel.onTextChanged(R.id.email_text_field_edit_text, FieldType.EMAIL, text)
        }
        binding.buttonGuestSignIn.setOnClickListener {
            viewModel.loginAsGuest(binding.emailTextFieldEditText.text?.toString()?.trim().orEmpty())
        }
        viewModel.onFieldCreated.observe(viewLifecycleOwner, FunctionObserver { onFieldCreated(it as? Field) })
        viewModel.onFieldValidationState.observe(viewLifecycleOwner, FunctionObserver { valid ->
            binding.buttonGuestSignIn.isEnabled = valid == true
        })
        viewModel.onDisplayLoader.observe(viewLifecycleOwner, FunctionObserver { show ->
            LoaderVisibilityFunction(this)(show == true)
        })
        initGuestSignInController(requireContext(), signInViewModel, bagContainer.environmentManager)
        viewModel.onHiddenWebViewGuestSignIn.observe(viewLifecycleOwner, FunctionObserver { email ->
            submitCredentialsToWebView(email as String)
        })
        signInViewModel.onLoadSignIn.observe(viewLifecycleOwner, FunctionObserver { LoadUrlFunction(this)(it as SignInUrl) })
        signInViewModel.onDisplayLoader.observe(viewLifecycleOwner, FunctionObserver { show ->
            LoaderVisibilityFunction(this)(show == true)
        })
        signInViewModel.onSignInError.observe(viewLifecycleOwner, FunctionObserver { SignInErrorFunction(this)(it as SignInError) })
        signInViewModel.onSignInCompleted.observe(viewLifecycleOwner, FunctionObserver { completed ->
            if (completed == true) finishSignedIn()
        })
    }

    /**
     * The page is loaded again for another try, as the checkout preview does; any error but a
     * timeout is shown.
     */
    fun onSignInError(error: SignInError) {
        signInViewModel.onLoadSignIn.value?.let(::onLoadUrl)
        if (error !is SignInError.ManualTimeout) {
            (activity as? SessionActivity)?.displayDropDownMessage(getString(R.string.generic_error), null)
        }
    }

    private fun finishSignedIn() {
        val activity = requireActivity()
        activity.intent.putExtra("SIGN_IN_RESULT", true)
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("GUEST_SIGN_IN_RESULT_ARG", "GUEST_SIGN_IN_SUCCESS")
        )
        activity.finish()
    }

    private fun onFieldCreated(field: Field?) {
        val validation = field?.validationResult ?: return
        binding.emailTextFieldLayout.error =
            if (validation.isValid) null else validation.validationErrorMessage?.let(::getString)
    }

    fun onDisplayLoader(show: Boolean) {
        binding.loaderLayout.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
