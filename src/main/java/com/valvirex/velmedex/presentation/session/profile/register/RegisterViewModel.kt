package com.valvirex.velmedex.presentation.session.profile.register

import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.domain.home.profile.account.model.RegistrationAccount
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.session.register.RegisterAccountUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.common.utils.domain.Error as AuthError
import app.result.Failure
import app.result.Success
import app.validation.FormValidator
import form.Field as FieldError
import form.FieldType2 as FieldType
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.common.utils.secure.impl.EncryptionHelper
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import app.ui.common.SingleLiveEvent
import app.ext.formatPhoneNumber
import com.valvirex.common.utils.extensions.safeSetValue as publish
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * ViewModel that manages the registration process, including form validation and handling registration events.
 *
 * @property accountUseCase The use case for handling account-related operations.
 * @property registerAccountUseCase The use case for handling account registration.
 * @property encryptionHelper The helper for handling encryption operations.
 * @property authenticationServiceManager The authentication service manager.
 * @property valueCenterFlagUseCase The use case for handling value center flags.
 * @property profileFeatureFlagsHelper The helper for managing profile feature flags.
 * @param fieldsIds The list of field IDs to be validated.
 */
class RegisterViewModel(
    private val accountUseCase: AccountUseCase,
    private val registerAccountUseCase: RegisterAccountUseCase,
    private val encryptionHelper: EncryptionHelper,
    private val authenticationServiceManager: AuthenticationServiceManager,
    private val valueCenterFlagUseCase: ValueCenterFlagUseCase,
    private val personalizationService: PersonalizationService,
    private val newRelicClient: NewRelicClient,
    private val uuid: UniqueIdentifierProvider,
    fieldsIds: List<Int>,
    // The container passes no flag helper; the app's one is used
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags,
): ViewModel(), FormValidator, ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Every field id starts as not valid. The map is mutable underneath, though exposed as a
     * read-only Map.
     */
    override val fieldValidity: MutableMap<Int, Boolean> = fieldsIds.associateWith { false }.toMutableMap()

    private val fieldsState: MutableLiveData<FieldError> = MutableLiveData()
    private var loadingState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val registerState: SingleLiveEvent<RegisterEvent> = SingleLiveEvent()
    private val successEvent: MutableLiveData<Unit> = MutableLiveData()
    private val formValidityState: MutableLiveData<Boolean> = MutableLiveData()
    private val imageViewValidityState: MutableLiveData<Map<ImageView, Boolean>> = MutableLiveData()

    private val accountState: MutableLiveData<Account> = MutableLiveData()
    private val customerId: MutableLiveData<String> = MutableLiveData()
    private val validFields: MutableList<FieldType> = mutableListOf()
    private val requiredFields: MutableList<FieldType> = mutableListOf(
        FieldType.FIRST_NAME_REGISTER,
        FieldType.LAST_NAME,
        FieldType.EMAIL,
        FieldType.PASSWORD,
    )

    /**
     * Represents the different states of the registration process.
     */
    sealed class RegisterEvent {
        /**
         * Indicates that registration is complete and the user should proceed to the home screen.
         */
        object ProceedToHome : RegisterEvent()
        /**
         * Indicates that the account associated with the provided email already exists.
         *
         * @property account The account that was found to be already associated with the email.
         */
        data class EmailAlreadyAssociated(val account: Account) : RegisterEvent()
        /**
         * Indicates that the account has been locked.
         */
        object AccountLocked: RegisterEvent()
        /**
         * Indicates that a biometric authentication prompt is needed for sign-in.
         *
         * @property password The password associated with the account.
         */
        data class SignInBiometricPromptNeeded(val password: String): RegisterEvent()
        /**
         * Indicates that an automatic sign-in error occurred.
         *
         * @property errorMessageId The resource ID of the error message.
         */
        data class AutomaticSignError(val errorMessageId: Int) : RegisterEvent()
    }

    /**
     * Retrieves the field states.
     *
     * @return The field states.
     */
    fun getFieldStates(): LiveData<FieldError> = fieldsState

    /**
     * Retrieves the loading state.
     *
     * @return The loading state.
     */
    fun getLoadingState(): LiveData<Boolean> = loadingState

    /**
     * Retrieves the form validity state.
     *
     * @return The form validity state.
     */
    fun getFormValidity() = formValidityState

    /**
     * Retrieves the account state.
     *
     * @return The account state.
     */
    fun getAccountState() = accountState

    /**
     * Retrieves the register events.
     *
     * @return The register events.
     */
    fun getEvents(): LiveData<RegisterEvent> = registerState

    /**
     * Retrieves the success event.
     *
     * @return The success event.
     */
    fun getSuccessEvent() = successEvent

    /**
     * Retrieves the customer ID.
     *
     * @return The customer ID.
     */
    fun getCustomerId(): LiveData<String> = customerId

    /**
     * Retrieves the image view states.
     *
     * @return The image view states.
     */
    fun getImageViewStates() = imageViewValidityState

    /**
     * Lista de reglas de validación para la contraseña.
     *
     * @return Lista de reglas de validación.
     */
    private fun buildPasswordRules(): List<(String) -> Boolean> {
        // This order decides which image view shows which rule in updatePasswordRules.
        return listOf(
            ::hasValidLength,
            ::containsDigit,
            ::containsLowercase,
            ::containsUppercase,
            ::validateContainsSpecialAndNotForbiddenCharacters
        )
    }

    /**
     * Validates that the text contains a special character and no forbidden character.
     */
    private fun validateContainsSpecialAndNotForbiddenCharacters(text: String): Boolean {
        // A password fails this rule if it has no special character, and also if it contains a
        // forbidden one.
        return containsSpecialCharacter(text) && hasAllowedCharacters(text)
    }

    /**
     * Updates the password rules and mark rules for the given field ID.
     *
     * @param imageViewRules The image views showing the state of each password rule.
     * @param fieldId The ID of the field.
     * @param fieldType The type of the field.
     * @param text The current value of the text field.
     */
    fun updatePasswordRules(imageViewRules: List<ImageView>, fieldId: Int, fieldType: FieldType, text: String) {
        // Main.immediate runs the block at once when the caller is already on the main thread, and
        // LiveData.value may only be set there.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            val imageViewRulesStates = mutableMapOf<ImageView, Boolean>()
            val passwordRules = buildPasswordRules()
            // Rules and image views are paired by position, so the rule order in
            // buildPasswordRules must match the order of the views. Extra views or rules are
            // skipped: with 4 views and 5 rules, the last rule is never shown.
            for (i in 0 until minOf(imageViewRules.size, passwordRules.size)) {
                val rule = passwordRules[i]
                val state = rule(text)
                imageViewRulesStates[imageViewRules[i]] = state
            }
            // Field state and form validity are emitted before the rule icons are updated.
            updateField(fieldId, fieldType, text)

            imageViewValidityState.value = imageViewRulesStates
        }
    }

    /**
     * Updates the field state when the user types in a new value with a certain field id
     *
     * @param viewId The ID of the field to be updated.
     * @param fieldType The type of field to be validated and updated.
     * @param text The text to be validated for the specified field.
     */
    fun updateField(viewId: Int, fieldType: FieldType, text: CharSequence?) {
        val fieldResult = validateField(text?.toString(), fieldType, viewId)
        fieldsState.value = FieldError(fieldType, viewId, fieldResult)

        // Each type is held at most once, so one remove call is enough to drop it when the value
        // turns invalid.
        if (fieldResult.isValid && !validFields.contains(fieldType)) {
            validFields.add(fieldType)
        } else if (!fieldResult.isValid && validFields.contains(fieldType)) {
            validFields.remove(fieldType)
        }

        // The form is valid only when every required type has passed. An empty requiredFields list
        // would count as valid.
        formValidityState.value = validFields.containsAll(requiredFields)
    }

    /**
     * Updates the field state when the user types in a new value with a certain field id for an optional field like phone
     *
     * @param viewId The ID of the field to be updated.
     * @param fieldType The type of field to be validated and updated.
     * @param text The text to be validated for the specified field.
     */
    fun updateOptionalField(viewId: Int, fieldType: FieldType, text: CharSequence?) {
        val fieldResult = validateField(text?.toString(), fieldType, viewId)
        fieldsState.value = FieldError(fieldType, viewId, fieldResult)

        if (!requiredFields.contains(FieldType.OPTIONAL_DAY_PHONE))
            requiredFields.add(fieldType)
        if (fieldResult.isValid)
            // A valid optional value is taken out of requiredFields, so it no longer blocks form
            // validity.
            requiredFields.remove(fieldType)

        formValidityState.value = validFields.containsAll(requiredFields)
    }

    /**
     * Starts the registration process for the given account.
     *
     * @param account The account to be registered.
     */
    fun registerAccount(account: Account) {
        viewModelScope.launch {
            val phoneNumber = account.phoneNumber
            // A null or empty phone is sent as null, and any other value is formatted first. This
            // changes the caller's Account object.
            account.phoneNumber = if (!phoneNumber.isNullOrEmpty()) {
                account.phoneNumber?.let { it.formatPhoneNumber() }
            } else null
            registerAccountUseCase.registerNewAccount(RegistrationAccount(account.userName, account.userLastName, account))
                .onStart { loadingState.value = true }
                .collect { result ->
                    when (result) {
                        is Success -> handleSuccessfulRegistration(result.value, account.userPassword)
                        is Failure -> {
                            when (val error = result.reason) {
                                is AuthError.EmailAlreadyAssociated -> {
                                    // The flag is cleared before publishing so the receiver sees
                                    // the account as existing.
                                    account.newAccount = false
                                    registerState.publish(RegisterEvent.EmailAlreadyAssociated(account))
                                }
                                is AuthError.Unknown -> {
                                    // A 403 is reported as a locked account. Any other error gets
                                    // a retry action that calls registerAccount again with the
                                    // same, already changed account.
                                    if (error.responseCode == 403) registerState.publish(RegisterEvent.AccountLocked)
                                    else postError(error) { registerAccount(account) }
                                }
                                else -> postError(error) { registerAccount(account) }
                            }
                            // Loading is cleared here only on failure. On success the sign-in flow
                            // owns the loading state.
                            loadingState.publish(false)
                        }
                    }
                }
        }
    }

    /**
     * Handles the successful registration of an account.
     * Automatically signs in the user with the provided account credentials to obtain an access token.
     *
     * @param account The newly registered account.
     * @param password The password associated with the account.
     */
    private suspend fun handleSuccessfulRegistration(account: Account, password: String?) {
        val email = account.userEmail
        // Without both email and password, automatic sign-in is skipped and only the generic error
        // is shown.
        if (email != null && password != null) {
            // Every Success emission from this flow starts a new access-token request for the same
            // credentials.
            authenticationServiceManager.isReadyToSignIn(emptyMap())
                .onStart { loadingState.publish(true) }
                .collect { tokens ->
                    if (tokens is Success) {
                        getAccessTokenForRegisteredUser(account, email, password)
                    } else if (tokens is Failure) {
                        loadingState.publish(false)
                        showGenericError()
                    }
                }
        } else {
            showGenericError()
        }
    }

    /**
     * Gets the access token for the registered user.
     *
     * @param account The account to be used.
     * @param email The email associated with the account.
     * @param password The password associated with the account.
     */
    private suspend fun getAccessTokenForRegisteredUser(account: Account, email: String, password: String) {
        authenticationServiceManager.getAccessToken(email, password, emptyMap())
            .onStart { loadingState.publish(true) }
            .catch {
                loadingState.publish(false)
                showGenericError()
            }
            .collect { result ->
                when (result) {
                    is Success -> {
                        // The status is set before login so the stored account is already marked
                        // as authenticated.
                        account.userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus
                        accountUseCase.createAccount(account)
                        valueCenterFlagUseCase.markApiNeedsToBeCalled()
                        // The customer id is published before the navigation event, so observers
                        // have it when the event arrives.
                        customerId.publish(account.externalCustomerId.orEmpty())

                        // The password goes with the biometric event so the prompt can store it.
                        // Otherwise the user goes straight home.
                        registerState.publish(
                            if(profileFeatureFlagsHelper.isBiometricAuthenticationEnabled())
                                RegisterEvent.SignInBiometricPromptNeeded(password)
                            else RegisterEvent.ProceedToHome
                        )
                    }

                    is Failure -> {
                        loadingState.publish(false)
                        when (val error = result.reason) {
                            is AuthError.Unknown -> {
                                // As during registration, 403 means the account is locked.
                                if(error.responseCode == 403) registerState.publish(RegisterEvent.AccountLocked)
                                else showGenericError()
                            }
                            else -> showGenericError()
                        }
                    }
                }
            }
    }

    /**
     * Shows a generic error message.
     */
    private fun showGenericError() {
        // This holds a string resource id, and the observer turns it into text.
        registerState.publish(RegisterEvent.AutomaticSignError(R.string.text_generic_error))
    }

    /**
     * Pre-fills the account data.
     */
    fun prefillByAccount() {
        viewModelScope.launch {
            val account = accountUseCase.getAccountInfo()
            // When no account is stored, nothing is published and accountState keeps its previous
            // value.
            if (account != null) {
                accountState.publish(account)
            }
        }
    }
}
