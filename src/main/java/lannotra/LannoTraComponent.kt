/*
 * Gives a biometric screen a ViewModel factory that builds LannoTraViewModel from the service
 * locator's email lookup use case and the given input fields. It also exposes the locator's access
 * token provider and a repository fetched once at construction.
 */
package lannotra

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.auth3.AccessTokenProvider
import app.core2.ServiceLocator
import app.viewmodels.BaseBiometricScreen
import com.valvirex.velmedex.presentation.session.lannotra.LannoTraViewModel

class LannoTraComponent(
    inputFields: List<Int>
) : BaseBiometricScreen() {

    val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            LannoTraViewModel(
                emailLookupUseCase = ServiceLocator.emailLookupUseCase,
                inputFields = inputFields
            )
        }
    }

    /**
     * Fetched when the component is created, so requireRepository returns this same value on every
     * call.
     */
    private val scope = app.core2.requireRepository()

    fun getNavigationHandler(): AccessTokenProvider =
        ServiceLocator.accessTokenProvider

    fun requireRepository() = scope
}
