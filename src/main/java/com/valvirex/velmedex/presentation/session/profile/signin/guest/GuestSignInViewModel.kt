/*
 * Backs the guest sign-in screen. Email validation goes to EmailFieldValidatorManagerImpl and
 * error posting goes to ErrorTriggerViewModelImpl, and their LiveData are exposed unchanged.
 * loginAsGuest turns on the loader and emits the email on onHiddenWebViewGuestSignIn for whoever
 * drives the hidden web view sign-in. Each private mutable LiveData is published only through a
 * read-only LiveData getter, so only this class can change the values.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.presentation.error.ErrorEvent
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import com.valvirex.velmedex.presentation.session.utils.EmailFieldValidatorManager
import com.valvirex.velmedex.presentation.session.utils.EmailFieldValidatorManagerImpl
import com.valvirex.common.utils.domain.Error
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.common.utils.validations.models.Field
import com.valvirex.common.utils.validations.models.FieldType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GuestSignInViewModel(
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val sessionAnalytics: SessionEventsAnalytics,
    fieldsIds: List<Int>
) : ViewModel(), ErrorTriggerViewModel, EmailFieldValidatorManager {

    private val errorTriggerViewModelDelegate = ErrorTriggerViewModelImpl()
    /**
     * The field ids given at construction go straight to the validator delegate, and this class
     * never reads them.
     */
    private val emailFieldValidatorManagerDelegate = EmailFieldValidatorManagerImpl(fieldsIds)
    private val _onDisplayLoader: SingleLiveData<Boolean> = SingleLiveData()
    private val _onSignInSuccess: SingleLiveData<Boolean> = SingleLiveData()
    private val _onHiddenWebViewGuestSignIn: SingleLiveData<String> = SingleLiveData()

    val onDisplayLoader: LiveData<Boolean>
        get() = _onDisplayLoader

    val onSignInSuccess: LiveData<Boolean>
        get() = _onSignInSuccess

    val onHiddenWebViewGuestSignIn: LiveData<String>
        get() = _onHiddenWebViewGuestSignIn

    override val onDataError: LiveData<ErrorEvent>
        get() = errorTriggerViewModelDelegate.onDataError

    override val onFieldCreated: LiveData<Field>
        get() = emailFieldValidatorManagerDelegate.onFieldCreated

    override val onFieldValidationState: LiveData<Boolean>
        get() = emailFieldValidatorManagerDelegate.onFieldValidationState

    /**
     * The view id and field type are passed through unchanged; validation results come back
     * through onFieldCreated and onFieldValidationState.
     */
    override fun onTextChanged(viewId: Int, fieldType: FieldType, text: CharSequence?) {
        emailFieldValidatorManagerDelegate.onTextChanged(viewId, fieldType, text)
    }

    override fun postError(error: Error, retryAction: () -> Unit) {
        errorTriggerViewModelDelegate.postError(error, retryAction)
    }

    fun loginAsGuest(email: String) {
        // viewModelScope runs on the main dispatcher, which setting value directly requires. The
        // loader flag is set before the email is emitted.
        viewModelScope.launch {
            _onDisplayLoader.value = true
            _onHiddenWebViewGuestSignIn.value = email
        }
    }

    /**
     * Returns the launched Job so callers can join or cancel it. The use case itself, not a result
     * from it, is handed to the analytics call.
     */
    fun trackUserSignedInEvent(screenType: String): Job = viewModelScope.launch {
        sessionAnalytics.trackGuestUserSignedIn(screenType, signedInStatusUseCase)
    }
}
