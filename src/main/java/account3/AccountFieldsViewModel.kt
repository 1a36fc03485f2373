/*
 * Supplies ViewModelProvider factories for the OTP SMS-code screen and the reset-options screen,
 * wiring each view model from service locators and the app graph. The analytics tracker is built
 * lazily on first use and kept in a nullable backing field, which reset() clears before the base
 * class resets.
 */
package account3

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core2.AppGraph
import app.core2.ServiceLocator
import app.core2.ServiceLocator3
import app.viewmodels.BaseBiometricScreen
import com.valvirex.velmedex.presentation.home.profile.account.AccountEventsAnalytics
import app.account3.AccountTrackerImpl
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpResetOptionsViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpSmsCodeViewModel

class AccountFieldsViewModel(fieldsIds: List<Int>) : BaseBiometricScreen() {

    /**
     * Backing store for the tracker; it is null until the first read and again after reset().
     */
    private var _accountEventsAnalytics: AccountEventsAnalytics? = null

    // Reuses the stored instance when present, otherwise creates one and stores it
    private val accountEventsAnalytics: AccountEventsAnalytics by this::_accountEventsAnalytics.let { property ->
        lazy {
            property.get() ?: AccountTrackerImpl(ServiceLocator3.metricsClient).also { property.set(it) }
        }
    }

    /**
     * The initializer runs only when a ViewModelProvider requests the view model, so the locator
     * lookups and the first analytics read happen then; fieldsIds is captured from the
     * constructor.
     */
    val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            val otpResetPasswordUseCase = ServiceLocator.otpResetPasswordUseCase
            val analytics = accountEventsAnalytics
            val repository = AppGraph.getFieldsRepository()

            OtpSmsCodeViewModel(
                otpResetPasswordUseCase,
                fieldsIds,
                analytics,
                repository
            )
        }
    }

    val signInViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            OtpResetOptionsViewModel(
                ServiceLocator.otpResetPasswordUseCase,
                ServiceLocator.recoverPasswordUseCase
            )
        }
    }

    override fun reset() {
        _accountEventsAnalytics = null
        super.reset()
    }
}
