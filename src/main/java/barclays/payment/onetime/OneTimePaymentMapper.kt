/*
 * Turns a one-time payment response into one of two item response variants, chosen by the exact
 * status string. Missing scheduled payment details become empty strings instead of nulls, and the
 * amount is given a zero USD AmountDto as its firstNonNull fallback.
 */
package barclays.payment.onetime

import app.extensions.firstNonNull
import com.valvirex.wallet.barclays.domain.card.model.AmountDto
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentResponseData

class OneTimePaymentMapper {
    fun mapToItemResponse(data: OneTimePaymentResponseData): OneTimePaymentItemResponse {
        // The comparison is exact and case-sensitive, so any other status, such as lowercase
        // "success", yields a NonSuccessResponse that carries only the verification context id.
        return if (data.status == "SUCCESS") {
            OneTimePaymentItemResponse.SuccessResponse(
                referenceNumber = data.scheduledPaymentDetails?.referenceNumber.orEmpty(),
                projectedCreditDate = data.scheduledPaymentDetails?.projectedCreditDate.orEmpty(),
                paymentDate = data.scheduledPaymentDetails?.paymentDate.orEmpty(),
                amount = data.scheduledPaymentDetails?.amount.firstNonNull(AmountDto(0.00f, "USD")),
                status = data.status
            )
        } else {
            OneTimePaymentItemResponse.NonSuccessResponse(
                status = data.status,
                verificationContextId = data.scheduledPaymentDetails?.verificationContextId.orEmpty()
            )
        }
    }
}
