/*
 * Builds ViewModel factories for the OTP SMS code, reset options and shared session screens,
 * pulling use cases and services from the injection singletons. Each factory's initializer runs
 * only when a ViewModel store first asks for that ViewModel, so dependencies are fetched then, not
 * when the container is built. The one object the container itself caches is the account events
 * analytics, which every OtpSmsCodeViewModel it builds shares until onDestroyInstances drops it.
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
import com.valvirex.velmedex.presentation.session.profile.signin.SessionActivitySharedViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpResetOptionsViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpSmsCodeViewModel

class OtpSmsCodeContainer(
    fieldsIds: List<Int>,
) : BaseContainer() {

    /**
     * Null means no analytics object has been built yet or it was dropped, so the next read of
     * accountEventsAnalytics builds a fresh one.
     */
    private var _accountEventsAnalytics: AccountEventsAnalytics? = null

    // Created on first use; cleared again in onDestroyInstances.
    private val accountEventsAnalytics: AccountEventsAnalytics
        get() = _accountEventsAnalytics ?: AccountEventsAnalyticsImpl(
            FrameworkInjection.getAnalyticsService()
        ).also { _accountEventsAnalytics = it }

    val otpSmsCodeViewModelFactory = viewModelFactory {
        initializer {
            // fieldsIds comes from the constructor, so every OtpSmsCodeViewModel from this
            // container gets the same list.
            OtpSmsCodeViewModel(
                UseCasesInjection.otpResetPasswordUseCase,
                fieldsIds,
                accountEventsAnalytics,
                BaseInjection.brandManager
            )
        }
    }

    val otpResetOptionsViewModel = viewModelFactory {
        initializer {
            OtpResetOptionsViewModel(
                UseCasesInjection.otpResetPasswordUseCase,
                UseCasesInjection.recoverPasswordUseCase
            )
        }
    }

    val sessionActivitySharedViewModel = viewModelFactory {
        initializer {
            SessionActivitySharedViewModel(
                FrameworkInjection.getAnalyticsService(),
                FrameworkInjection.getSessionServiceManager(),
                UseCasesInjection.signedInStatusUseCase,
                FrameworkInjection.getAuthenticationServiceManager())
        }
    }

    override fun onDestroyInstances() {
        // With the cache cleared, a factory used after this call builds a new analytics object
        // instead of reusing the old one.
        _accountEventsAnalytics = null
        super.onDestroyInstances()
    }

}
