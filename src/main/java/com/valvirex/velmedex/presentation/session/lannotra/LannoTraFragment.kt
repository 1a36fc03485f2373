/*
 * The e-mail triage before a card application: the customer enters an e-mail, the e-mail lookup
 * tells whether an account holds it, and the screen goes on to sign in to that account or to
 * create one. Declares two file-private constants: an empty string and the password length cap.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.LannoTraFragmentBinding
import com.valvirex.velmedex.di.containers.profile.RegisterAccountContainer
import com.valvirex.velmedex.di.containers.profile.SignInContainer
import com.valvirex.velmedex.di.containers.session.LannoTraContainer
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.session.lannotra.LannoTraViewModel.LannoTraEvent
import com.valvirex.velmedex.presentation.session.lannotra.LannoTraViewModel.ScreenState
import com.valvirex.velmedex.presentation.session.lannotra.model.LannoTraFieldType
import com.valvirex.velmedex.presentation.session.profile.register.RegisterViewModel
import com.valvirex.velmedex.presentation.session.profile.register.RegisterViewModel.RegisterEvent
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel.SignInState
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import app.validation3.ValidationResult
import form.Field
import form.FieldType2 as FieldType

private const val EMPTY_STRING = ""

private const val MAX_LENGTH_PASSWORD = 24

/**
 * Shows one of three states (LannoTraViewModel.ScreenState): the e-mail form, the sign-in form for
 * a found account, or the create-account form. Once signed in or registered, or when the customer
 * skips signing in, the card application goes on (CardApplySharedViewModel.handlePreApply) and the
 * screen closes.
 */
class LannoTraFragment : Fragment() {

    private var _binding: LannoTraFragmentBinding? = null
    private val binding get() = _binding!!

    private val args: LannoTraFragmentArgs by NavArgsLazy(LannoTraFragmentArgs::class, FragmentArgumentsProvider(this))

    private val lannoTraContainer by lazy {
        LannoTraContainer(
            listOf(
                R.id.input_email, R.id.edit_text_password_sign_in, R.id.edit_text_first_name,
                R.id.edit_text_last_name, R.id.edit_text_password, R.id.edit_text_phone_number
            )
        )
    }

    private val viewModel: LannoTraViewModel by viewModels { lannoTraContainer.lannoTraViewModelFactory }

    private val signInViewModel: SignInNativeViewModel by viewModels {
        SignInContainer(listOf(R.id.input_email, R.id.edit_text_password_sign_in)).signInNativeViewModelFactory
    }

    private val registerViewModel: RegisterViewModel by viewModels {
        RegisterAccountContainer(listOf(R.id.edit_text_first_name, R.id.edit_text_last_name, R.id.edit_text_password)).registerViewModelFactory
    }

    private val cardApplySharedViewModel: CardApplySharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LannoTraFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.loaderLayout.root.visibility = View.GONE
        setUpEmailValidation()
        setUpSignIn()
        setUpRegister()
        binding.cardApplicationHeader.changeEmailText.setOnClickListener { changeEmail() }
        binding.startCardApplicationButton.setOnClickListener { continueCardApplication() }
        observeViewModels()
        render(viewModel.screenState)
    }

    private fun setUpEmailValidation() = with(binding.emailValidationContainer) {
        continueButton.isEnabled = false
        emailInput.doOnTextChanged { text, _, _, _ ->
            viewModel.onFieldChanged(R.id.input_email, FieldType.EMAIL, text, LannoTraFieldType.EMAIL_FIELD)
        }
        continueButton.setOnClickListener { viewModel.emailLookup(emailInput.text?.toString().orEmpty().trim()) }
    }

    private fun setUpSignIn() = with(binding.signInContainer) {
        signInAndApplyButton.isEnabled = false
        passwordSignInEditText.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH_PASSWORD))
        passwordSignInEditText.doOnTextChanged { text, _, _, _ ->
            viewModel.onFieldChanged(
                R.id.edit_text_password_sign_in, FieldType.MATCH_PASSWORD, text, LannoTraFieldType.PASSWORD_SIGN_IN_FIELD
            )
        }
        signInAndApplyButton.setOnClickListener {
            signInViewModel.onSignInClicked(
                Account(userEmail = viewModel.email, userPassword = passwordSignInEditText.text?.toString()),
                isBiometricEnabledByUser = false
            )
        }
        forgotPasswordText.setOnClickListener {
            findNavController().navigate(LannoTraDirections.actionLannoTraToRecoverPasswordDest(false, true))
        }
    }

    private fun setUpRegister() = with(binding.registerContainer) {
        registerButton.isEnabled = false
        editTextPassword.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH_PASSWORD))
        editTextFirstName.doOnTextChanged { text, _, _, _ ->
            viewModel.onFieldChanged(R.id.edit_text_first_name, FieldType.FIRST_NAME_REGISTER, text, LannoTraFieldType.FIRST_NAME_FIELD)
        }
        editTextLastName.doOnTextChanged { text, _, _, _ ->
            viewModel.onFieldChanged(R.id.edit_text_last_name, FieldType.LAST_NAME, text, LannoTraFieldType.LAST_NAME_FIELD)
        }
        editTextPassword.doOnTextChanged { text, _, _, _ ->
            viewModel.onFieldChanged(R.id.edit_text_password, FieldType.PASSWORD, text, LannoTraFieldType.PASSWORD_FIELD)
        }
        editTextPhoneNumber.doOnTextChanged { text, _, _, _ ->
            viewModel.onFieldChanged(R.id.edit_text_phone_number, FieldType.OPTIONAL_DAY_PHONE, text, LannoTraFieldType.PHONE_NUMBER_FIELD)
        }
        registerButton.setOnClickListener {
            registerViewModel.registerAccount(
                Account(
                    userName = editTextFirstName.text?.toString()?.trim(),
                    userLastName = editTextLastName.text?.toString()?.trim(),
                    userEmail = viewModel.email,
                    userPassword = editTextPassword.text?.toString(),
                    newAccount = true,
                    phoneNumber = editTextPhoneNumber.text?.toString()?.trim()
                )
            )
        }
    }

    private fun observeViewModels() {
        val fieldStateHandler = FieldStateHandler(this)
        viewModel.fieldState.observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver { fieldStateHandler(it) })
        val eventHandler = ViewModelEventHandler(this)
        viewModel.events.observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver { eventHandler(it) })
        val loaderHandler = LoaderVisibilityHandler(this)
        viewModel.loading.observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver { loaderHandler(it) })
        viewModel.emailValid.observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver {
            binding.emailValidationContainer.continueButton.isEnabled = it == true
        })
        viewModel.signInPasswordValid.observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver {
            binding.signInContainer.signInAndApplyButton.isEnabled = it == true
        })
        viewModel.formValid.observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver {
            binding.registerContainer.registerButton.isEnabled = it == true
        })
        viewModel.passwordRequirements.observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver {
            updatePasswordRule(it as ValidationResult)
        })

        val signInLoaderHandler = LoaderVisibilityHandlerAlt(this)
        signInViewModel.loadingFlow.observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver { signInLoaderHandler(it) })
        signInViewModel.errorMessageResFlow.observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver {
            handleLannoTraEvent(LannoTraEvent.ErrorRes(it as Int))
        })
        signInViewModel.navigationEventFlow.observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver {
            onSignInState(it as SignInState)
        })

        val registerLoaderHandler = LoaderVisibilityHandlerB(this)
        registerViewModel.getLoadingState().observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver { registerLoaderHandler(it) })
        registerViewModel.getEvents().observe(viewLifecycleOwner, LannoTraFragmentKtSamObserver {
            onRegisterEvent(it as RegisterEvent)
        })
    }

    // A password rule of the create-account form, checked as the password is typed
    internal fun updatePasswordRule(result: ValidationResult) = with(binding.registerContainer.passwordRules) {
        val image = when (result) {
            is ValidationResult.LengthResult -> imageCharRuleNumber
            is ValidationResult.NumberResult -> imageNumberRule
            is ValidationResult.LowerCaseResult -> imageLowerRule
            is ValidationResult.UpperCaseResult -> imageUpperRule
            is ValidationResult.SpecialResult -> imageSpecialRules
        }
        image.setImageResource(if (result.valid) R.drawable.ic_green_check else R.drawable.ic_close_grey)
    }

    internal fun handleLannoTraEvent(event: LannoTraEvent) {
        when (event) {
            is LannoTraEvent.AccountFound -> {
                viewModel.setLoading(false)
                viewModel.screenState = ScreenState.SIGN_IN
                render(ScreenState.SIGN_IN)
            }
            LannoTraEvent.AccountNotFound -> {
                viewModel.screenState = ScreenState.CREATE_ACCOUNT
                render(ScreenState.CREATE_ACCOUNT)
            }
            is LannoTraEvent.Error -> binding.dropDownMessage.animateWithMessage(event.message)
            is LannoTraEvent.ErrorRes -> binding.dropDownMessage.animateWithMessage(getString(event.res))
        }
    }

    internal fun updateFieldState(field: Field?) {
        field ?: return
        val layout: TextInputLayout = when (field.viewId) {
            R.id.input_email -> binding.emailValidationContainer.emailLayout
            R.id.edit_text_password_sign_in -> binding.signInContainer.passwordSignInLayout
            R.id.edit_text_first_name -> binding.registerContainer.textFieldFirstName
            R.id.edit_text_last_name -> binding.registerContainer.textFieldLastName
            R.id.edit_text_password -> binding.registerContainer.textFieldPassword
            R.id.edit_text_phone_number -> binding.registerContainer.textFieldPhoneNumber
            else -> return
        }
        val validation = field.validationResult
        layout.error = if (validation.isValid) null else validation.validationErrorMessage?.let(::getString)
    }

    internal fun showLoader(show: Boolean) {
        binding.loaderLayout.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onSignInState(state: SignInState) {
        when (state) {
            SignInState.Success, is SignInState.SignInBiometricPromptNeeded -> continueCardApplication()
            SignInState.PasswordResetRequired ->
                findNavController().navigate(LannoTraDirections.actionLannoTraToRecoverPasswordDest(true, true))
            SignInState.Idle -> Unit
            else -> handleLannoTraEvent(LannoTraEvent.ErrorRes(R.string.text_sign_in_general_default_error))
        }
    }

    private fun onRegisterEvent(event: RegisterEvent) {
        when (event) {
            RegisterEvent.ProceedToHome, is RegisterEvent.SignInBiometricPromptNeeded -> continueCardApplication()
            // An account holds the e-mail after all: sign in to it
            is RegisterEvent.EmailAlreadyAssociated -> handleLannoTraEvent(LannoTraEvent.AccountFound(viewModel.email))
            RegisterEvent.AccountLocked -> handleLannoTraEvent(LannoTraEvent.ErrorRes(R.string.text_sign_in_general_default_error))
            is RegisterEvent.AutomaticSignError -> handleLannoTraEvent(LannoTraEvent.ErrorRes(event.errorMessageId))
        }
    }

    private fun render(state: ScreenState) {
        val emailEntered = state != ScreenState.EMAIL_VALIDATION
        binding.emailValidationContainer.root.visibility = if (emailEntered) View.GONE else View.VISIBLE
        binding.cardApplicationHeader.root.visibility = if (emailEntered) View.VISIBLE else View.GONE
        binding.cardApplicationHeader.userEmailText.text = viewModel.email
        binding.signInContainer.root.visibility = if (state == ScreenState.SIGN_IN) View.VISIBLE else View.GONE
        binding.registerContainer.root.visibility = if (state == ScreenState.CREATE_ACCOUNT) View.VISIBLE else View.GONE
    }

    private fun changeEmail() {
        viewModel.resetAccountFound()
        viewModel.screenState = ScreenState.EMAIL_VALIDATION
        binding.signInContainer.passwordSignInEditText.setText(EMPTY_STRING)
        binding.registerContainer.editTextPassword.setText(EMPTY_STRING)
        render(ScreenState.EMAIL_VALIDATION)
    }

    /**
     * The card application goes on where the triage was opened from; it asks for no sign-in now.
     */
    private fun continueCardApplication() {
        val environmentManager = AppContainer.getInstance(requireContext()).environmentManager
        cardApplySharedViewModel.handlePreApply(environmentManager.getBarclaysEnvironment(), args.comingFromType)
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
