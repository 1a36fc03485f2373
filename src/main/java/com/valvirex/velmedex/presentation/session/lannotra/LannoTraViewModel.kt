/*
 * Runs an email lookup and then validates the sign-in or registration fields that follow it.
 * emailLookup collects the use case flow in viewModelScope and turns each result into an event:
 * AccountFound on success, otherwise AccountNotFound or Error. onFieldChanged validates each edit
 * through FormValidator, publishes per-field validity and password rule results, and then sends a
 * FieldError state. Registration fields are tracked in a pending list, and formValid turns true
 * only when that list is empty. The view reads only the LiveData getters, each backed by a private
 * mutable holder.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.setValueOrPost as setValueSafely
import com.valvirex.velmedex.presentation.session.lannotra.model.LannoTraFieldType as EmailTriageFieldType
import form.Field as FieldError
import form.FieldType2 as FieldType
import form.Validation as ValidationResult
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.domain.session.lannotra.EmailLookupUseCase
import app.validation3.ValidationResult as PasswordRequirement
import com.valvirex.common.utils.domain.Error as AuthError
import app.result.Failure
import app.result.Success
import app.validation.FormValidator

class LannoTraViewModel(
    private val emailLookupUseCase: EmailLookupUseCase,
    fieldsIds: List<Int>
) : ViewModel(), FormValidator {

    @Keep
    sealed class LannoTraEvent {

        @Keep
        data class AccountFound(val email: String) : LannoTraEvent()

        @Keep
        data class Error(val message: String) : LannoTraEvent()

        @Keep
        data class ErrorRes(val res: Int) : LannoTraEvent()

        object AccountNotFound : LannoTraEvent()
    }

    @Keep
    enum class ScreenState {
        EMAIL_VALIDATION,
        SIGN_IN,
        CREATE_ACCOUNT
    }

    /**
     * Set true on a successful lookup. A failed lookup leaves it as it was, so only
     * resetAccountFound clears it.
     */
    var isAccountFound: Boolean = false
        private set

    /**
     * Every id passed in starts out invalid.
     */
    override val fieldValidity = fieldsIds.associateWith { false }.toMutableMap()

    private val mutableFieldState = MutableLiveData<FieldError>()
    val fieldState: LiveData<FieldError> = mutableFieldState

    private val mutableEmailValid = MutableLiveData<Boolean>()
    val emailValid: LiveData<Boolean> = mutableEmailValid

    private val mutableSignInPasswordValid = MutableLiveData<Boolean>()
    val signInPasswordValid: LiveData<Boolean> = mutableSignInPasswordValid

    private val mutableFormValid = MutableLiveData<Boolean>()
    val formValid: LiveData<Boolean> = mutableFormValid

    private val mutablePasswordRequirements = MutableLiveData<PasswordRequirement>()
    val passwordRequirements: LiveData<PasswordRequirement> = mutablePasswordRequirements

    private val mutableEvents = SingleLiveEvent<LannoTraEvent>()
    val events: LiveData<LannoTraEvent> = mutableEvents

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    // Fields that still need a valid value before the form counts as valid.
    private val pendingFieldTypes =
        mutableListOf(FieldType.FIRST_NAME_REGISTER, FieldType.LAST_NAME, FieldType.PASSWORD)

    /**
     * Starts at EMAIL_VALIDATION and is never changed inside this class.
     */
    var screenState: ScreenState = ScreenState.EMAIL_VALIDATION

    var email = ""

    /**
     * Loading is switched on when collection starts, but it is switched off here only on failure.
     * After a success it stays on until setLoading(false) is called.
     */
    fun emailLookup(email: String) {
        viewModelScope.launch {
            // Saved before the lookup runs, so it holds the last requested email even when the
            // lookup fails.
            this@LannoTraViewModel.email = email
            emailLookupUseCase.emailLookup(email)
                .onStart { mutableLoading.setValueSafely(true) }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            isAccountFound = true
                            mutableEvents.setValueSafely(
                                LannoTraEvent.AccountFound(email)
                            )
                        }

                        is Failure -> {
                            mutableLoading.setValueSafely(false)
                            result.reason.onError()
                        }
                    }
                }
        }
    }

    fun resetAccountFound() {
        isAccountFound = false
    }

    fun onFieldChanged(
        viewId: Int,
        fieldType: FieldType,
        text: CharSequence?,
        lannoTraFieldType: EmailTriageFieldType
    ) {
        // Null text reaches validation as null, not as an empty string.
        val validationResult: ValidationResult = validateField(text?.toString(), fieldType, viewId)

        when (lannoTraFieldType) {
            EmailTriageFieldType.FIRST_NAME_FIELD ->
                updatePendingField(
                    validationResult.isValid,
                    FieldType.FIRST_NAME_REGISTER
                )

            EmailTriageFieldType.LAST_NAME_FIELD ->
                updatePendingField(
                    validationResult.isValid,
                    FieldType.LAST_NAME
                )

            EmailTriageFieldType.PASSWORD_FIELD -> {
                updatePendingField(
                    validationResult.isValid,
                    FieldType.PASSWORD
                )
                // One value is sent per rule, in the order length, digit, lowercase, uppercase,
                // special. Null text is checked as an empty password.
                text?.toString().orEmpty().let { password ->
                    mutablePasswordRequirements.setValueSafely(
                        PasswordRequirement.LengthResult(
                            hasValidLength(
                                password
                            )
                        )
                    )
                    mutablePasswordRequirements.setValueSafely(
                        PasswordRequirement.NumberResult(
                            containsDigit(
                                password
                            )
                        )
                    )
                    mutablePasswordRequirements.setValueSafely(
                        PasswordRequirement.LowerCaseResult(
                            containsLowercase(
                                password
                            )
                        )
                    )
                    mutablePasswordRequirements.setValueSafely(
                        PasswordRequirement.UpperCaseResult(
                            containsUppercase(
                                password
                            )
                        )
                    )
                    // Passes only if the password contains a special character and every character
                    // is allowed.
                    mutablePasswordRequirements.setValueSafely(
                        PasswordRequirement.SpecialResult(
                            containsSpecialCharacter(password) && hasAllowedCharacters(password)
                        )
                    )
                }
            }

            // Phone is not in the starting pending list, so it blocks the form only after an
            // invalid edit and stops blocking once it is valid again.
            EmailTriageFieldType.PHONE_NUMBER_FIELD ->
                updatePendingField(validationResult.isValid, FieldType.OPTIONAL_DAY_PHONE)

            // Sign-in password and email validity are reported on their own LiveData and never
            // touch the pending list or formValid.
            EmailTriageFieldType.PASSWORD_SIGN_IN_FIELD ->
                mutableSignInPasswordValid.setValueSafely(validationResult.isValid)

            EmailTriageFieldType.EMAIL_FIELD ->
                mutableEmailValid.setValueSafely(validationResult.isValid)

            else -> Unit
        }
        // Set directly rather than through setValueSafely, so this call must run on the main
        // thread.
        mutableFieldState.value = FieldError(fieldType, viewId, validationResult)
    }

    fun setLoading(state: Boolean) {
        mutableLoading.setValueSafely(state)
    }

    // A 404 from the lookup means no account exists for the email.
    private fun AuthError.onError() {
        // A 404 in either errorCode or responseCode counts, but only for Unknown. Any other error,
        // or an Unknown with other codes, becomes Error carrying the message text.
        if (this is AuthError.Unknown &&
            ((errorCode == 404) || (responseCode == 404))
        ) {
            mutableEvents.setValueSafely(LannoTraEvent.AccountNotFound)
        } else {
            mutableEvents.setValueSafely(LannoTraEvent.Error(message.toString()))
        }
    }

    /**
     * Re-adds a field on invalid input and removes it on valid input. For example, pending starts
     * with three fields; a valid FIRST_NAME_REGISTER and LAST_NAME leave PASSWORD, so formValid
     * stays false until the password validates.
     */
    private fun updatePendingField(validationResult: Boolean, fieldType: FieldType) {
        if (!pendingFieldTypes.contains(fieldType)) {
            pendingFieldTypes.add(fieldType)
        }
        if (validationResult) {
            pendingFieldTypes.remove(fieldType)
        }
        // Published on every call, even when the result has not changed.
        mutableFormValid.setValueSafely(pendingFieldTypes.isEmpty())
    }
}
