/*
 * Handles a form validation result on the add-card screen by submitting when the address and the
 * card are both valid, otherwise calling focusFirstInvalidField on the form's scroll view.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.core.widget.NestedScrollView
import app.paymentcard.viewmodel.AddCardViewModel
import app.ui.extensions2.focusFirstInvalidField
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.FormStatus

internal class FormStatusHandler(
    private val addCardViewModel: AddCardViewModel,
    private val fragment: AddCardFragment
) : Function1<FormStatus, Unit> {
    override fun invoke(p1: FormStatus) {
        // Both checks must pass, so a valid card with an invalid address still blocks submission.
        if (p1.isAddressValid && p1.isPaymentCardValid) addCardViewModel.submitForm() else {
            val scrollviewAddNewCard: NestedScrollView = fragment.binding.scrollviewAddNewCard
            scrollviewAddNewCard.focusFirstInvalidField()
        }
    }
}
