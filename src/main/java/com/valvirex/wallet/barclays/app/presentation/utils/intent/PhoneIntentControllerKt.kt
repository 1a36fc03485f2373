/*
 * Keeps the telephone URI scheme prefix private to this file.
 */
@file:JvmName("PhoneIntentControllerKt")

package com.valvirex.wallet.barclays.app.presentation.utils.intent

private const val TEL_KEY = "tel:"
