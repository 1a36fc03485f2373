/*
 * Holds the ViewModel factories for the OTP check-email and reset-options screens.
 * OtpCheckEmailViewModel gets an AccountEventsAnalytics that the container creates lazily and
 * caches in a nullable field. Every ViewModel built during one container lifetime therefore shares
 * the same instance, and onDestroyInstances drops it so the next request builds a new one.
 * OtpResetOptionsViewModel uses only use cases from UseCasesInjection.
 */
package com.valvirex.velmedex.di.containers.profile.otp

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpCheckEmailViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpResetOptionsViewModel

class OtpCheckEmailContainer : BaseContainer() {
    /**
     * Null until the getter first runs, and null again after onDestroyInstances.
     */
    private var _accountEventsAnalytics: AccountEventsAnalytics? = null

    // Created on first access and kept until onDestroyInstances clears it
    private val accountEventsAnalytics: AccountEventsAnalytics
        get() = _accountEventsAnalytics ?: AccountEventsAnalyticsImpl(FrameworkInjection.analyticsService).also {
            _accountEventsAnalytics = it
        }

    val otpCheckEmailViewModelFactory = viewModelFactory {
        initializer {
            OtpCheckEmailViewModel(
                accountEventsAnalytics = accountEventsAnalytics,
                customerServiceContactUseCase = UseCasesInjection.customerServiceContactUseCase,
                currentBrandFromManager = BaseInjection.currentBrand
            )
        }
    }

    val otpResetOptionsViewModel = viewModelFactory {
        initializer {
            OtpResetOptionsViewModel(
                otpResetPasswordUseCase = UseCasesInjection.otpResetPasswordUseCase,
                recoverPasswordUseCase = UseCasesInjection.recoverPasswordUseCase
            )
        }
    }

    override fun onDestroyInstances() {
        // Cleared before the base cleanup, so an initializer run afterwards creates a fresh
        // analytics object instead of reusing the old one.
        _accountEventsAnalytics = null
        super.onDestroyInstances()
    }
}
