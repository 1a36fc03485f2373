/*
 * Validates an SMS code field and submits the code to check it for a password reset. Each edit is
 * checked through FormValidator against fieldValidity, which exposes fieldStates. The result is
 * pushed to codeValidity. validateOtp logs an analytics event and then collects the use case's
 * flow. It maps each result to a ValidationResult on validationResult.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.presentation.utils.BrandManager
import form.FieldType2 as FieldType
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.domain.session.otp.OtpResetPasswordUseCase
import app.result.Failure
import app.result.Success
import app.validation.FormValidator

class OtpSmsCodeViewModel(
    private val otpResetPasswordUseCase: OtpResetPasswordUseCase,
    fieldsIds: List<Int>,
    private val accountAnalytics: AccountEventsAnalytics,
    private val brandManager: BrandManager
) : ViewModel(), FormValidator {

    // Every field starts out as not yet valid
    private val fieldStates = fieldsIds.associateWith { false }.toMutableMap()

    private val _codeValidity = SingleLiveEvent<Boolean>()
    val codeValidity: LiveData<Boolean> get() = _codeValidity

    private val _validationResult = SingleLiveEvent<ValidationResult>()
    val validationResult: LiveData<ValidationResult> get() = _validationResult

    /**
     * Returns the live map itself, so writes through it change fieldStates.
     */
    override val fieldValidity: MutableMap<Int, Boolean>
        get() = fieldStates

    fun onFieldChanged(viewId: Int, fieldType: FieldType, code: CharSequence?) {
        // A null code stays null rather than becoming an empty string.
        val result = validateField(code?.toString(), fieldType, viewId)
        _codeValidity.value = result.isValid
    }

    fun validateOtp(deviceId: String, code: String) {
        // Runs in viewModelScope, so collection stops once the view model is cleared.
        viewModelScope.launch {
            // Tracked before the request, so a tap is logged even if validation fails.
            accountAnalytics.trackOtpSubmitCodeTapped(brandManager.currentBrand.brandCode)
            otpResetPasswordUseCase.validateOtp(deviceId, code)
                .collect { result ->
                    when (result) {
                        is Success -> _validationResult.value = ValidationResult.Success(result.value.sessionId)
                        is Failure -> _validationResult.value = ValidationResult.Failure
                    }
                }
        }
    }

    sealed class ValidationResult {
        data class Success(val otpSession: String) : ValidationResult()
        data object Failure : ValidationResult()
    }
}
