/*
 * Drives the password recovery screen. recoverPassword runs the use case's flow, keeps the loading
 * flag on while it runs, and turns each result into a navigation or error event. The screen model
 * is rebuilt from the must-reset flag. Field validation is delegated to a FieldStateManagerImpl
 * built from the given view ids. The view observes events, model, loading state, field states and
 * form validity as LiveData.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import app.recover.password.RecoverPasswordModelFactory
import com.valvirex.common.utils.domain.Error as AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.presentation.session.profile.signin.password.model.RecoverPasswordModel
import form.Field as FieldError
import form.FieldType2
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.valvirex.velmedex.domain.session.recoverpassword.RecoverPasswordUseCase
import validation2.FieldStateManager
import validation2.FieldStateManagerImpl

class RecoverPasswordViewModel constructor(
    private val recoverPasswordUseCase: RecoverPasswordUseCase,
    private val sessionAnalytics: SessionEventsAnalytics,
    private val recoverPasswordUiMapper: RecoverPasswordModelFactory,
    fieldsIds: List<Int>
) : ViewModel(), FieldStateManager {

    /**
     * Outcomes published through getEvents; each object overrides equals, hashCode and toString,
     * so comparisons go by type.
     */
    sealed class RecoverPasswordEvent {
        object AccessDeniedErrorEvent : RecoverPasswordEvent() {
            override fun equals(other: Any?): Boolean = this === other || other is AccessDeniedErrorEvent

            override fun hashCode(): Int = 395049823

            override fun toString(): String = "AccessDeniedError"
        }

        object ErrorEvent : RecoverPasswordEvent() {
            override fun equals(other: Any?): Boolean = this === other || other is ErrorEvent

            override fun hashCode(): Int = -1153100994

            override fun toString(): String = "Error"
        }

        object NavigateEvent : RecoverPasswordEvent() {
            override fun equals(other: Any?): Boolean = this === other || other is NavigateEvent

            override fun hashCode(): Int = -176803717

            override fun toString(): String = "Navigate"
        }
    }

    /**
     * Holds the validation state for the fields named by fieldsIds; fieldStates and isFormValid
     * both read from it.
     */
    private val fieldStateManager = FieldStateManagerImpl(fieldsIds)

    /**
     * True while the recovery flow runs; reset to false when the flow completes, fails or is
     * cancelled.
     */
    private val loadingState = MutableLiveData<Boolean>()

    private val mutableModel = MutableLiveData<RecoverPasswordModel>()
    private val model: LiveData<RecoverPasswordModel> = mutableModel

    /**
     * Holds only the latest event, so an observer that attaches later receives the last event
     * again.
     */
    private val events = MutableLiveData<RecoverPasswordEvent>()

    fun getEvents(): LiveData<RecoverPasswordEvent> = events

    fun getModel(): LiveData<RecoverPasswordModel> = model

    fun recoverPassword(email: String) {
        viewModelScope.launch {
            // Each value the flow emits is handled in order, so a flow that emits several results
            // produces several events.
            recoverPasswordUseCase.requestRecoverPasswordForEmail(email)
                .onStart { loadingState.value = true }
                .onCompletion { loadingState.value = false }
                .collect {
                    handleResult(it)
                }
        }
        // Runs right after the coroutine is launched rather than after the result, so the tap is
        // tracked whatever the outcome.
        sessionAnalytics.trackRecoverPasswordTapped()
    }

    /**
     * Success navigates. An Unknown failure with response code 403 gives AccessDeniedErrorEvent.
     * Any other code, such as 500, and any other failure type give ErrorEvent.
     */
    private fun handleResult(result: Result2<Unit, AuthError>) {
        when (result) {
            is Success -> events.value = RecoverPasswordEvent.NavigateEvent
            is Failure ->
                when (result.reason) {
                    is AuthError.Unknown -> {
                        // A 403 response means access to password recovery is denied
                        if ((result.reason as AuthError.Unknown).responseCode == 403) {
                            events.value = RecoverPasswordEvent.AccessDeniedErrorEvent
                        } else {
                            events.value = RecoverPasswordEvent.ErrorEvent
                        }
                    }
                    else -> events.value = RecoverPasswordEvent.ErrorEvent
                }
        }
    }

    /**
     * Replaces the whole model with a fresh one from the factory, and observers of getModel
     * receive it.
     */
    fun updateMustResetPassword(mustResetPassword: Boolean) {
        mutableModel.value = recoverPasswordUiMapper.createModel(mustResetPassword)
    }

    fun getLoadingState(): LiveData<Boolean> = loadingState

    override val fieldStates: LiveData<FieldError> get() = fieldStateManager.fieldStates

    /**
     * Forwards each edit so the manager can recompute field states and form validity.
     */
    override fun onTextChanged(viewId: Int, fieldType: FieldType2, text: CharSequence?) {
        fieldStateManager.onTextChanged(viewId, fieldType, text)
    }

    fun isFormValid(): LiveData<Boolean> = fieldStateManager.validity
}
