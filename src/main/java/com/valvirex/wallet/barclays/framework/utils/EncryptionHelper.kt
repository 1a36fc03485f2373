/*
 * Encrypts and decrypts strings with AES in GCM mode, using either a key from the Android Keystore
 * or a key the caller passes in. Building the helper loads the keystore and creates the keystore
 * key if it is missing, and later calls fetch that key whenever no key is given. Encrypted output
 * is Base64 of the IV followed by the ciphertext. decryptBytes reads that layout first and falls
 * back to the constant IV for input without it.
 */
package com.valvirex.wallet.barclays.framework.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

private const val ANDROID_KEY_STORE = "AndroidKeyStore"
private const val AES_MODE = "AES/GCM/NoPadding"
private const val FIXED_IV = "fixed_direct"
private const val CYPHER_LENGTH = 128
private const val GCM_IV_LENGTH = 12

class EncryptionHelper() {

    /**
     * If generateKeyStore fails before this is assigned, later access throws, and encryptData or
     * decryptData turn that into null.
     */
    private lateinit var keyStore: KeyStore
    private val apiKeyAlias: String = "apiAliasForKeyEn"
    private val gapKeyAlias: String = "gapKeyAlias"

    init {
        // This runs for every instance, but a key is generated only when the alias is absent, so
        // all instances share one keystore key.
        generateKeyStore()
    }

    private fun generateKeyStore() {
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

            if (!keyStore.containsAlias(gapKeyAlias)) {
                // Randomized encryption is required, so the cipher must choose its own IV on
                // encrypt, which is why encryptData passes no IV and stores cipher.iv instead.
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).apply {
                    init(
                        KeyGenParameterSpec.Builder(
                            gapKeyAlias,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        )
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setRandomizedEncryptionRequired(true).build()
                    )
                }.generateKey()
            }
        } catch (e: Exception) {
            // Failures are only logged, so construction never throws.
            LogInstrumentation.e(this.javaClass.name, e.localizedMessage.toString())
        }
    }

    private val charset: Charset = Charsets.UTF_8

    fun encryptData(input: String, providedKey: SecretKey? = null): String? = try {
        val inputByteArray = input.toByteArray(charset)
        val key = providedKey ?: (keyStore.getKey(gapKeyAlias, null) as SecretKey)
        val cipher = Cipher.getInstance(AES_MODE).apply {
            init(Cipher.ENCRYPT_MODE, key)
        }
        val cipherText = cipher.doFinal(inputByteArray)
        // Putting the IV first lets decryptBytes split it off with GCM_IV_LENGTH, so a 5-byte
        // input encodes as 12 IV bytes, then 5 ciphertext bytes, then the GCM tag.
        Base64.encodeToString(cipher.iv + cipherText, Base64.DEFAULT)
    } catch (e: Exception) {
        null
    }

    fun decryptData(input: String, providedKey: SecretKey? = null): String? = try {
        val bytes = Base64.decode(input, Base64.DEFAULT)
        val key = providedKey ?: (keyStore.getKey(gapKeyAlias, null) as SecretKey)
        val decodedBytes = decryptBytes(key, bytes)

        String(decodedBytes, charset)
    } catch (e: Exception) {
        null
    }

    private fun decryptBytes(key: SecretKey, bytes: ByteArray): ByteArray {
        // Only input longer than the IV can hold a prefix plus data, and shorter input goes
        // straight to the constant-IV path.
        if (bytes.size > GCM_IV_LENGTH) {
            try {
                val cipher = Cipher.getInstance(AES_MODE).apply {
                    init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(CYPHER_LENGTH, bytes, 0, GCM_IV_LENGTH))
                }
                // If this throws a GeneralSecurityException, such as a tag mismatch, the whole
                // input is retried below with the constant IV.
                return cipher.doFinal(bytes, GCM_IV_LENGTH, bytes.size - GCM_IV_LENGTH)
            } catch (e: GeneralSecurityException) {
                // Values written before the IV was stored with the data.
            }
        }
        val cipher = Cipher.getInstance(AES_MODE).apply {
            init(
                Cipher.DECRYPT_MODE,
                key,
                GCMParameterSpec(CYPHER_LENGTH, FIXED_IV.toByteArray())
            )
        }
        // A failure here reaches decryptData, which returns null.
        return cipher.doFinal(bytes)
    }

    /**
     * The key bytes come from the apiKeyAlias string, not the keystore, and any failure gives an
     * empty string instead of null.
     */
    fun decryptApiKey(apiKey: String): String {
        val aesKey =
            SecretKeySpec(apiKeyAlias.encodeToByteArray(), AES_MODE)
        return decryptData(apiKey, aesKey).orEmpty()
    }

    fun encryptApiKey(apiKey: String): String {
        val aesKey =
            SecretKeySpec(apiKeyAlias.encodeToByteArray(), AES_MODE)
        return encryptData(apiKey, aesKey).orEmpty()
    }
}
