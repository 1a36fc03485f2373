/*
 * Stand-in for the Afterpay Android SDK, which the registry doesn't serve: keeps the configuration,
 * builds the checkout intent for the stand-in checkout screen and reads its result back.
 */
package com.afterpay.android

import android.content.Context
import android.content.Intent
import com.afterpay.android.view.AfterpayCheckoutActivity
import java.util.Locale

object Afterpay {

    internal const val EXTRA_CHECKOUT_URL = "afterpay.checkout_url"
    internal const val EXTRA_ORDER_TOKEN = "afterpay.order_token"
    internal const val EXTRA_CANCELLATION_STATUS = "afterpay.cancellation_status"

    var configuration: Configuration? = null
        private set

    @JvmStatic
    fun setConfiguration(
        minimumAmount: String?,
        maximumAmount: String,
        currencyCode: String,
        locale: Locale,
        environment: AfterpayEnvironment,
        consumerLocale: Locale = Locale.getDefault()
    ) {
        // Keeps the values as given and never parses or checks the amounts, currency or locale, so
        // a bad configuration is accepted here, unlike the Afterpay SDK, which throws an
        // IllegalArgumentException for an invalid configuration.
        configuration = Configuration(minimumAmount, maximumAmount, currencyCode, locale, environment, consumerLocale)
    }

    @JvmStatic
    fun createCheckoutIntent(context: Context, checkoutUrl: String): Intent =
        Intent(context, AfterpayCheckoutActivity::class.java).putExtra(EXTRA_CHECKOUT_URL, checkoutUrl)

    @JvmStatic
    fun parseCheckoutSuccessResponse(intent: Intent): String? = intent.getStringExtra(EXTRA_ORDER_TOKEN)

    @JvmStatic
    fun parseCheckoutCancellationResponse(intent: Intent): CancellationStatus? =
        intent.getStringExtra(EXTRA_CANCELLATION_STATUS)?.let { name ->
            CancellationStatus.values().firstOrNull { it.name == name }
        }

    data class Configuration(
        val minimumAmount: String?,
        val maximumAmount: String,
        val currencyCode: String,
        val locale: Locale,
        val environment: AfterpayEnvironment,
        val consumerLocale: Locale
    )
}
