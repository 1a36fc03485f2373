/*
 * Function form of the application locale, used by the number, currency and date formatters.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import java.util.Locale

fun getAppLocale(): Locale = appLocale
