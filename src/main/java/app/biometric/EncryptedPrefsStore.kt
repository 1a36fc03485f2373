/*
 * Declares removal of an encrypted preference value and its key.
 */
package app.biometric

import android.content.Context

interface EncryptedPrefsStore {
    fun clearEncryptedPrefs(context: Context, filename: String, mode: Int, prefKey: String)
}
