/*
 * Runs the account-locating step of password recovery. On creation it looks up the current account
 * in the background to record its login status and prefill the email. When asked, it turns the
 * reset-password options for an email into one LocateResult. getCustomerResetPasswordOptions joins
 * that lookup before reading the status it stored. Field validation is handed to a
 * FieldStateManagerImpl built from the given view ids.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.utils.Brand
import app.extensions.setValueOrPost as setValueSafely
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import form.Field as FieldError
import form.FieldType2 as FieldType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent as LiveEvent
import com.valvirex.velmedex.domain.session.otp.OtpResetPasswordUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import validation2.FieldStateManager
import validation2.FieldStateManagerImpl

class OtpLocateAccountViewModel(
    private val accountUseCase: AccountUseCase,
    private val otpResetPasswordUseCase: OtpResetPasswordUseCase,
    private val accountAnalytics: AccountEventsAnalytics,
    fieldsIds: List<Int>
) : ViewModel(), FieldStateManager {

    companion object

    /**
     * Holds the field states and overall validity; this class only exposes them and forwards text
     * changes to it.
     */
    private val fieldsDelegate = FieldStateManagerImpl(fieldsIds)
    private val _email = LiveEvent<String>()
    val email: LiveData<String> = _email

    private val _locateResult = LiveEvent<LocateResult?>()
    val locateResult: LiveData<LocateResult?>
        get() = _locateResult

    /**
     * Assigned only when the account lookup started in init completes;
     * getCustomerResetPasswordOptions waits for that lookup before reading it.
     */
    private lateinit var accountStatus: AccountLoggedStatus

    /**
     * Set during construction by init, so later requests can wait on the same lookup.
     */
    private var accountLookupJob: Job? = null

    override val fieldStates: LiveData<FieldError>
        get() = fieldsDelegate.fieldStates

    val fieldsValidity: LiveData<Boolean>
        get() = fieldsDelegate.validity

    /**
     * Runs after the property initializers above, so the delegate and _email already exist when
     * the lookup starts.
     */
    init {
        locateExistingEmail()
    }

    override fun onTextChanged(viewId: Int, fieldType: FieldType, text: CharSequence?) {
        fieldsDelegate.onTextChanged(viewId, fieldType, text)
    }

    private fun locateExistingEmail() {
        accountLookupJob = viewModelScope.launch {
            val account = accountUseCase.getAccountInfo()
            // With no account, the status becomes anonymous and no email is prefilled.
            if (account == null) {
                accountStatus = AccountLoggedStatus.AnonymousStatus
            } else {
                accountStatus = account.userLoggedStatus
                // The email is pushed only when the account has one; a null email leaves the field
                // empty.
                account.userEmail?.let { existingAccount ->
                    _email.setValueSafely(existingAccount)
                }
            }
        }
    }

    fun getCustomerResetPasswordOptions(email: String, currentBrand: Brand) {
        viewModelScope.launch {
            // Reading accountStatus before the lookup has assigned it would throw, because it is
            // lateinit; join returns at once if the lookup has already finished.
            accountLookupJob?.join()
            accountAnalytics.trackEmailEnteredForPasswordRecovery(
                currentBrand.brandCode,
                accountStatus.getSessionRecognitionStatusAnalytics()
            )
            // Each emission from the flow replaces the previous result.
            otpResetPasswordUseCase.getUserResetPasswordOptions(email)
                .collect { response ->
                    when (response) {
                        is Success -> {
                            // A phone of null or "" gives
                            // OnExistingAccountLocatedWithoutPhoneNumber, while "5551234" gives
                            // OnExistingAccountLocated(email, "5551234").
                            val locateResult = if (response.value.phoneNumber.isNullOrEmpty()) {
                                LocateResult.OnExistingAccountLocatedWithoutPhoneNumber(email)
                            } else {
                                // The let re-reads the nullable property, so the expression is
                                // typed as nullable, which is why the event holds LocateResult?.
                                response.value.phoneNumber?.let {
                                    LocateResult.OnExistingAccountLocated(email, it)
                                }
                            }
                            _locateResult.value = locateResult
                        }
                        is Failure -> {
                            // An unknown email is only recognisable by the error message text
                            _locateResult.value = if (response.reason.message?.contains(
                                    "Email address not found",
                                    ignoreCase = true
                                ) == true
                            ) {
                                // The match ignores case, so "EMAIL ADDRESS NOT FOUND" counts. A
                                // null message, or any other message, falls through to the
                                // location error.
                                LocateResult.OnAccountNotFoundError
                            } else {
                                LocateResult.OnExistingAccountLocationError
                            }
                        }
                    }
                }
        }
    }

    /**
     * The four outcomes the screen reacts to. Only the located cases carry the email, and only the
     * first also carries a phone.
     */
    sealed class LocateResult {
        data class OnExistingAccountLocated(val email: String, val phone: String) : LocateResult()
        data class OnExistingAccountLocatedWithoutPhoneNumber(val email: String) : LocateResult()
        data object OnAccountNotFoundError : LocateResult()
        data object OnExistingAccountLocationError : LocateResult()
    }
}
