/*
 * Encrypts and decrypts strings with AES-GCM under a key kept in the Android keystore, created on
 * construction when the alias is absent. encrypt emits Base64 of a fresh 12-byte IV followed by
 * the ciphertext and tag. decrypt first reads that layout and, if it fails, retries the whole
 * buffer with a fixed IV. Both methods take an optional key in place of the keystore one and
 * return null on any exception.
 */
package app.auth

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class KeystoreCipher {

    private lateinit var keyStore: KeyStore
    private val apiAliasName = "apiAliasForKeyEn"
    private val keyAlias = "gapKeyAlias"
    private val charset = Charsets.UTF_8
    private val ivLength = 12
    private val legacyIv = "fixed_direct".toByteArray()
    private val secureRandom = SecureRandom()

    init {
        ensureKey()
    }

    private fun ensureKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (!keyStore.containsAlias(keyAlias)) {
                val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                generator.init(
                    KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build()
                )
                generator.generateKey()
            }
        } catch (exception: Exception) {}
    }

    fun decrypt(input: String, providedKey: SecretKey? = null): String? {
        return try {
            val encryptedBytes = Base64.decode(input, Base64.DEFAULT)

            val secretKey = providedKey ?: keyStore.getKey(keyAlias, null) as SecretKey
            // The prefixed layout is tried first; data in the fixed-IV layout normally fails its
            // tag check there and falls through to the second attempt.
            val clearBytes = decryptWithIvPrefix(encryptedBytes, secretKey)
                ?: decryptWithLegacyIv(encryptedBytes, secretKey)

            String(clearBytes, charset)
        } catch (exception: Exception) {
            null
        }
    }

    fun encrypt(input: String, providedKey: SecretKey? = null): String? {
        return try {
            val inputBytes = input.toByteArray(charset)
            val secretKey = providedKey ?: (keyStore.getKey(keyAlias, null) as SecretKey)

            // Example: 5 input bytes give 21 cipher bytes with the 16-byte tag, so 33 bytes are
            // Base64-encoded.
            val iv = ByteArray(ivLength).also { secureRandom.nextBytes(it) }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
            val cipherBytes = cipher.doFinal(inputBytes)

            // Base64.DEFAULT may insert line breaks, which decrypt's DEFAULT decoding accepts.
            Base64.encodeToString(iv + cipherBytes, Base64.DEFAULT)
        } catch (exception: Exception) {
            null
        }
    }

    private fun decryptWithIvPrefix(bytes: ByteArray, secretKey: SecretKey): ByteArray? {
        // At most 12 bytes leaves no ciphertext after the IV, so the fixed-IV path is used
        // instead.
        if (bytes.size <= ivLength) return null
        return try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, bytes, 0, ivLength))
            cipher.doFinal(bytes, ivLength, bytes.size - ivLength)
        } catch (exception: GeneralSecurityException) {
            null
        }
    }

    private fun decryptWithLegacyIv(bytes: ByteArray, secretKey: SecretKey): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, legacyIv))
        // Exceptions here propagate to decrypt, which returns null.
        return cipher.doFinal(bytes)
    }
}
