/*
 * Stores strings in a private SharedPreferences file. The secure methods encrypt values with
 * EncryptionHelper's Keystore key before storing them and decrypt them after reading.
 */
package com.valvirex.wallet.authentication.framework.utils

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.wallet.authentication.data.utils.SecureStringPreferences
import com.valvirex.wallet.authentication.data.utils.StringPreferences
import java.lang.ref.WeakReference

class SecureStringPreferencesImpl(context: Context) : SecureStringPreferences, StringPreferences {
    override var preferences: SharedPreferences? = null
    private val helper = EncryptionHelper()
    private val contextRef: WeakReference<Context> = WeakReference(context)

    init {
        contextRef.get()?.apply {
            preferences = getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        }
    }

    override fun putSecure(key: String, data: String): Boolean {
        // If encryption fails, nothing is written and the call returns false.
        val encrypted = helper.encryptData(data)
        return if (encrypted != null) {
            put(key, encrypted)
            true
        } else {
            false
        }
    }

    override fun getSecure(key: String): String? {
        // A missing key and a failed decryption both give null.
        val data = get(key, null) ?: return null
        return helper.decryptData(data)
    }

    override fun removeSecure(key: String) {
        remove(key)
    }
}
