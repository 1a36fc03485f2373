/*
 * Runs the email and SMS password-reset requests and turns each result into a one-shot UI event.
 * Each start method launches a coroutine in viewModelScope that collects a use-case flow. onStart
 * sets isLoading to true before collection begins, and onCompletion sets it back to false once the
 * flow ends, whether it finishes normally, fails or is cancelled. Email results go to
 * navigationEvent, SMS results go to smsResetState, and both calls share the single isLoading
 * event.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.domain.session.otp.OtpResetPasswordUseCase
import com.valvirex.velmedex.domain.session.recoverpassword.RecoverPasswordUseCase
import app.result.Failure
import app.result.Success

class OtpResetOptionsViewModel(
    private val otpResetPasswordUseCase: OtpResetPasswordUseCase,
    private val recoverPasswordUseCase: RecoverPasswordUseCase
) : ViewModel() {

    /**
     * Carries the SMS outcome; on success it holds the deviceId and externalCustomerId taken from
     * the use case result.
     */
    val smsResetState = SingleLiveEvent<SmsResetState>()
    val navigationEvent = SingleLiveEvent<EmailResetResult>()

    // True while a reset request is running
    val isLoading = SingleLiveEvent<Boolean>()

    fun startEmailResetPassword(email: String) {
        viewModelScope.launch {
            recoverPasswordUseCase
                .requestRecoverPasswordForEmail(email)
                .onStart {
                    isLoading.value = true
                }
                .onCompletion {
                    // onCompletion also runs when the coroutine is cancelled, for example when
                    // viewModelScope is cleared, so loading is switched off on that path too.
                    isLoading.value = false
                }
                .collect {
                    when (it) {
                        is Success -> {
                            // The success event carries the same email that was passed into the
                            // request.
                            navigationEvent.value = EmailResetResult.SuccessEmailReset(email)
                        }
                        is Failure -> {
                            navigationEvent.value = EmailResetResult.ErrorEmailReset
                        }
                    }
                }
        }
    }

    /**
     * Both requests write to the same isLoading, so if they overlap, the first one to finish sets
     * it to false while the other is still running.
     */
    fun startSmsResetPassword(email: String) {
        viewModelScope.launch {
            otpResetPasswordUseCase
                .startSmsResetPassword(email)
                .onStart {
                    isLoading.value = true
                }
                .onCompletion {
                    isLoading.value = false
                }
                .collect {
                    when (it) {
                        is Success -> {
                            smsResetState.value =
                                SmsResetState.SuccessSmsReset(it.value.deviceId, it.value.externalCustomerId)
                        }
                        is Failure -> {
                            smsResetState.value = SmsResetState.ErrorSmsReset
                        }
                    }
                }
        }
    }

    sealed class SmsResetState {
        data class SuccessSmsReset(val deviceId: String, val externalCustomerId: String) : SmsResetState()
        data object ErrorSmsReset : SmsResetState()
    }
}
