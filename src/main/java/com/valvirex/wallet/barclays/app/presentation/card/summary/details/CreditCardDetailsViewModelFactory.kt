/*
 * Builds the card details view model and all its collaborators. These are card provisioning,
 * sign-out, payment options and Google Wallet, plus feature flags and analytics. Each
 * network-backed collaborator gets its service from the Barclays service locator. One token
 * preference, over secure string preferences, backs both sign-out and token saving. The fragment
 * is used only inside create, for its context and activity, so create must run while the fragment
 * is attached.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.wallet.barclays.app.config.BarclaysAppContainer
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.mapper.SsoResponseMapper
import com.valvirex.wallet.barclays.data.card.payment.options.PaymentOptionsRepositoryImpl
import com.valvirex.wallet.barclays.data.card.provisioning.CardProvisioningRepositoryImpl
import com.valvirex.wallet.barclays.data.card.provisioning.mapper.CardProvisioningDataMapper
import com.valvirex.wallet.barclays.data.session.SaveTokensRepositoryImpl
import com.valvirex.wallet.barclays.data.session.signout.SignOutRepositoryImpl
import com.valvirex.wallet.barclays.domain.card.payment.options.PaymentOptionsUseCase
import com.valvirex.wallet.barclays.domain.card.provisioning.CardProvisioningUseCase
import com.valvirex.wallet.barclays.domain.session.signout.SignOutUseCase
import com.valvirex.wallet.barclays.domain.wallet.google.GoogleWalletUseCase
import com.valvirex.wallet.barclays.framework.card.payment.options.PaymentOptionsDataSourceImpl
import com.valvirex.wallet.barclays.framework.card.provisioning.CardProvisioningDataSourceImpl
import com.valvirex.wallet.barclays.framework.preferences.SecureStringPreferencesImpl
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl
import com.valvirex.wallet.barclays.framework.session.signout.SignOutDataSourceImpl

/**
 * Builds CreditCardDetailsViewModel for the card details screen from the Barclays service locator,
 * whatever modelClass asks for.
 */
internal class CreditCardDetailsViewModelFactory(
    private val fragment: Fragment,
    private val accountId: String,
    private val cardLastDigits: String
) : ViewModelProvider.Factory {

    /**
     * A ViewModelProvider calls create only when its store has no view model yet. So this graph is
     * built once per view model lifetime, not once per view. The result is cast to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // requireContext throws if the fragment is not attached when the provider first asks for
        // the view model.
        val context = fragment.requireContext()
        val barclaysServiceLocator = ServiceLocatorProvider().getServiceLocator()
        // A single instance is passed to both the sign-out repository and the token-saving
        // repository. Both therefore work through the same preference wrapper.
        val accessTokenPreference = AccessTokenPreferenceImpl(SecureStringPreferencesImpl(context))
        // The suppression covers the cast of CreditCardDetailsViewModel to the requested T.
        @Suppress("UNCHECKED_CAST")
        return CreditCardDetailsViewModel(
            CardProvisioningUseCase(
                CardProvisioningRepositoryImpl(
                    CardProvisioningDataSourceImpl(barclaysServiceLocator.provideCardProvisioningService(), CardProvisioningDataMapper())
                )
            ),
            SignOutUseCase(
                SignOutRepositoryImpl(SignOutDataSourceImpl(barclaysServiceLocator.provideRevokeTokenService()), accessTokenPreference)
            ),
            PaymentOptionsUseCase(
                PaymentOptionsRepositoryImpl(PaymentOptionsDataSourceImpl(barclaysServiceLocator.providePaymentOptionsService())),
                SaveTokensRepositoryImpl(accessTokenPreference),
                SsoResponseMapper(context)
            ),
            GoogleWalletUseCase(TapAndPayWrapperClient(fragment.requireActivity()), cardLastDigits),
            accountId,
            FeatureFlagHelperProvider(),
            CreditCardDetailEventsAnalyticsImpl(BarclaysAppContainer.getInstance().analyticsService)
        ) as T
    }
}
