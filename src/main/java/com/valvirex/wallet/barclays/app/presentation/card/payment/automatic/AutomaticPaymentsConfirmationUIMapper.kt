/*
 * Turns a subscription create or modify response into the confirmation screen's UI model, picking
 * success, challenge or denied from the response status string. Both mapping methods use the same
 * status table. They differ only in the response type they read and in the operation tag, "CREATE"
 * or "UPDATE", that goes into the success model. The session preferences are read only for the
 * brand marker used when sentence-casing text.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsConfirmationModel
import com.valvirex.wallet.barclays.app.presentation.utils.CaseType
import com.valvirex.wallet.barclays.app.presentation.utils.toCase
import com.valvirex.wallet.barclays.data.session.ClientSessionPreferences
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionResponse

/**
 * Status strings are compared exactly, case included, against response.data.status, so "success"
 * in lower case would not match.
 */
private const val SUCCESS_STATUS = "SUCCESS"
private const val DENIED_STATUS = "DENIED"
private const val CHALLENGE_STATUS = "CHALLENGE"

class AutomaticPaymentsConfirmationUIMapper(
    private val clientSessionPreferences: ClientSessionPreferences
) {

    fun modifySubscriptionResponseToAutomaticPaymentsConfirmationModel(
        response: ModifySubscriptionResponse,
        bankAccountNick: String?,
        daysLeftForPayment: String
    ): AutomaticPaymentsConfirmationModel {
        // On SUCCESS the amount comes from subscriptionDetails when present and is null otherwise,
        // while the nick and days left pass through unchanged.
        return when (response.data.status) {
            SUCCESS_STATUS -> {
                AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationSucess(
                    bankAccountNick,
                    response.data.subscriptionDetails?.amount,
                    daysLeftForPayment,
                    "UPDATE"
                )
            }
            CHALLENGE_STATUS -> {
                AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationChallenge
            }
            DENIED_STATUS -> {
                AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationDenied
            }
            else -> {
                AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationDenied
            }
        }
    }

    fun createSubscriptionResponseToAutomaticPaymentsConfirmationModel(
        response: CreateSubscriptionResponse,
        bankAccountNick: String?,
        daysLeftForPayment: String
    ): AutomaticPaymentsConfirmationModel {
        // Same table as the modify mapping, so a change to status handling must be made in both
        // methods.
        return when (response.data.status) {
            SUCCESS_STATUS -> {
                AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationSucess(
                    bankAccountNick,
                    response.data.subscriptionDetails?.amount,
                    daysLeftForPayment,
                    "CREATE"
                )
            }
            CHALLENGE_STATUS -> {
                AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationChallenge
            }
            DENIED_STATUS -> {
                AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationDenied
            }
            else -> {
                AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationDenied
            }
        }
    }

    /**
     * Sentence-cases the string with the brand marker read from session preferences at the time of
     * each call.
     */
    fun getFormattedText(string: String) = string.toCase(CaseType.Sentence, clientSessionPreferences.brandMarker)
}
