/*
 * Provides the OTP reset options screen with a single view model factory that builds
 * OtpResetOptionsViewModel from two password use cases taken from UseCasesInjection.
 */
package com.valvirex.velmedex.di.containers.profile.otp

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpResetOptionsViewModel

class OtpResetOptionsContainer : BaseContainer() {

    /**
     * The use cases are read each time the initializer runs, not when the container is built;
     * requesting any other class from this factory fails.
     */
    val otpResetOptionsViewModel: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(
            OtpResetOptionsViewModel::class
        ) {
            OtpResetOptionsViewModel(
                otpResetPasswordUseCase = UseCasesInjection.otpResetPasswordUseCase,
                recoverPasswordUseCase = UseCasesInjection.recoverPasswordUseCase
            )
        }
    }.build()
}
