/*
 * Turns a raw payment response into one of two domain results, chosen by its status string. An
 * exact "SUCCESS" match builds a success item from the scheduled payment details, and any other
 * status builds a non-success item that carries only the verification context id. Missing details
 * become empty strings, and a missing amount becomes zero in USD.
 */
package com.valvirex.wallet.barclays.data.card.payment.single

import com.valvirex.wallet.barclays.app.presentation.extensions.onNull
import com.valvirex.wallet.barclays.domain.card.model.AmountDto
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentResponseData

private const val ZERO_AMOUNT: Float = 0.0F

private const val CURRENCY_CODE: String = "USD"

private const val RESULT_STATUS_SUCCESS: String = "SUCCESS"

class OneTimePaymentItemResponseMapper {

    fun toOneTimePaymentItemResponse(data: OneTimePaymentResponseData): OneTimePaymentItemResponse {
        // The comparison is exact and case-sensitive, so a value such as "success" takes the
        // non-success branch.
        return if (data.status == RESULT_STATUS_SUCCESS) {
            toSuccessResponse(data)
        } else {
            toNonSuccessResponse(data)
        }
    }

    private fun toSuccessResponse(data: OneTimePaymentResponseData): OneTimePaymentItemResponse.SuccessResponse {
        return with(data) {
            val paymentDetails = data.scheduledPaymentDetails
            OneTimePaymentItemResponse.SuccessResponse(
                paymentDetails?.referenceNumber ?: "",
                paymentDetails?.projectedCreditDate ?: "",
                paymentDetails?.paymentDate ?: "",
                paymentDetails?.amount ?: AmountDto(ZERO_AMOUNT, CURRENCY_CODE),
                data.status
            )
        }
    }

    private fun toNonSuccessResponse(data: OneTimePaymentResponseData): OneTimePaymentItemResponse.NonSuccessResponse {
        return with(data) {
            // The status is passed through unchanged, so callers still see the value the response
            // reported.
            OneTimePaymentItemResponse.NonSuccessResponse(
                data.scheduledPaymentDetails?.verificationContextId ?: "",
                data.status
            )
        }
    }
}
