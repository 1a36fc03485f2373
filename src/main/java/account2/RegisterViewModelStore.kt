/*
 * Builds, at construction, one factory whose only initializer creates RegisterViewModel. The
 * initializer runs when a ViewModel is first requested, and dependencies are fetched then. They
 * come from ServiceLocator3, a new KeystoreCipher, and companion helpers that forward to
 * ServiceLocator and AppGraph. The inputFields given to the constructor are handed unchanged to
 * every RegisterViewModel this factory creates.
 */
package account2

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.core2.AppGraph
import app.core2.ServiceLocator
import app.core2.ServiceLocator3
import app.crypto.KeystoreCipher
import app.viewmodels.BaseBiometricScreen
import com.valvirex.velmedex.presentation.session.profile.register.RegisterViewModel

class RegisterViewModelStore(private val inputFields: List<Int>): BaseBiometricScreen() {
    private val viewModelFactory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(
            RegisterViewModel::class
        ) {
            // A new KeystoreCipher is made for each RegisterViewModel, using the context from
            // AppGraph.requireContext().
            RegisterViewModel(
                ServiceLocator3.getPromoCodeUseCase(),
                ServiceLocator3.getRegisterAccountUseCase(),
                KeystoreCipher(getContext2()),
                getRemoteConfig(),getSessionService(),ServiceLocator3.getValueCenterFlagUseCase(),
                getFeatureFlagsHelper(),
                inputFields
            )
        }
    }.build()
    /**
     * Fetched from ServiceLocator3 again on each call; nothing is cached here.
     */
    fun getRegisterStore() = ServiceLocator3.getLocalAccessTokenUseCase()
    fun getViewModelFactory() = viewModelFactory

    /**
     * Does no work of its own beyond the base class reset.
     */
    override fun reset() {
        super.reset()
    }

    companion object {
        private fun getSessionService() = ServiceLocator.getPaymentClient()
        private fun getRemoteConfig() = ServiceLocator.requireFeatureFlagHelper()
        private fun getFeatureFlagsHelper() =
            ServiceLocator.requireProfileFeatureFlags()

        private fun getContext2() = AppGraph.requireContext()
    }
}
