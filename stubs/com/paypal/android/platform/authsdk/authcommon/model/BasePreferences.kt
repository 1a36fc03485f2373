/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: a preference file for
 * secrets. The stand-in keeps the values in the app's private preferences without encrypting
 * them.
 */
package com.paypal.android.platform.authsdk.authcommon.model

import android.content.Context
import android.content.SharedPreferences

open class BasePreferences(context: Context, fileName: String) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun encryptAndAddToPreference(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun decryptString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun clear() {
        preferences.edit().clear().apply()
    }
}
