/*
 * Builds the PayPal return URL, using the application id as its scheme.
 */
package app.paypal

class PayPalReturnUrlProvider(private val applicationId: String) {

    fun getPayPalReturnUrl() = "$applicationId://paypalpay"

}
