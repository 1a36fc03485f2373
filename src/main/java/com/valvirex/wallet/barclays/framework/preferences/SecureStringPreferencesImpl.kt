/*
 * Stores strings in a private SharedPreferences file, encrypting each value with EncryptionHelper
 * before writing and decrypting it after reading. The put, get and remove calls come from
 * StringPreferences and work on the preferences field that init fills.
 */
package com.valvirex.wallet.barclays.framework.preferences

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.wallet.barclays.data.preferences.SecureStringPreferences
import com.valvirex.wallet.barclays.data.preferences.StringPreferences
import com.valvirex.wallet.barclays.framework.utils.EncryptionHelper
import java.lang.ref.WeakReference

private const val PREFERENCE_NAME = "BARCLAYS_SECURE_PREFERENCES"

class SecureStringPreferencesImpl(context: Context) : SecureStringPreferences, StringPreferences {

    private val helper: EncryptionHelper = EncryptionHelper()
    override var preferences: SharedPreferences? = null
    /**
     * The context is held weakly and read only once, in init; if it is already gone, preferences
     * stays null.
     */
    private val contextRef = WeakReference(context)

    init {
        preferences = contextRef.get()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }
    override fun putSecure(key: String, data: String): Boolean {
        val result = helper.encryptData(data)
        // When encryption returns null, nothing is written and false is returned.
        return if (result != null) {
            val encryptedString: String = result
            put(key, encryptedString)
            true
        } else {
            false
        }
    }

    override fun getSecure(key: String): String? {
        val encryptedData = get(key, null)
        // When get yields null for the key, decryption is skipped and null is returned.
        if (encryptedData != null) {
            return helper.decryptData(encryptedData)
        }
        return null
    }

    override fun removeSecure(key: String) {
        this.remove(key)
    }
}
