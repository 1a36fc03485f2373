package com.valvirex.velmedex.presentation.home.buy.bag.paypal

private const val RETURN_URL_SUFFIX = "://paypalpay"

class PayPalReturnUrlProvider(private val applicationId: String) {

    val homeScheme: String
        get() = "$applicationId.home.braintree"

    val checkoutScheme: String
        get() = "$applicationId.checkout.braintree"

    operator fun invoke(): String {
        return "$applicationId$RETURN_URL_SUFFIX"
    }
}
