package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import com.valvirex.wallet.barclays.databinding.LayoutMonthlyPaymentDateBinding

/**
 * Invoked when a days-before-due-date value is selected: stores it, updates the
 * selected option and the date field, then asks for the repeat payment dialog.
 */
internal class DateSelectedHandler(
    private val fragment: AutomaticPaymentsFragment,
    private val binding: LayoutMonthlyPaymentDateBinding
) : Function1<String, Unit> {
    override fun invoke(selectedDate: String) {
        // The same string is stored, mapped to an option index and shown in the field, so all
        // three stay in step. The dialog is requested only after these updates.
        fragment.updateSelectedDate(selectedDate)
        fragment.updateDaysBeforeDueDateOption(
            fragment.viewModel.getMonthlyPaymentDateIndex(selectedDate)
        )
        binding.checkedText.setText(selectedDate)
        fragment.viewModel.trackChanges()
    }
}
