/*
 * Encrypts strings with an AES/GCM key held in the Android keystore and keeps the result as JSON
 * in shared preferences. The key needs user authentication and is invalidated when biometric
 * enrollment changes, so the ciphers built here only work once the user has authenticated. The
 * key's alias is a random UUID stored by the nested SecretKeyStorage, and every key lookup goes
 * through that alias. The usual order is initEncryptCipher, encrypt, saveCiphertext; later
 * loadCiphertext, initDecryptCipher with the saved IV, decrypt.
 */
package app.biometric

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import com.valvirex.velmedex.presentation.session.profile.biometrics.model.CiphertextWrapper
import com.google.gson.Gson
import storage.prefs.StringPrefsProvider
import java.nio.charset.Charset
import java.security.KeyStore
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class BiometricCipher(context: Context, private val gson: Gson) :
    EncryptedPrefsStore {

    /**
     * These three form the transformation "AES/GCM/NoPadding". The block mode and padding are also
     * set on the key spec, so a change here must match on both sides or cipher init will fail.
     */
    private val cipherAlgorithm = "AES"
    private val blockMode = "GCM"
    private val encryptionPadding = "NoPadding"

    /**
     * Removes only the keystore entry and keeps the alias in preferences, so getOrCreateSecretKey
     * then finds no key and generates a new one under a new alias. It does nothing when no alias
     * is stored or the entry is already gone.
     */
    private fun deleteKey() {
        val keyName = keyStorage.loadKey()
        val keyStore = loadKeyStore()
        if (null != keyName && keyStore.containsAlias(keyName)) {
            keyStore.deleteEntry(keyName)
        }
    }

    private fun createCipher(): Cipher {
        val transformation = "$cipherAlgorithm/$blockMode/$encryptionPadding"
        return Cipher.getInstance(transformation)
    }

    /**
     * Unlike getOrCreateSecretKey, this never generates a key: it returns null when no alias is
     * stored or the keystore holds no entry for it.
     */
    private fun getSecretKey(): SecretKey? {
        val androidKeyStore = loadKeyStore()
        val keyName = keyStorage.loadKey() ?: return null
        return androidKeyStore.getKey(keyName, null) as SecretKey?
    }

    private fun loadKeyStore(): KeyStore {
        // The Android keystore must be loaded with a null parameter before any alias lookup.
        return KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }
    }

    private fun getOrCreateSecretKey(): SecretKey {
        // If Secretkey was previously created for that keyName, then grab and return it.
        val androidKeyStore = loadKeyStore().apply {
            load(null)
        }

        // A stored alias is reused only when it still resolves to a live SecretKey; otherwise
        // control falls through to generation.
        val existingKeyName = keyStorage.loadKey()
        if (existingKeyName != null) {
            val existingKey = androidKeyStore.getKey(existingKeyName, null)
            if (existingKey != null && existingKey is SecretKey && !existingKey.isDestroyed) {
                return existingKey as SecretKey
            }
        }

        // if you reach here, then a new SecretKey must be generated for that keyName
        val paramsBuilder = KeyGenParameterSpec.Builder(
            keyStorage.generateAndStoreKey(),
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )

        // The builder's alias comes from generateAndStoreKey, which overwrites any earlier alias
        // before the key exists.
        with(paramsBuilder) {
            setBlockModes(blockMode)
            setEncryptionPaddings(encryptionPadding)
            setKeySize(256)
            // Together these make cipher init throw KeyPermanentlyInvalidatedException once
            // biometric enrollment changes, and the init methods handle that case.
            setUserAuthenticationRequired(true)
            setInvalidatedByBiometricEnrollment(true)
        }

        val keyGenParams = paramsBuilder.build()
        val keyGenerator = KeyGenerator
            .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    /**
     * The order matters: deleteKey needs the alias still in preferences, so clearing the alias
     * first would leave the keystore entry behind.
     */
    override fun clearEncryptedPrefs(
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ) {
        deleteKey()
        context.getSharedPreferences(filename, mode)
            .edit()
            .remove(prefKey)
            .apply()

        keyStorage.clearKey()
    }

    /**
     * Creates a cipher initialized for encryption with the stored secret key,
     * generating a new key if none is usable.
     */
    fun initEncryptCipher(): Cipher {
        return createCipher().also {
            try {
                // Encrypt mode with no parameters lets GCM pick a fresh random IV, which encrypt
                // reads back from the cipher.
                it.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
            } catch (exception: KeyPermanentlyInvalidatedException) {
                // The invalidated entry is dropped so a new key is generated under a new alias.
                deleteKey()
                it.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
            }
        }
    }

    /**
     * The cipher must come from initEncryptCipher. The IV is kept with the ciphertext because
     * decryption needs the same IV.
     */
    fun encrypt(plaintext: String, cipher: Cipher): CiphertextWrapper {
        val charset = Charset.forName("UTF-8")
        val ciphertext = cipher.doFinal(plaintext.toByteArray(charset))
        return CiphertextWrapper(ciphertext, cipher.iv)
    }

    /**
     * In GCM mode doFinal also checks the authentication tag and throws if the data or IV do not
     * match.
     */
    fun decrypt(ciphertext: ByteArray, cipher: Cipher): String {
        val plainText = cipher.doFinal(ciphertext)
        val charset = Charset.forName("UTF-8")
        return String(plainText, charset)
    }

    fun saveCiphertext(
        ciphertextWrapper: CiphertextWrapper,
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ) {
        // The wrapper is stored as one JSON string under prefKey, replacing any earlier value.
        val json = gson.toJson(ciphertextWrapper)
        context.getSharedPreferences(filename, mode)
            .edit().putString(prefKey, json).apply()
    }

    fun loadCiphertext(
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ): CiphertextWrapper? {
        // A missing key yields a null string, and Gson returns null for it, which gives the
        // nullable result.
        val json = context.getSharedPreferences(filename, mode).getString(prefKey, null)
        return gson.fromJson(json, CiphertextWrapper::class.java)
    }

    /**
     * Returns null both when no alias is stored and when the key was invalidated. The 128-bit tag
     * length must match the tag length used at encryption.
     */
    fun initDecryptCipher(initializationVector: ByteArray): Cipher? {
        return createCipher().also {
            // Because also is inline, this return exits initDecryptCipher itself with null.
            val secretKey = getSecretKey() ?: return null

            try {
                it.init(
                    Cipher.DECRYPT_MODE,
                    secretKey,
                    GCMParameterSpec(128, initializationVector)
                )
            } catch (exception: KeyPermanentlyInvalidatedException) {
                // Both the keystore entry and the alias are dropped, so the next initEncryptCipher
                // creates a fresh key. Ciphertext saved under the old key can then no longer be
                // decrypted.
                deleteKey()
                keyStorage.clearKey()
                return null
            }
        }
    }

    /**
     * Holds only the alias string, never key material, in its own private preferences file.
     */
    private class SecretKeyStorage(context: Context) : StringPrefsProvider {

        private val prefs = context
            .getSharedPreferences("SECRET_KEY_PREFERENCE", Context.MODE_PRIVATE)

        override val preferences: SharedPreferences get() {
            return prefs
        }

        fun generateAndStoreKey(): String {
            // A fresh UUID gives each regenerated key its own alias.
            val key = UUID.randomUUID().toString()
            preferences.edit().putString(SECRET_KEY, key).apply()
            return key
        }

        fun clearKey() {
            preferences.edit().remove(SECRET_KEY).apply()
        }

        fun loadKey(): String? {
            return preferences.getString(SECRET_KEY, null)
        }

        companion object {
            private const val SECRET_KEY = "SECRET_KEY"
        }
    }

    /**
     * Declared last but used only from methods, so it is set before any of them runs.
     */
    private val keyStorage = SecretKeyStorage(context)
}
