/*
 * Encrypts with an AES-256 GCM key held in the Android Keystore under a random alias, whose name
 * SecretKeyManager keeps in a private preferences file. The encryption path reuses or creates that
 * key, and the ciphertext and IV are stored as JSON. The decryption path rebuilds a cipher from
 * the saved IV. A key invalidated by new biometric enrollment is deleted along with its alias.
 */
package com.valvirex.velmedex.presentation.session.profile.biometrics

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import com.valvirex.velmedex.presentation.session.profile.biometrics.model.CiphertextWrapper
import com.valvirex.common.utils.preferences.StringPreferences
import com.google.gson.Gson
import java.security.KeyStore
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Handles encryption and decryption
 */
class BiometricCryptographyManagerImpl(context: Context, private val gson: Gson) :
    BiometricCryptographyManager {

    private val encryptionAlgorithm = KeyProperties.KEY_ALGORITHM_AES

    /**
     * These values build the transformation in getCipher and must match the block mode and padding
     * set on the key in getOrCreateSecretKey, or cipher init fails.
     */
    private val encryptionBlockMode = KeyProperties.BLOCK_MODE_GCM

    private val encryptionPadding = KeyProperties.ENCRYPTION_PADDING_NONE

    private val secretKeyManager = SecretKeyManager(context)

    /**
     * ENCRYPT_MODE without parameters lets GCM pick a fresh random IV, which encryptData reads
     * back from cipher.iv.
     */
    override fun getInitializedCipherForEncryption(): Cipher {
        val cipher = getCipher()
        val secretKey = getOrCreateSecretKey()
        try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        } catch (e: KeyPermanentlyInvalidatedException) {
            // The invalidated entry is dropped so a new key is generated under a new alias.
            deleteSecretKeyFromKeyStore()
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
        }
        return cipher
    }

    override fun getInitializedCipherForDecryption(initializationVector: ByteArray): Cipher? {
        val cipher = getCipher()
        val secretKey = getCurrentSecretKey()
        return secretKey?.let {
            try {
                // The IV must be the one saved with the ciphertext, and the tag length must match
                // the 128 bits used when encrypting.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(TAG_LENGTH, initializationVector))
                cipher
            } catch (e: KeyPermanentlyInvalidatedException) {
                deleteSecretKeyFromKeyStore()
                secretKeyManager.deleteSecretKey()
                null
            }
        }
    }

    // The Cipher created with ENCRYPT_MODE is used here.
    override fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper {
        val ciphertext = cipher.doFinal(plaintext.toByteArray(charset(UTF_8)))
        // GCM appends its 16-byte tag to the ciphertext; without the stored IV, decryption cannot
        // be set up.
        return CiphertextWrapper(ciphertext, cipher.iv)
    }

    // The Cipher created with DECRYPT_MODE is used here.
    override fun decryptData(ciphertext: ByteArray, cipher: Cipher): String {
        // doFinal verifies the GCM tag and throws if the ciphertext, IV or key do not match.
        val plaintext = cipher.doFinal(ciphertext)
        return String(plaintext, charset(UTF_8))
    }

    override fun persistCiphertextWrapperToSharedPrefs(
        ciphertextWrapper: CiphertextWrapper,
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ) {
        // JSON lets both byte arrays fit in one string preference; apply writes asynchronously.
        val json = gson.toJson(ciphertextWrapper)
        context.getSharedPreferences(filename, mode).edit().putString(prefKey, json).apply()
    }

    override fun getCiphertextWrapperFromSharedPrefs(
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ): CiphertextWrapper? {
        val json = context.getSharedPreferences(filename, mode).getString(prefKey, null)
        // With no stored entry, json is null and Gson returns null, so this method returns null.
        return gson.fromJson(json, CiphertextWrapper::class.java)
    }

    override fun deleteStoredCipherTextFromPreferences(
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ) {
        // The keystore entry is found through the stored alias, so it must be deleted before the
        // alias is cleared.
        deleteSecretKeyFromKeyStore()
        context.getSharedPreferences(filename, mode).edit().remove(prefKey).apply()
        secretKeyManager.deleteSecretKey()
    }

    private fun getLoadedKeyStore(): KeyStore =
        KeyStore.getInstance(ANDROID_KEYSTORE).apply {
            // Android Keystore reads no file, but load(null) must still run before any lookup.
            load(null)
        }

    private fun deleteSecretKeyFromKeyStore() {
        val currentSecretKey = secretKeyManager.getSecretKey()
        val keyStore = getLoadedKeyStore()
        if (currentSecretKey != null && keyStore.containsAlias(currentSecretKey)) {
            keyStore.deleteEntry(currentSecretKey)
        }
    }

    private fun getCipher(): Cipher {
        val transformation = "$encryptionAlgorithm/$encryptionBlockMode/$encryptionPadding"
        return Cipher.getInstance(transformation)
    }

    private fun getOrCreateSecretKey(): SecretKey {
        val keyStore = getLoadedKeyStore().apply {
            load(null)
        }

        // If Secret key was previously created, return it
        val currentSecretKey = secretKeyManager.getSecretKey()
        // A key is reused only if the alias resolves to a SecretKey that is not destroyed;
        // otherwise a new alias replaces the stored one.
        if (currentSecretKey != null) {
            val secretKey = keyStore.getKey(currentSecretKey, null)
            val isSecretKeyAlive = (secretKey as? SecretKey)?.isDestroyed == false
            if (secretKey != null && isSecretKeyAlive) {
                return secretKey as SecretKey
            }
        }

        val newSecretKeyAlias = secretKeyManager.createNewSecretKey()
        // If Secret key (or alias) did not previously exist, create one
        val keyGenParams = KeyGenParameterSpec.Builder(
            newSecretKeyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            setBlockModes(encryptionBlockMode)
            setEncryptionPaddings(encryptionPadding)
            setKeySize(KEY_SIZE)
            // The key works only after user authentication, and enrolling new biometrics
            // invalidates it.
            setUserAuthenticationRequired(true)
            setInvalidatedByBiometricEnrollment(true)

        }.build()

        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE
        )
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    private fun getCurrentSecretKey(): SecretKey? {
        val keyStore = getLoadedKeyStore()
        val currentSecretKey = secretKeyManager.getSecretKey()
        val secretKey = currentSecretKey?.let {
            keyStore.getKey(it, null)
        }
        // Null when no alias is stored or the keystore has no entry for it.
        return secretKey as SecretKey?
    }

    /**
     * Holds only the current key alias, a random UUID, in its own private preferences file.
     */
    private class SecretKeyManager(context: Context) : StringPreferences {
        override val preferences: SharedPreferences =
            context.getSharedPreferences(SECRET_KEY_PREFERENCE_NAME, Context.MODE_PRIVATE)

        fun getSecretKey(): String? = preferences.getString(SECRET_KEY, null)

        fun createNewSecretKey(): String {
            val currentSecretKey = UUID.randomUUID().toString()
            return currentSecretKey.apply { preferences.edit().putString(SECRET_KEY, this).apply() }
        }

        fun deleteSecretKey() = preferences.edit().remove(SECRET_KEY).apply()
    }
}

/**
 * Key size in bits; TAG_LENGTH is the GCM tag length in bits.
 */
private const val KEY_SIZE = 256
private const val TAG_LENGTH = 128
private const val SECRET_KEY = "SECRET_KEY"
private const val SECRET_KEY_PREFERENCE_NAME = "SECRET_KEY_PREFERENCE"
private const val UTF_8 = "UTF-8"
private const val ANDROID_KEYSTORE = "AndroidKeyStore"
