/*
 * Key-value contract for secure strings, where reads may yield null and writes return a Boolean.
 */
package com.valvirex.velmedex.data.preferences

interface SecureStringPreferences {
    fun getSecure(key: String): String?
    fun putSecure(key: String, data: String): Boolean
    fun removeSecure(key: String)
}
