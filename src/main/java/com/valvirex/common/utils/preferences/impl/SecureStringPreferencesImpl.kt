/*
 * Keeps strings encrypted in a private preferences file. putSecure encrypts through
 * EncryptionHelper and then writes the ciphertext with the inherited StringPreferences put;
 * getSecure reads it back and decrypts it.
 */
package com.valvirex.common.utils.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.common.utils.preferences.SecureStringPreferences
import com.valvirex.common.utils.preferences.StringPreferences
import com.valvirex.common.utils.secure.impl.EncryptionHelper

private const val PREFERENCE_NAME = "SECURED_PREFERENCES"

class SecureStringPreferencesImpl(context: Context) : SecureStringPreferences, StringPreferences {
    override val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    private val helper = EncryptionHelper(context)

    override fun putSecure(
        key: String,
        data: String,
    ): Boolean {
        val encryptedText = helper.encryptData(input = data)
        // When encryption returns null, nothing is written and false is returned, so any older
        // value under the key stays.
        encryptedText?.let {
            put(key, it)
            return true
        }
        return false
    }

    override fun getSecure(key: String): String? {
        // A missing key returns null without calling decryptData.
        val text = get(key, null)
        text?.let {
            return helper.decryptData(it)
        } ?: return null
    }

    override fun removeSecure(key: String) {
        remove(key)
    }
}
