/*
 * Describes each outcome of confirming an automatic payment, either a success carrying display
 * strings or one of four results with no data.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
sealed class AutomaticPaymentsConfirmationModel {
    /**
     * Only this case carries data; its three display fields may be null, while action is always
     * set.
     */
    @Keep
    data class AutomaticPaymentsConfirmationSucess(
        val bankAccountNick: String?,
        val amount: String?,
        val daysLeftForPayment: String?,
        val action: String
    ) : AutomaticPaymentsConfirmationModel()
    object ConfirmationFailure : AutomaticPaymentsConfirmationModel()
    object ConfirmationCancelled : AutomaticPaymentsConfirmationModel()
    object AutomaticPaymentsConfirmationChallenge : AutomaticPaymentsConfirmationModel()
    object AutomaticPaymentsConfirmationDenied : AutomaticPaymentsConfirmationModel()
}
