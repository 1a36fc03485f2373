/*
 * Holds the arguments that init passes to the Afterpay SDK's global configuration, together with
 * the activity that owns the result launcher.
 */
package com.valvirex.payment.vendors.providers.afterpay.init

import androidx.fragment.app.FragmentActivity
import com.afterpay.android.AfterpayEnvironment
import com.valvirex.payment.vendors.core.init.PaymentConfig
import java.util.Locale

/**
 * Default for both amount limits; they stay strings here and are passed to the SDK unchanged.
 */
private const val ZERO_AMOUNT = "0.00"
private const val EMPTY_STRING = ""

data class AfterpayConfig(
    val fragmentActivity: FragmentActivity,
    val minimumAmount: String? = ZERO_AMOUNT,
    val maximumAmount: String = ZERO_AMOUNT,
    val currencyCode: String = EMPTY_STRING,
    val locale: Locale,
    val environment: AfterpayEnvironment
) : PaymentConfig
