/*
 * Function form of the application locale, for callers that ask for it by call.
 */
package com.valvirex.common.utils.extensions

import java.util.Locale

fun getAppLocale(): Locale = appLocale
