/*
 * Contract for storing strings in encrypted form, where putSecure reports whether the write
 * happened.
 */
package com.valvirex.common.utils.preferences

interface SecureStringPreferences {

    fun putSecure(
        key: String,
        data: String,
    ): Boolean

    fun getSecure(key: String): String?

    fun removeSecure(key: String)
}
