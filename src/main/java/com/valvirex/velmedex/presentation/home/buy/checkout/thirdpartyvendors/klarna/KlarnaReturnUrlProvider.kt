/*
 * Builds the Klarna return URL scheme from the application id.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna

/**
 *
 * A utility class for provide the application return url
 *
 */
class KlarnaReturnUrlProvider(
    private val applicationId: String
) {
    fun getCheckoutActivityScheme() =
        "$applicationId.checkout.klarna$RETURN_URL_SUFFIX"
}
