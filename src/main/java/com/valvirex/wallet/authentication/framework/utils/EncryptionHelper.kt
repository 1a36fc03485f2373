/*
 * Encrypts and decrypts strings with AES-GCM, by default under an Android Keystore key that the
 * constructor creates if it is absent. The output is Base64 of a random 12-byte IV followed by the
 * ciphertext and tag. Decryption splits that IV back off, and if that fails it retries with a
 * fixed IV over the whole input. The API key methods follow the same path with a key built from a
 * string field. Every failure turns into null, or an empty string for the API key methods.
 */
package com.valvirex.wallet.authentication.framework.utils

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
import javax.crypto.spec.SecretKeySpec

internal class EncryptionHelper {

    /**
     * This stays uninitialized if getInstance throws. Later getKey calls then throw inside the try
     * blocks, and those calls return null.
     */
    private lateinit var keyStore: KeyStore
    private val gapKeyAlias: String = "gapKeyAlias"
    private val apiKeyAlias: String = "apiAliasForKeyEn"
    private val charset = Charsets.UTF_8
    private val secureRandom = SecureRandom()

    init {
        generateKeyStore()
    }

    private fun generateKeyStore() {
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
            // The Android Keystore must be loaded, here with a null parameter, before aliases can
            // be queried or keys read.
            keyStore.load(null)
            // The key is generated only once, and later instances reuse the stored key under the
            // same alias.
            if (!keyStore.containsAlias(gapKeyAlias)) {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
                keyGenerator.init(
                    KeyGenParameterSpec.Builder(
                        gapKeyAlias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build()
                )
                keyGenerator.generateKey()
            }
        } catch (e: Exception) {
            // Any setup failure is swallowed, so constructing the helper never throws.
            return
        }
    }

    fun encryptData(input: String, key: SecretKey? = null): String? {
        try {
            val plaintext = input.toByteArray(charset)
            val decryptionKey = key ?: keyStore.getKey(gapKeyAlias, null) as SecretKey

            val cipher = Cipher.getInstance(
                AES_MODE
            )
            // A fresh random 12-byte IV is made on each call and prepended to the ciphertext
            // below, so decryptData can split it off again.
            val iv = ByteArray(GCM_IV_LENGTH).also { secureRandom.nextBytes(it) }
            cipher.init(
                Cipher.ENCRYPT_MODE,
                decryptionKey,
                GCMParameterSpec(CYPHER_LENGTH, iv)
            )
            val ciphertext = cipher.doFinal(plaintext)
            return Base64.encodeToString(iv + ciphertext, Base64.DEFAULT)
        } catch (e: Exception) {
            return null
        }
    }

    fun decryptData(input: String, key: SecretKey? = null): String? {
        try {
            val ciphertext = Base64.decode(input, Base64.DEFAULT)
            val decryptionKey = key ?: keyStore.getKey(gapKeyAlias, null) as SecretKey

            val plaintext = try {
                // Input of 12 bytes or fewer cannot hold both an IV and data, so it goes straight
                // to the fixed-IV fallback.
                if (ciphertext.size <= GCM_IV_LENGTH) throw GeneralSecurityException()
                decryptWithIv(
                    decryptionKey,
                    ciphertext.copyOfRange(0, GCM_IV_LENGTH),
                    ciphertext.copyOfRange(GCM_IV_LENGTH, ciphertext.size)
                )
            } catch (e: GeneralSecurityException) {
                // This path is also taken when the GCM tag check fails with the split IV. The
                // whole decoded input is then decrypted under the fixed IV constant's UTF-8 bytes,
                // and a second failure makes the call return null.
                decryptWithIv(decryptionKey, FIXED_IV.toByteArray(Charsets.UTF_8), ciphertext)
            }

            return String(plaintext, charset)
        } catch (e: Exception) {
            return null
        }
    }

    private fun decryptWithIv(key: SecretKey, iv: ByteArray, ciphertext: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(
            AES_MODE
        )
        cipher.init(
            Cipher.DECRYPT_MODE,
            key,
            GCMParameterSpec(CYPHER_LENGTH, iv)
        )
        return cipher.doFinal(ciphertext)
    }

    fun decryptApiKey(apiKey: String): String {
        val keyBytes = apiKeyAlias.encodeToByteArray()
        // The key bytes are the UTF-8 encoding of the alias field, so that field's length sets the
        // AES key size. Any failure gives an empty string.
        val key = SecretKeySpec(keyBytes, AES_MODE)
        return decryptData(apiKey, key) ?: ""
    }

    fun encryptApiKey(apiKey: String): String {
        val keyBytes = apiKeyAlias.encodeToByteArray()
        val key = SecretKeySpec(keyBytes, AES_MODE)
        return encryptData(apiKey, key) ?: ""
    }

    private companion object {
        const val GCM_IV_LENGTH = 12
    }


}
