/*
 * Name of the SharedPreferences file that SecureStringPreferencesImpl opens in private mode.
 */
package com.valvirex.wallet.authentication.framework.utils

internal const val PREFERENCE_NAME = "AUTHENTICATION_SECURE_PREFERENCES"
