/*
 * Builds one ViewModel factory per store, at construction; its single initializer creates
 * OtpResetOptionsViewModel and fetches both use cases from ServiceLocator3 at that moment.
 */
package account2

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.core2.ServiceLocator3
import app.viewmodels.BaseBiometricScreen
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpResetOptionsViewModel

class PasswordOtpViewModelStore : BaseBiometricScreen() {
    private val otpViewModelFactory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(
            OtpResetOptionsViewModel::class
        ) {
            OtpResetOptionsViewModel(
                ServiceLocator3.getOtpResetPasswordUseCase(),
                ServiceLocator3.getRecoverPasswordUseCase(),
            )
        }
    }.build()
    /**
     * The same factory is returned on every call, so ViewModels keyed by OtpResetOptionsViewModel
     * come from one initializer.
     */
    fun getOtpViewModelFactory() = otpViewModelFactory
}
