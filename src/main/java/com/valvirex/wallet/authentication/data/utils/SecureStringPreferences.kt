/*
 * Declares storage of string values by key, where a write reports success as a Boolean and a read
 * may yield null.
 */
package com.valvirex.wallet.authentication.data.utils

/**
 * High-level wrapper to work with SharedPreferences
 **/
interface SecureStringPreferences {
    fun putSecure(key: String, data: String): Boolean
    fun getSecure(key: String): String?
    fun removeSecure(key: String)
}
