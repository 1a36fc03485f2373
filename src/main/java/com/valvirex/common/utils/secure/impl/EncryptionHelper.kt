/*
 * Encrypts and decrypts strings with AES-GCM and returns the ciphertext as Base64 text.
 * Construction loads the Android keystore and creates a key under gapKeyAlias when none exists.
 * encryptData and decryptData use that key unless a key is passed in, and the API-key methods pass
 * one made from the bytes of apiKeyAlias. Exceptions inside encryptData and decryptData are caught
 * and returned as null, which the API-key methods turn into an empty string.
 */
package com.valvirex.common.utils.secure.impl

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptionHelper(val context: Context) {

    /**
     * Assigned in generateKeyStore; if that step fails, a later read throws and the catch blocks
     * in the callers return null.
     */
    private lateinit var keyStore: KeyStore
    private val charset = Charsets.UTF_8

    private val apiKeyAlias = "PLACEHOLDER_KEY_"
    private val gapKeyAlias = "gapKeyAlias"

    init {
        generateKeyStore()
    }

    private fun generateKeyStore() {
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
            keyStore.load(null)

            // The key is created only when the alias is absent, so text encrypted by an earlier
            // instance can still be decrypted.
            if (!keyStore.containsAlias(gapKeyAlias)) {

                val keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    ANDROID_KEY_STORE
                )

                keyGenerator.init(
                    KeyGenParameterSpec
                        .Builder(
                            gapKeyAlias,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build()
                )
                keyGenerator.generateKey()
            }
        } catch (e: Exception) {
        }
    }

    fun encryptData(input: String, providedKey: SecretKey? = null): String? {
        return try {
            val bytes = input.toByteArray(charset)

            val secretKey = providedKey ?: keyStore.getKey(gapKeyAlias, null) as SecretKey

            val cipher = Cipher.getInstance(AES_MODE)
            // Each call gets a new random 12-byte IV, which is stored at the front of the output
            // so decryptData can read it back.
            val iv = ByteArray(GCM_IV_LENGTH).also { SecureRandom().nextBytes(it) }

            cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(CYPHER_LENGTH, iv))

            // Output layout is IV, then ciphertext, then the 16-byte tag; a 5-byte input gives 12
            // + 5 + 16 = 33 bytes, or 44 Base64 characters.
            val cypherByteArray = iv + cipher.doFinal(bytes)

            Base64.encodeToString(cypherByteArray, Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }

    fun decryptData(input: String, providedKey: SecretKey? = null): String? {
        try {
            val decodeAsBase64 = Base64.decode(input, Base64.DEFAULT)

            val cipher = Cipher.getInstance(AES_MODE)

            val decryptionKey =
                providedKey ?: keyStore.getKey(gapKeyAlias, null) as SecretKey

            // First tries the layout that encryptData writes: bytes 0 to 11 are the IV and the
            // rest is ciphertext plus tag. A payload shorter than 12 bytes throws here.
            val decryptedBytes = try {
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    decryptionKey,
                    GCMParameterSpec(CYPHER_LENGTH, decodeAsBase64, 0, GCM_IV_LENGTH)
                )
                cipher.doFinal(decodeAsBase64, GCM_IV_LENGTH, decodeAsBase64.size - GCM_IV_LENGTH)
            } catch (e: Exception) {
                // The retry uses an IV taken from the UTF-8 bytes of FIXED_IV and treats the whole
                // payload as ciphertext; if this also fails, the outer catch returns null.
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    decryptionKey,
                    GCMParameterSpec(CYPHER_LENGTH, FIXED_IV.toByteArray(Charsets.UTF_8))
                )
                cipher.doFinal(decodeAsBase64)
            }

            return String(decryptedBytes, charset)

        } catch (e: Exception) {
            return null
        }
    }

    fun decryptApiKey(apiKey: String): String {
        return decryptData(
            apiKey,
            SecretKeySpec(apiKeyAlias.encodeToByteArray(), AES_MODE)
        ).orEmpty()
    }

    fun encryptApiKey(apiKey: String): String {
        return encryptData(
            apiKey,
            SecretKeySpec(apiKeyAlias.encodeToByteArray(), AES_MODE)
        ).orEmpty()
    }
}

private const val AES_MODE = "AES/GCM/NoPadding"

private const val ANDROID_KEY_STORE = "AndroidKeyStore"

/**
 * GCM tag length in bits, which is 16 bytes.
 */
private const val CYPHER_LENGTH = 128

private const val FIXED_IV = "fixed_direct"

private const val GCM_IV_LENGTH = 12
