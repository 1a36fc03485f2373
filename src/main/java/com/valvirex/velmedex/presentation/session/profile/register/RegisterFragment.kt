/*
 * Declares private constants: a password length cap of 24, two biometric enrollment flags and zero
 * padding.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentRegisterBinding
import com.valvirex.velmedex.di.containers.profile.RegisterAccountContainer
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.velmedex.presentation.session.profile.register.RegisterViewModel.RegisterEvent
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.delegates.DialogControllerImpl
import form.Field as FieldError
import form.FieldType2 as FieldType

private const val MAX_LENGTH_PASSWORD = 24
private const val BIOMETRICS_NOT_ENROLLED = false
private const val BIOMETRICS_ENROLLED = true

private const val NO_PADDING = 0

private const val SIGN_IN_TAB = 0

/**
 * The create-account tab of the session screen. The form is validated as it is typed
 * (RegisterViewModel); the account is created, the new customer signed in and the session
 * activity ends with CREATE_ACCOUNT_SUCCESS as its result. An e-mail that an account already holds
 * leads to the sign-in tab.
 */
class RegisterFragment : Fragment(), DialogController by DialogControllerImpl() {

    private var _binding: FragmentRegisterBinding? = null
    private val binding get() = _binding!!

    private val registerContainer by lazy {
        RegisterAccountContainer(
            listOf(R.id.edit_text_first_name, R.id.edit_text_last_name, R.id.edit_text_email, R.id.edit_text_password)
        )
    }

    internal val viewModel: RegisterViewModel by viewModels { registerContainer.registerViewModelFactory }

    /** The account the form describes, as the create call takes it. */
    internal val registrationInput: Account
        get() = Account(
            userName = binding.editTextFirstName.text?.toString()?.trim(),
            userLastName = binding.editTextLastName.text?.toString()?.trim(),
            userEmail = binding.editTextEmail.text?.toString()?.trim(),
            userPassword = binding.editTextPassword.text?.toString(),
            newAccount = true,
            phoneNumber = binding.editTextPhoneNumber.text?.toString()?.trim()
        )

    // In the order of RegisterViewModel's password rules: length, number, lower case, upper case, special
    private val passwordRuleImages: List<ImageView>
        get() = with(binding.passwordRules) {
            listOf(imageCharRuleNumber, imageNumberRule, imageLowerRule, imageUpperRule, imageSpecialRules)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.registerButton.isEnabled = false
        binding.editTextPassword.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH_PASSWORD))
        binding.editTextFirstName.doOnTextChanged { text, _, _, _ ->
            viewModel.updateField(R.id.edit_text_first_name, FieldType.FIRST_NAME_REGISTER, text)
        }
        binding.editTextLastName.doOnTextChanged { text, _, _, _ ->
            viewModel.updateField(R.id.edit_text_last_name, FieldType.LAST_NAME, text)
        }
        binding.editTextEmail.doOnTextChanged { text, _, _, _ ->
            viewModel.updateField(R.id.edit_text_email, FieldType.EMAIL, text)
        }
        binding.editTextPassword.doOnTextChanged { text, _, _, _ ->
            viewModel.updatePasswordRules(passwordRuleImages, R.id.edit_text_password, FieldType.PASSWORD, text.toString())
        }
        binding.editTextPhoneNumber.doOnTextChanged { text, _, _, _ ->
            viewModel.updateOptionalField(R.id.edit_text_phone_number, FieldType.OPTIONAL_DAY_PHONE, text)
        }
        binding.editTextPassword.setOnEditorActionListener(EditorActionListener(binding.registerButton, this))
        binding.registerButton.setOnClickListener { viewModel.registerAccount(registrationInput) }
        observeViewModel()
        viewModel.prefillByAccount()
    }

    private fun observeViewModel() {
        viewModel.getFieldStates().observe(viewLifecycleOwner, FunctionObserver(::updateFieldState))
        viewModel.getFormValidity().observe(viewLifecycleOwner, FunctionObserver { valid ->
            binding.registerButton.isEnabled = valid == true
        })
        viewModel.getImageViewStates().observe(viewLifecycleOwner, FunctionObserver { states ->
            states?.forEach { (image, valid) -> updatePasswordRuleImage(image, valid) }
        })
        viewModel.getAccountState().observe(viewLifecycleOwner, FunctionObserver { account ->
            account?.let(::prefillUserData)
        })
        viewModel.getLoadingState().observe(viewLifecycleOwner, FunctionObserver { loading ->
            (parentFragment as? SessionFragment)?.binding?.loaderLayout?.root?.visibility =
                if (loading == true) View.VISIBLE else View.GONE
        })
        viewModel.getEvents().observe(viewLifecycleOwner, FunctionObserver { event -> event?.let(::onRegisterEvent) })
        viewModel.onDataError.observe(viewLifecycleOwner, FunctionObserver { showError(R.string.text_generic_error) })
    }

    private fun updateFieldState(field: FieldError?) {
        field ?: return
        val layout: TextInputLayout = when (field.viewId) {
            R.id.edit_text_first_name -> binding.textFieldFirstName
            R.id.edit_text_last_name -> binding.textFieldLastName
            R.id.edit_text_email -> binding.accountRegisterTextFieldEmail
            R.id.edit_text_password -> binding.textFieldPassword
            R.id.edit_text_phone_number -> binding.textFieldPhoneNumber
            else -> return
        }
        val validation = field.validationResult
        layout.error = if (validation.isValid) null else validation.validationErrorMessage?.let(::getString)
    }

    internal fun updatePasswordRuleImage(image: ImageView, valid: Boolean) {
        image.setImageResource(if (valid) R.drawable.ic_green_check else R.drawable.ic_close_grey)
    }

    /** A customer the app knows finds their name and e-mail filled in. */
    internal fun prefillUserData(account: Account) {
        if (binding.editTextEmail.text.isNullOrEmpty()) {
            binding.editTextFirstName.setText(account.userName)
            binding.editTextLastName.setText(account.userLastName)
            binding.editTextEmail.setText(account.userEmail)
        }
    }

    private fun onRegisterEvent(event: RegisterEvent) {
        when (event) {
            // Biometrics are offered by the password sheet, which is not in this flow yet
            RegisterEvent.ProceedToHome, is RegisterEvent.SignInBiometricPromptNeeded -> finishRegistered()
            is RegisterEvent.EmailAlreadyAssociated -> showInformationDialog(
                findNavController(),
                EmailAlreadyAssociatedDialogFactory(),
                viewLifecycleOwner,
                onPositiveAction = { (parentFragment as? SessionFragment)?.binding?.sessionViewPager?.currentItem = SIGN_IN_TAB }
            )
            RegisterEvent.AccountLocked -> showError(R.string.text_sign_in_general_default_error)
            is RegisterEvent.AutomaticSignError -> showError(event.errorMessageId)
        }
    }

    private fun showError(message: Int) {
        showInformationDialog(
            findNavController(),
            DialogModel(mainMessageResource = message, positiveButtonTextResource = R.string.text_ok),
            viewLifecycleOwner
        )
    }

    private fun finishRegistered() {
        val activity = requireActivity()
        activity.intent.putExtra("SIGN_IN_RESULT", true)
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("CREATE_ACCOUNT_RESULT_ARG", "CREATE_ACCOUNT_SUCCESS")
        )
        activity.finish()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
