/*
 * Drives a screen that lists the signed-in customer's devices with active sessions and revokes
 * those sessions. Each public action launches a coroutine on the injected dispatcher, sends true
 * on the loading channel, reads the customer id and collects a use-case flow through an inner
 * collector. Each collector passes every emitted result to a private handler, which writes the
 * single state flow and then sends false. An authentication error while loading goes to the
 * delegated error trigger with a retry that reruns the load.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.domain.home.profile.account.devices.model.Revocation
import com.valvirex.velmedex.presentation.home.profile.account.security.model.AccountSecurityDevice
import com.valvirex.velmedex.domain.home.profile.account.devices.AccountSecurityRemoteDevicesUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.common.utils.domain.Error as AuthError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Result2
import app.result.Success

class AccountSecurityViewModel(
    private val accountSecurityRemoteDevicesUseCase: AccountSecurityRemoteDevicesUseCase,
    private val accountUseCase: AccountUseCase,
    private val accountSecurityUiMapper: AccountSecurityUiMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    private val state =
        MutableStateFlow<AccountSecurityState>(AccountSecurityState.Idle)
    /**
     * Unlimited capacity lets send queue values without suspending, so loading signals are kept
     * even before the UI starts receiving from getLoadingFlow.
     */
    private val loadingFlow = Channel<Boolean>(Channel.UNLIMITED)

    fun handleError(error: AuthError, retryAction: () -> Unit) =
        postError(error, retryAction)

    fun getState(): StateFlow<AccountSecurityState> = state
    fun getLoadingFlow(): Channel<Boolean> = loadingFlow
    /**
     * Only the state flow changes here, and the loading channel gets no value.
     */
    fun showLoading() {
        state.value = AccountSecurityState.Loading
    }

    fun getDevicesWithActiveSession() {
        viewModelScope.launch(dispatcher) {
            emitLoading(true)
            val id = accountUseCase.getAuthCustomerIdOrEmpty()
            accountSecurityRemoteDevicesUseCase.getActiveRemoteDevices(id).collect(DevicesResultCollector())
        }
    }

    fun removeDevicesWithActiveSession() {
        viewModelScope.launch(dispatcher) {
            emitLoading(true)
            val id = accountUseCase.getAuthCustomerIdOrEmpty()
            accountSecurityRemoteDevicesUseCase.sendRevocationsSession(id).collect(RevocationResultCollector())
        }
    }

    /**
     * Collector wrappers let the flows be collected with named classes whose emit just forwards to
     * the outer handlers.
     */
    private inner class DevicesResultCollector :
        FlowCollector<Result2<RemoteDevices, AuthError>> {
        override suspend fun emit(value: Result2<RemoteDevices, AuthError>) = collectDevicesResult(value)
    }

    private inner class RevocationResultCollector :
        FlowCollector<Result2<Revocation, AuthError>> {
        override suspend fun emit(value: Result2<Revocation, AuthError>) = collectRevocationResult(value)
    }

    private suspend fun collectDevicesResult(result: Result2<RemoteDevices, AuthError>) {
        when (result) {
            is Success -> {
                val deviceSessions =
                    accountSecurityUiMapper.getListRemoteDevice(result.value)

                // An empty mapped list becomes Empty instead of SuccessLoadDevices carrying an
                // empty list.
                if (deviceSessions.isEmpty()) {
                    state.value = AccountSecurityState.Empty
                } else {
                    state.value = AccountSecurityState.SuccessLoadDevices(deviceSessions)
                }
            }

            is Failure -> {
                when (val reason: AuthError = result.reason) {
                    is AuthError.AuthenticationNeeded -> {
                        // State is left as it was, and the retry starts a fresh load coroutine
                        // that sends its own true before fetching again.
                        handleError(reason) { getDevicesWithActiveSession() }
                    }

                    else -> {
                        state.value = AccountSecurityState.ErrorLoadDevices(reason)
                    }
                }
            }
        }
        // This runs after every branch, including the authentication path, so each collected
        // result is followed by one false.
        emitLoading(false)
    }

    private suspend fun collectRevocationResult(result: Result2<Revocation, AuthError>) {
        when (result) {
            is Success -> handleRevocation(result.value)
            is Failure -> state.value = AccountSecurityState.Failed
        }
        emitLoading(false)
    }

    private fun handleRevocation(result: Revocation) {
        // Only the exact status "success" counts, and any other value, including a different
        // letter case, maps to Failed.
        if (result.status == "success") {
            // A successful revocation sets Empty, the same state the load sets when it finds no
            // devices.
            state.value = AccountSecurityState.Empty
        } else {
            state.value = AccountSecurityState.Failed
        }
    }

    private suspend fun emitLoading(show: Boolean) {
        loadingFlow.send(show)
    }

    /**
     * Idle is the initial state, and Loading is set only by showLoading, never by the load or
     * revoke actions.
     */
    sealed interface AccountSecurityState {
        object Idle : AccountSecurityState
        object Empty : AccountSecurityState
        object Failed : AccountSecurityState
        object Loading : AccountSecurityState
        data class ErrorLoadDevices(val error: AuthError) : AccountSecurityState
        data class SuccessLoadDevices(val devices: List<AccountSecurityDevice>) : AccountSecurityState
    }
}
