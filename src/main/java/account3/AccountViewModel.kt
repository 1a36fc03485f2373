/*
 * Supplies ViewModelProvider factories for the email-check OTP screen and the reset-options
 * screen, taking their dependencies from service locators and the app graph. The analytics tracker
 * is shared through a lazy property backed by a nullable field that reset() clears.
 */
package account3

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core2.AppGraph
import app.core2.ServiceLocator
import app.core2.ServiceLocator3
import app.otp.OtpCheckEmailViewModel
import app.viewmodels.BaseBiometricScreen
import com.valvirex.velmedex.presentation.home.profile.account.AccountEventsAnalytics
import app.account3.AccountTrackerImpl
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpResetOptionsViewModel

class AccountViewModel : BaseBiometricScreen() {

    private var _accountEventsAnalytics: AccountEventsAnalytics? = null

    // Reuses the stored instance when present, otherwise creates one and stores it
    private val accountEventsAnalytics: AccountEventsAnalytics by this::_accountEventsAnalytics.let { property ->
        lazy {
            property.get() ?: AccountTrackerImpl(ServiceLocator3.metricsClient).also { property.set(it) }
        }
    }

    /**
     * Dependencies are resolved inside the initializer, when a provider creates
     * OtpCheckEmailViewModel, which is also when the lazy tracker is first built.
     */
    val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            val analytics = accountEventsAnalytics
            val accountUseCase = ServiceLocator.customerServiceContactUseCase
            OtpCheckEmailViewModel(analytics, accountUseCase, AppGraph.sessionStore)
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

    /**
     * Drops the stored tracker before the base screen state is reset.
     */
    override fun reset() {
        _accountEventsAnalytics = null
        super.reset()
    }
}
