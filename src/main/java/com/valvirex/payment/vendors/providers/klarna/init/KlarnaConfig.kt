/*
 * Klarna setup configuration holding the Android context the payment view is built from.
 */
package com.valvirex.payment.vendors.providers.klarna.init

import android.content.Context
import com.valvirex.payment.vendors.core.init.PaymentConfig

data class KlarnaConfig(val context: Context) : PaymentConfig
