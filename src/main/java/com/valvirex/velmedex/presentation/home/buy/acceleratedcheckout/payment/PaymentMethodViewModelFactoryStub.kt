/*
 * A ViewModelProvider.Factory that ignores modelClass and always builds a new
 * PaymentMethodAvailabilityViewModel with no arguments.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.payment.PaymentMethodAvailabilityViewModel

class PaymentMethodViewModelFactoryStub : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so modelClass must be PaymentMethodAvailabilityViewModel or one of
     * its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <U : ViewModel> create(modelClass: Class<U>): U =
         PaymentMethodAvailabilityViewModel() as U

}
