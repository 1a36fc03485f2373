/*
 * Stores strings in the private preferences file AUTHENTICATION_SECURE_PREFERENCES, encrypting
 * each value with KeystoreCipher on write and decrypting it on read. A missing or undecryptable
 * value reads as null, and saveString returns false without writing when encryption fails.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import app.storage.KeyValueStore
import app.storage.PreferencesProvider
import java.lang.ref.WeakReference

class SecureTokenStorage(context: Context) : KeyValueStore, PreferencesProvider {

    override var prefs: SharedPreferences? = null
    /**
     * Constructing the cipher creates the keystore key if it does not exist yet.
     */
    private val cipher = KeystoreCipher()
    private val contextRef = WeakReference(context)

    init {
        contextRef.get()?.let { context ->
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
    }

    override fun getString(key: String): String? {
        return getString(key, null)?.let {
            cipher.decrypt(it)
        } ?: run {
            null
        }
    }

    override fun saveString(key: String, data: String): Boolean {
        return cipher.encrypt(data)
            ?.let {
                putString(key, it)
                true
            }
            ?: run {
                false
            }
    }

    override fun remove(key: String) {
        removeString(key)
    }

    companion object{
        const val PREFS_NAME = "AUTHENTICATION_SECURE_PREFERENCES"
    }
}
