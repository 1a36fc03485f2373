/*
 * Builds the savings-calculator bag item from a wallet. Each emitted wallet, which may be null,
 * starts a use-case run, and each successful card promo from that run is combined with the
 * pre-approved and generic bag messages, the user's first name and the account email. The item is
 * written into a shared reference, and results that are not a success leave the reference
 * unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.wallet4.BrandCardMapper
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.result.Success

/**
 * Collector used by [MelteNexViewModel.getSavingsCalculator]: loads the
 * savings-calculator card promo for the emitted wallet and writes the resulting
 * item into [savingsCalculatorItem].
 */
class WalletCollector(
    private val viewModel: MelteNexViewModel,
    private val savingsCalculatorItem: Ref.ObjectRef<MyBagUIModel.MyBagUISavingsCalculatorItem?>,
) : FlowCollector<Wallet?> {
    override suspend fun emit(value: Wallet?) {
        loadSavingsCalculator(value)
    }

    private suspend fun loadSavingsCalculator(wallet: Wallet?) {
        val cardPromo = viewModel.cardPromoUiMapper
        // The account email is loaded once per emission, before the use case runs, and reused for
        // every promo result.
        val accountEmail = viewModel.loadAccountEmail()

        viewModel.savingsCalculatorUseCase.execute(
            wallet = wallet,
            brand = BrandCardMapper.map(viewModel.brandConfig),
            isSavingsCalculatorEnabled = viewModel.featureFlagHelper.isSavingsCalculatorEnabled(),
            isEnableOptimizedFlowEnabled = viewModel.checkoutFeatureFlagsHelper.isOptimizedFlow(),
        ).collect { result ->
            if (result is Success) {
                val cardPromoModel = result.value
                val barclaysMessagePreApproved = viewModel.cardAcquisitionAmsUseCase.getBarclaysMessageBagPreApprovedOrDefault()
                val barclaysMessageDefault = viewModel.cardAcquisitionAmsUseCase.getBarclaysMessageBagGenericOrDefault()

                // Each success overwrites the reference, so the last successful promo wins; a null
                // wallet still runs the use case and passes a null first name.
                savingsCalculatorItem.element =
                    cardPromo.createSavingsCalculatorItem(
                        creditCardPromo = cardPromoModel,
                        firstName = wallet?.user?.firstName,
                        barclaysMessagePreApproved = barclaysMessagePreApproved,
                        barclaysMessageDefault = barclaysMessageDefault,
                        accountEmail = accountEmail,
                    )
            }
        }
    }
}
