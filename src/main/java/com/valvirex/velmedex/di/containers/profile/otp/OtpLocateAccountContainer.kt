/*
 * Builds view model factories for the OTP account-lookup and reset-option screens, drawing use
 * cases from UseCasesInjection and sharing one lazily built analytics object. Each factory's
 * initializer runs only when a ViewModelProvider creates that view model, so analytics is built at
 * that point rather than with the container. onDestroyInstances drops the cached analytics.
 */
package com.valvirex.velmedex.di.containers.profile.otp

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalyticsImpl
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpLocateAccountViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpResetOptionsViewModel

class OtpLocateAccountContainer(fieldsIds: List<Int>) : BaseContainer() {

    /**
     * Null until the getter first runs and again after onDestroyInstances, which is the signal to
     * build a new one.
     */
    private var _accountEventsAnalytics: AccountEventsAnalytics? = null

    // Created on first access and again after onDestroyInstances clears it
    private val accountEventsAnalytics: AccountEventsAnalytics
        get() {
            if (_accountEventsAnalytics == null) {
                _accountEventsAnalytics =
                    AccountEventsAnalyticsImpl(FrameworkInjection.getAnalyticsService())
            }
            return _accountEventsAnalytics!!
        }

    val otpLocateAccountViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            // fieldsIds is passed through unchanged from the constructor.
            OtpLocateAccountViewModel(
                UseCasesInjection.accountUseCase,
                UseCasesInjection.otpResetPasswordUseCase,
                accountEventsAnalytics,
                fieldsIds
            )
        }
    }

    val otpResetOptionsViewModel: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            OtpResetOptionsViewModel(
                UseCasesInjection.otpResetPasswordUseCase,
                UseCasesInjection.recoverPasswordUseCase
            )
        }
    }

    /**
     * Read once when the container is constructed, so later brand changes are not reflected here.
     */
    val currentBrand: Brand = BaseInjection.currentBrand

    override fun onDestroyInstances() {
        // After this, the next view model creation builds a fresh analytics instance through the
        // getter.
        _accountEventsAnalytics = null
        super.onDestroyInstances()
    }
}
