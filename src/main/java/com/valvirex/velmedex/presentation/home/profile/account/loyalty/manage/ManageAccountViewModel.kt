/*
 * Backs the manage-account screen by building its option list and biometric switch state, and by
 * turning user taps into analytics calls, navigation and one-shot events. Turning biometrics on is
 * a chain of steps. The switch is set on, the host gets an enrollment event, and the password
 * sheet result comes back through onPasswordForBiometricsResult. A successful password triggers a
 * prompt event, and the encryption outcome returns through onEncryptionStatusCallback. The stored
 * preference becomes true only on encryption success. Every other outcome goes through
 * disableBiometricsAuthentication, which clears both the preference and the switch.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.R
import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountNavigation
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.provider.ManageAccountOptionsProvider
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl
import com.valvirex.velmedex.presentation.session.profile.signin.password.biometrics.PasswordForBiometricsBottomSheetFragment.PasswordForBiometricsResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ManageAccountViewModel(
    private val manageAccountOptionsProvider: ManageAccountOptionsProvider,
    private val accountAnalytics: AccountEventsAnalytics,
    private val biometricPrefs: BiometricsPreferences,
    private val newRelicClient: NewRelicClient,
    private val currentBrand: Brand
) : ViewModel() {
    /**
     * Holds default values until initUiState is called, so the switch and options do not reflect
     * preferences before then.
     */
    private val _uiState = MutableStateFlow(ManageAccountUiState())
    val uiState: StateFlow<ManageAccountUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no extra buffer, an emission made while nothing is collecting is dropped,
     * so the screen must be collecting before taps arrive.
     */
    private val _onNavigation = MutableSharedFlow<ManageAccountNavigation>()
    val onNavigation: SharedFlow<ManageAccountNavigation> = _onNavigation.asSharedFlow()

    private val _onEvent = MutableSharedFlow<ManageAccountEvent>()
    val onEvent: SharedFlow<ManageAccountEvent> = _onEvent.asSharedFlow()

    /**
     * Carries string resource ids for one-shot snackbar messages; it has the same no-replay
     * behaviour as the other event flows.
     */
    private val _snackbarMessageRes = MutableSharedFlow<Int>()
    val snackbarMessageRes: SharedFlow<Int> = _snackbarMessageRes

    /**
     * The switch state comes from the saved preference, while the device capability flag only
     * decides which options the provider returns.
     */
    fun initUiState(isBiometricsSupported: Boolean) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isBiometricsEnabled = biometricPrefs.isBiometricsEnabled(),
                    options = manageAccountOptionsProvider.getManageAccountOptions(isBiometricsSupported)
                )
            }
        }
    }

    /**
     * Analytics calls run synchronously before navigation or events are launched, so tracking
     * always happens before the destination is emitted.
     */
    fun onUpstreamEvent(event: ManageAccountUpstreamEvent) {
        viewModelScope.launch {
            when (event) {
                is ManageAccountUpstreamEvent.OnOptionTapped -> {
                    onAnalyticsTrackOptionTapped(event.manageAccountNavigation)
                    onNavigateTo(event.manageAccountNavigation)
                }
                is ManageAccountUpstreamEvent.OnBiometricsTapped -> {
                    onAnalyticsTrackBiometricsTapped()
                    // The switch is turned on at once, before enrollment finishes. If a later step
                    // fails, disableBiometricsAuthentication turns it back off; only a successful
                    // encryption status writes true to preferences.
                    if (event.enable) {
                        updateBiometricsState(true)
                        onEvent(ManageAccountEvent.OnBiometricsEnrollment)
                    } else {
                        // Turning the switch off reports a status event first and then clears the
                        // preference and the UI flag.
                        newRelicClient.trackCustomEvent(
                            NewRelicCustomEvent.NativeMobileLoginStatus("Biometrics enrollment", "disabled")
                        )
                        disableBiometricsAuthentication()
                    }
                }
                is ManageAccountUpstreamEvent.OnNotificationsTapped -> {
                    accountAnalytics.trackGotoNotificationSettingTapped()
                    onNavigateTo(ManageAccountNavigation.NavigateToNotificationsSettings)
                }
                is ManageAccountUpstreamEvent.OnSignOutTapped -> {
                    onEvent(ManageAccountEvent.OnSignOutRequested)
                }
            }
        }
    }

    private fun onNavigateTo(destination: ManageAccountNavigation) {
        viewModelScope.launch {
            _onNavigation.emit(destination)
        }
    }

    private fun onEvent(manageAccountEvent: ManageAccountEvent) {
        viewModelScope.launch {
            _onEvent.emit(manageAccountEvent)
        }
    }

    /**
     * Chooses the analytics call from the navigation action id. Destination ids not listed here
     * fall through, and nothing is tracked for them.
     */
    private fun onAnalyticsTrackOptionTapped(manageAccountNavigation: ManageAccountNavigation) {
        when (manageAccountNavigation) {
            is ManageAccountNavigation.NavigateToDestination -> when (manageAccountNavigation.destination) {
                R.id.action_manage_account_dest_to_shipping_addresses_dest ->
                    accountAnalytics.trackShippingAddressTapped()
                R.id.action_manage_account_dest_to_payment_methods_dest ->
                    accountAnalytics.trackPaymentMethodsTapped()
                R.id.action_manage_account_dest_to_account_security_dest -> {
                    // The account security call takes the brand name and the lowercased brand
                    // code, so a code of "ABC" is sent as "abc".
                    accountAnalytics.trackAccountSecurityTapped(
                        currentBrand.brandName,
                        currentBrand.brandCode.lowercase()
                    )
                }
            }
            is ManageAccountNavigation.NavigateToPersonalInformation ->
                accountAnalytics.trackPersonalInformationTapped()
            else -> Unit
        }
    }

    private fun onAnalyticsTrackBiometricsTapped() {
        accountAnalytics.trackBiometricSwitchTapped(
            currentBrand.brandName, currentBrand.brandCode.lowercase(),
            "Profile"
            )
    }

    private fun updateBiometricsState(isEnabled: Boolean) {
        _uiState.update { it.copy(isBiometricsEnabled = isEnabled) }
    }

    /**
     * Shared by every failure or opt-out path. It emits the disabled event and then resets both
     * the stored preference and the switch, keeping storage and UI in agreement.
     */
    private fun disableBiometricsAuthentication() {
        onEvent(ManageAccountEvent.OnBiometricsDisabled)
        biometricPrefs.setBiometricsEnabled(false)
        updateBiometricsState(false)
    }

    /**
     * Only sets a preference flag; this class never reads it back.
     */
    fun showBiometricsDuringSignIn() {
        biometricPrefs.setShouldShowBiometricsAfterSignIn(true)
    }

    /**
     * Every outcome except Success disables biometrics; Error also shows a generic snackbar, and
     * ResetPasswordNeeded also navigates. Success passes the entered password on to the prompt
     * event without saving anything yet.
     */
    fun onPasswordForBiometricsResult(bottomSheetResult: PasswordForBiometricsResult) {
        when (bottomSheetResult) {
            is PasswordForBiometricsResult.CancelledByUser,
            PasswordForBiometricsResult.CancelledByError -> {
                disableBiometricsAuthentication()
            }
            is PasswordForBiometricsResult.Error -> {
                disableBiometricsAuthentication()
                showSnackbar(R.string.text_sign_in_general_default_error)
            }
            is PasswordForBiometricsResult.ResetPasswordNeeded -> {
                disableBiometricsAuthentication()
                onNavigateTo(ManageAccountNavigation.NavigateToResetPassword)
            }
            is PasswordForBiometricsResult.Success -> {
                onEvent(ManageAccountEvent.OnBiometricsDisplayPrompt(bottomSheetResult.password))
            }
        }
    }

    private fun showSnackbar(messageResId: Int) {
        viewModelScope.launch {
            _snackbarMessageRes.emit(messageResId)
        }
    }

    /**
     * Called after the biometric prompt has encrypted, or failed to encrypt. An Error shows the
     * generic message before disabling. Any other status that is not Succeeded disables silently.
     */
    fun onEncryptionStatusCallback(biometricEncryptionStatus: BiometricPromptManagerImpl.BiometricEncryptionStatus) {
        when (biometricEncryptionStatus) {
            BiometricPromptManagerImpl.BiometricEncryptionStatus.Succeeded -> {
                biometricPrefs.setBiometricsEnabled(true)
                accountAnalytics.trackBiometricLoginUsed(
                    currentBrand.brandName,
                    "${currentBrand.brandCode.lowercase()}:profile:Sign In"
                )
            }
            is BiometricPromptManagerImpl.BiometricEncryptionStatus.Error -> {
                showSnackbar(R.string.text_sign_in_general_default_error)
                disableBiometricsAuthentication()
            }
            else -> disableBiometricsAuthentication()
        }
    }
}
