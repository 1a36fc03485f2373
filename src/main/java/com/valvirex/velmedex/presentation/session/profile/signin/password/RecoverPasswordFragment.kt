/*
 * Runs the legacy password-reset screen. Each change to the e-mail field goes to
 * RecoverPasswordViewModel for validation, and the button sends the trimmed e-mail to it. The
 * fragment then turns the view model's LiveData streams back into view changes: screen text, the
 * field error, form validity, loading, and one-off result events. Observers are attached with
 * viewLifecycleOwner in onViewCreated, so a view rebuilt after back navigation receives each
 * stream's latest value again. The view model is built once per fragment store, with the e-mail
 * field's view id as its only tracked field.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.recover.password.RecoverPasswordModelFactory
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentRecoverPasswordBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.session.profile.signin.password.RecoverPasswordViewModel.RecoverPasswordEvent
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.delegates.DialogControllerImpl
import form.Field as FieldError
import form.FieldType2
import html.PlainTextSpanner

/**
 * The legacy password reset: the customer's e-mail is sent to the password-reset service, and a
 * dialog confirms that the reset e-mail is on its way; its button goes back. The toolbar is the
 * fragment's own only where the host has none (showToolbar).
 */
class RecoverPasswordFragment : Fragment(), DialogController by DialogControllerImpl() {

    /**
     * _binding exists only between onCreateView and onDestroyView. Reading binding outside that
     * window throws, so code that may run after the view is gone must not use it.
     */
    private var _binding: FragmentRecoverPasswordBinding? = null
    private val binding get() = _binding!!

    /**
     * The arguments (showToolbar, isMustResetPassword) come from the bundle that
     * RecoverPasswordArgumentsProvider gives for this fragment. They are resolved lazily, on their
     * first read in onViewCreated.
     */
    private val args: RecoverPasswordFragmentArgs by NavArgsLazy(
        RecoverPasswordFragmentArgs::class,
        RecoverPasswordArgumentsProvider(this)
    )

    /**
     * viewModels scopes the instance to this fragment, so it survives configuration changes. The
     * initializer runs only when the store has no instance yet, and it runs on first access from
     * onViewCreated, when requireContext() has a context.
     */
    private val viewModel: RecoverPasswordViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The id list names the form's fields. The text listener in onViewCreated reports
                // changes under this same id, so the two must stay equal.
                RecoverPasswordViewModel(
                    UseCasesInjection.recoverPasswordUseCase,
                    SessionEventsAnalyticsImpl(FrameworkInjection.analyticsService),
                    RecoverPasswordModelFactory(requireContext().applicationContext, PlainTextSpanner()),
                    listOf(R.id.email_text_field_edit_text)
                )
            }
        }
    }

    /**
     * Read from the field at each use and trimmed, so surrounding spaces are never sent. It is
     * also used to hide errors while the field is empty and in the e-mail-sent message.
     */
    private val enteredEmail: String
        get() = binding.emailEditText.text?.toString().orEmpty().trim()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRecoverPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            // GONE also removes the toolbar's space when the host supplies its own toolbar.
            visibility = if (args.showToolbar) View.VISIBLE else View.GONE
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
            setCustomTitle(getString(R.string.text_recover_password_screen_title))
        }
        // This is the start state before any stream delivers: the loader is hidden and the button
        // stays off until isFormValid reports true.
        binding.loaderLayout.root.visibility = View.GONE
        binding.buttonRecoverPassword.isEnabled = false
        // Every change, deletions included, is reported as an EMAIL field. The results come back
        // on fieldStates and isFormValid.
        binding.emailEditText.doOnTextChanged { text, _, _, _ ->
            viewModel.onTextChanged(R.id.email_text_field_edit_text, FieldType2.EMAIL, text)
        }
        binding.buttonRecoverPassword.setOnClickListener { viewModel.recoverPassword(enteredEmail) }
        observeViewModel()
        // Passes the isMustResetPassword argument to the view model. Nothing else in this fragment
        // reads it.
        viewModel.updateMustResetPassword(args.isMustResetPassword)
    }

    private fun observeViewModel() {
        // A null model is skipped, so the title and description keep whatever text they already
        // show.
        viewModel.getModel().observe(viewLifecycleOwner, LiveDataFunctionObserver { model ->
            model ?: return@LiveDataFunctionObserver
            binding.textTitle.text = model.title
            binding.textDesc.text = model.description
        })
        viewModel.fieldStates.observe(viewLifecycleOwner, LiveDataFunctionObserver(::updateFieldState))
        // A null value counts as invalid, so the button turns on only for an explicit true.
        viewModel.isFormValid().observe(viewLifecycleOwner, LiveDataFunctionObserver { valid ->
            binding.buttonRecoverPassword.isEnabled = valid == true
        })
        viewModel.getLoadingState().observe(viewLifecycleOwner, LiveDataFunctionObserver { loading ->
            binding.loaderLayout.root.visibility = if (loading == true) View.VISIBLE else View.GONE
        })
        // NavigateEvent opens the e-mail-sent dialog. Both error events only show a dropdown
        // message, so the field keeps its text for another try. A null event does nothing.
        viewModel.getEvents().observe(viewLifecycleOwner, LiveDataFunctionObserver { event ->
            when (event) {
                RecoverPasswordEvent.NavigateEvent -> showEmailSent()
                RecoverPasswordEvent.AccessDeniedErrorEvent ->
                    binding.dropdownMessage.animateWithMessage(getString(R.string.text_recover_password_access_denied_error))
                RecoverPasswordEvent.ErrorEvent ->
                    binding.dropdownMessage.animateWithMessage(getString(R.string.generic_error))
                null -> Unit
            }
        })
    }

    /**
     * A null field or validation result leaves the current error unchanged. A valid result, or an
     * empty field, clears the error, so clearing the box never shows an invalid-e-mail message. An
     * invalid result shows its message resource, or clears the error when that resource is null.
     */
    private fun updateFieldState(field: FieldError?) {
        val validation = field?.validationResult ?: return
        binding.textFieldEmail.error =
            if (validation.isValid || enteredEmail.isEmpty()) null
            else validation.validationErrorMessage?.let(::getString)
    }

    /**
     * The dialog message is filled with the field's trimmed text at the moment the dialog opens.
     * Its OK action pops this screen off the back stack.
     */
    private fun showEmailSent() {
        showInformationDialog(
            findNavController(),
            DialogModel(
                titleResource = R.string.text_recover_password_email_sent_title,
                mainMessageString = getString(R.string.text_recover_password_email_sent_message, enteredEmail),
                positiveButtonTextResource = R.string.text_ok
            ),
            viewLifecycleOwner,
            onPositiveAction = { findNavController().popBackStack() }
        )
    }

    override fun onDestroyView() {
        // The binding is dropped before super so the destroyed view hierarchy is not kept alive
        // while the fragment lives on the back stack.
        _binding = null
        super.onDestroyView()
    }
}
