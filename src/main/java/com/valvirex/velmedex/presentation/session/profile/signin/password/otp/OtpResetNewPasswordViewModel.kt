/*
 * Drives the new-password form after an OTP reset and then submits the reset. Field edits go
 * through onPasswordFieldChanged and onConfirmationChanged, which keep validFieldTypes current and
 * publish allFieldsValid. onPasswordTextChanged evaluates the per-rule checks for the rule
 * indicators. onResetPassword logs an analytics tap and maps each result of the use case onto a
 * PasswordResetState.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.framework.utils.Brand
import form.Field as FieldError
import form.FieldType2 as FieldType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valvirex.velmedex.domain.session.otp.OtpResetPasswordUseCase
import app.validation.FormValidator

class OtpResetNewPasswordViewModel(
    fieldsIds: List<Int>,
    val otpResetPasswordUseCase: OtpResetPasswordUseCase,
    val brand: Brand,
    val accountEventsAnalytics: AccountEventsAnalytics
) : ViewModel(), FormValidator {

    companion object {}

    /**
     * Every supplied field id starts out as invalid.
     */
    override val fieldValidity: MutableMap<Int, Boolean> = fieldsIds.associateWith { false }.toMutableMap()
    /**
     * Holds the field types that currently pass; allFieldsValid is always recomputed from this
     * set.
     */
    private val validFieldTypes = mutableSetOf<FieldType>()
    /**
     * Stays null until onPasswordTextChanged first runs.
     */
    val imageViewValidity = MutableLiveData<Map<ImageView, Boolean>?>()
    private val _fieldState = MutableLiveData<FieldError?>()
    val fieldState: LiveData<FieldError?>
        get() = _fieldState
    private val requiredFieldTypes = listOf(
        FieldType.PASSWORD,
        FieldType.MATCH_PASSWORD
    )
    val allFieldsValid = MutableLiveData<Boolean?>()
    private var _resetResult =
        MutableLiveData<PasswordResetState>()
    val resetResult: LiveData<PasswordResetState>
        get() = _resetResult

    /**
     * Success, a rejected reused password, or any other failure; the screen gets exactly one of
     * these per emitted result.
     */
    sealed class PasswordResetState {
        data object PasswordResetSuccess : PasswordResetState()
        data object PreviouslyUsedPasswordError : PasswordResetState()
        data object GeneralPasswordResetError : PasswordResetState()
    }

    private fun updateMatchState(newPassword: String, confirmationPassword: String) {
        // This is exact string equality, so two empty fields count as a match; allFieldsValid
        // still needs PASSWORD to be valid.
        if (newPassword == confirmationPassword) validFieldTypes += FieldType.MATCH_PASSWORD
        else validFieldTypes -= FieldType.MATCH_PASSWORD
    }

    // Rules in the same order as the image views passed to onPasswordTextChanged
    private fun createPasswordRules(): List<(String) -> Boolean> = listOf(
        this::hasValidLength,
        this::containsDigit,
        this::containsLowercase,
        this::containsUppercase,
        this::validateContainsSpecialAndNotForbiddenCharacters
    )


    /**
     * Passes only when at least one special character is present and every character is allowed.
     */
    private fun validateContainsSpecialAndNotForbiddenCharacters(text: String): Boolean =
        containsSpecialCharacter(text) && hasAllowedCharacters(text)


    fun onPasswordFieldChanged(
        newPassword: String,
        confirmationPassword: String,
        viewId: Int,
        fieldType: FieldType
    ) {
        val result = validateField(newPassword, fieldType, viewId)
        _fieldState.value = FieldError(fieldType, viewId, result)
        // When fieldType is MATCH_PASSWORD, this result is overwritten by the equality check on
        // the next line.
        if (result.isValid) validFieldTypes += fieldType else validFieldTypes -= fieldType
        // The match check runs after validation so that it always reflects both current texts. For
        // example, a valid password with a confirmation that differs by one character removes
        // MATCH_PASSWORD, and allFieldsValid becomes false.
        updateMatchState(newPassword, confirmationPassword)
        allFieldsValid.value = validFieldTypes.containsAll(requiredFieldTypes)
    }

    fun onConfirmationChanged(
        newPassword: String,
        confirmationPassword: String
    ) {
        // Only the match is recomputed here; the password field itself is not revalidated.
        updateMatchState(newPassword, confirmationPassword)
        allFieldsValid.value = validFieldTypes.containsAll(requiredFieldTypes)
    }

    fun onPasswordTextChanged(
        imageViewRules: List<ImageView>,
        text: String,
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
    ) {
        // imageViewValidity.value is set inside this block, and LiveData.setValue must run on the
        // main thread, so any dispatcher passed in must be a main-thread one.
        viewModelScope.launch(dispatcher) {
            val validationResults = mutableMapOf<ImageView, Boolean>()
            // zip stops at the shorter list. With three views, only length, digit and lowercase
            // are checked, and views beyond the fifth are ignored.
            createPasswordRules().zip(imageViewRules) { rule, view ->
                validationResults[view] = rule.invoke(text)
            }
            imageViewValidity.value = validationResults
        }
    }

    fun onResetPassword(newPassword: String, otpSessionId: String, externalCustomerId: String, ) {
        // The analytics event is sent on every tap, before the request is made.
        viewModelScope.launch {
            accountEventsAnalytics.trackOtpSaveAndSignInTapped(brand.brandCode)
            // Each emitted result replaces _resetResult. The message prefix is compared without
            // regard to case, and a null message leads to GeneralPasswordResetError.
            otpResetPasswordUseCase.resetPassword(
                customerId = externalCustomerId,
                newPassword = newPassword,
                otpSessionId = otpSessionId,
                brand = brand.brandCode
            ).collect { result ->
                when (result) {
                    is Success -> _resetResult.value =
                        PasswordResetState.PasswordResetSuccess

                    else -> {
                        // A reused password is only recognisable by the error message
                        _resetResult.value =
                            if ((result as Failure<Error>).reason.message?.startsWith(
                                    prefix = "REQUEST_FAILED, The provided new password cannot be the same as the current password or any password in the user's password history",
                                    ignoreCase = true
                                ) == true
                            ) PasswordResetState.PreviouslyUsedPasswordError
                            else PasswordResetState.GeneralPasswordResetError
                    }
                }
            }
        }
    }
}
