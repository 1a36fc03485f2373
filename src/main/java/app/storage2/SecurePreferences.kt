/*
 * Keeps string values in a private SharedPreferences file, encrypting them with KeystoreCipher
 * before writing and decrypting them after reading.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import app.session3.KeystoreCipher
import java.lang.ref.WeakReference
import app.securestore.SecureStore
import app.securestore.SecureStoreDefaults

class SecurePreferences(context: Context) : SecureStore, SecureStoreDefaults {
    /**
     * The context is read only once, in init, and if it is already gone, preferences stays null.
     */
    private val contextRef = WeakReference(context)
    override var preferences: SharedPreferences?
    private val cipher = KeystoreCipher()

    init {
        preferences = contextRef.get()?.getSharedPreferences("BARCLAYS_SECURE_PREFERENCES",
            Context.MODE_PRIVATE)
    }

    override fun writeEncrypted(key: String, data: String): Boolean {
        // If encrypt returns null, this returns false before anything is saved.
        val encryptedValue = cipher.encrypt(data) ?: return false
        saveValue(key, encryptedValue)
        return true
    }

    override fun readDecrypted(key: String): String? {
        // A missing key returns null without calling decrypt.
        val encrypted = getValue(key, null) ?: return null
        return cipher.decrypt(encrypted)
    }

    override fun remove(key: String) {
        removeValue(key)
    }
}
