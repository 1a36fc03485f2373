package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel

/**
 * Invoked when a payment option item is selected: stores its bank account and
 * asks the view model to show the repeat payment dialog.
 */
internal class OptionSelectedHandler(
    private val fragment: AutomaticPaymentsFragment
) : Function1<PaymentOptionsItemsModel, Unit> {
    /**
     * The account is stored before the dialog is requested, so it is already set when the dialog
     * step runs.
     */
    override fun invoke(item: PaymentOptionsItemsModel) {
        fragment.selectBankAccount(item.bankAccountId)
        fragment.viewModel.trackChanges()
    }
}
