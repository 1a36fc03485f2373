/*
 * Routes each payment-methods result. A Success publishes its UrlModel on urlEvents, and a Failure
 * posts its reason through postError with NoOpAction, so the action given with the error does
 * nothing.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Failure
import app.result.Result
import app.result.Success

internal class PaymentMethodsCollector(
    private val model: CreditCardDetailsViewModel,
) : FlowCollector<Result<UrlModel, Error>> {
    override suspend fun emit(value: Result<UrlModel, Error>) {
        if (value is Success) {
            model.urlEvents.value = value.value
        } else if (value is Failure) {
            model.postError(value.reason, NoOpAction)
        }
    }
}
