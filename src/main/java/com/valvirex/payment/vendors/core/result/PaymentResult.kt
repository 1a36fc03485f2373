package com.valvirex.payment.vendors.core.result

/** Our generic result that contains the [PaymentResponse] and [PaymentError]. */
sealed class PaymentResult<out Response : PaymentResponse, out Error : PaymentError> {

    /** An object that holds the Payment-specific success response. */
    data class PaymentSuccess<out Response : PaymentResponse>(val value: Response) :
        PaymentResult<Response, Nothing>()

    /** An object that holds the specific failure error message. */
    data class PaymentFailure<out Error : PaymentError>(val error: Error) :
        PaymentResult<Nothing, Error>()

}
