/*
 * Supplies a ViewModel factory that builds AddCardViewModel from service-locator dependencies, a
 * card mapper and a feature-flag value. The mapper is created lazily and cached in presenter, and
 * reset clears that cache before the base reset runs.
 */
package paymentcards

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.core2.ServiceLocator
import app.core2.ServiceLocator3
import app.paymentcard.viewmodel.AddCardViewModel
import app.viewmodels.BaseBiometricScreen
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import payment.form.PaymentCardMapper

class PaymentMethodsFragment : BaseBiometricScreen() {

    /**
     * The initializer runs whenever the provider needs a new AddCardViewModel, and its first run
     * forces _presenter.
     */
    val viewModelFactory: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(
            AddCardViewModel::class
        ) {
            // The feature flag is read when the ViewModel is created, not when the fragment is
            // constructed.
            AddCardViewModel(
                ServiceLocator.creditCardVaultEntriesUseCase,
                ServiceLocator.ApplicationVmStorage,
                _presenter,
                ServiceLocator3.ApplicationAnalyticsBuilder,
                ServiceLocator.getBarclaysCardsUseCase,
                ServiceLocator3.profileFeatureFlagsHelper.shouldGenerateCardNumberId()
            )
        }
    }.build()

    private var presenter: PaymentCardMapper? = null

    // Reuses the cached mapper if one is still held, otherwise creates and caches a new one
    private val _presenter: PaymentCardMapper by lazy {
        presenter ?: PaymentCardMapper(CardValidatorImpl()).also { presenter = it }
    }

    override fun reset() {
        presenter = null
        super.reset()
    }
}
