/*
 * Declares string storage by key, with put, get and remove operations.
 */
package com.valvirex.wallet.barclays.data.preferences

interface SecureStringPreferences {
    fun putSecure(
        key : String,
        data : String
    ) : Boolean

    fun getSecure(key : String) : String?

    fun removeSecure(key : String)
}
