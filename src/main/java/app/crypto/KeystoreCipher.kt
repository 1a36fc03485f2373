/*
 * Encrypts and decrypts strings with AES-GCM, using an AES key that the Android keystore holds
 * under a fixed alias unless the caller passes a key. The constructor loads the keystore and
 * creates that key once, so encrypt and decrypt can fetch it by alias later. Encrypt returns
 * Base64 of a random 12-byte IV followed by the ciphertext and tag. Decrypt reads that layout
 * first and, if that fails, retries the whole buffer under a constant IV.
 */
package app.crypto

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** * Encryption-decryption class with android keystore */
class KeystoreCipher(private val context: Context) {

    /**
     * Assigned in initKeyStore; if that throws before assignment, later reads throw inside encrypt
     * or decrypt and end as null.
     */
    private lateinit var keyStore: KeyStore
    private val apiKeyAlias = "apiAliasForKeyEn"
    private val keyAlias = "gapKeyAlias"
    private val charset = Charsets.UTF_8

    init {
        initKeyStore()
    }

    /**
     * init key store
     */
    private fun initKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            // A keystore must be loaded before use; the null argument is the form used for
            // AndroidKeyStore.
            keyStore.load(null)

            // Creates the key only when it is absent, so a key made by an earlier run or instance
            // is reused.
            if (!keyStore.containsAlias(keyAlias)) {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

                val keyGenParamSpec = KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT or
                            KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build()

                keyGenerator.init(keyGenParamSpec)
                keyGenerator.generateKey()
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Decrypt api key
     */
    fun decryptApiKey(apiKey: String): String {
        val aliasSecretKey: SecretKey = SecretKeySpec(apiKeyAlias.toByteArray(), "AES/GCM/NoPadding")
        // A failed decryption becomes "", so callers cannot tell it from an empty plaintext.
        return decrypt(apiKey,aliasSecretKey) ?: ""
    }
    /**
     * Decrypt any string
     */
    fun decrypt(input: String, providedKey: SecretKey?): String? {
        return try {
            val encryptedData = Base64.decode(input, Base64.DEFAULT)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // A null providedKey falls back to the keystore key under keyAlias.
            val key = providedKey?: keyStore.getKey(keyAlias, null) as SecretKey
            // encrypt's output leads with its random IV; data stored before that used the fixed IV.
            val decryptedData = try {
                // Data of 12 bytes or fewer cannot hold an IV plus ciphertext, so it goes straight
                // to the constant-IV attempt. A 40-byte buffer gives IV bytes 0 to 11, then 28
                // bytes of ciphertext and 16-byte tag, which yield 12 bytes of plaintext.
                if (encryptedData.size <= 12) throw GeneralSecurityException()
                cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, encryptedData, 0, 12))
                cipher.doFinal(encryptedData, 12, encryptedData.size - 12)
            } catch (e: GeneralSecurityException) {
                // A failed tag check is a GeneralSecurityException, so data in the other layout
                // ends up here.
                val fixedIv = "fixed_direct".toByteArray(StandardCharsets.UTF_8)
                cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, fixedIv))
                cipher.doFinal(encryptedData)
            }
            String(decryptedData, charset)
        } catch (e: Exception) {
            // Bad Base64, a missing key or failure on both attempts all yield null.
            null
        }
    }
    /**
     * Encrypt any string
     */
    fun encrypt(input: String, providedKey: SecretKey? = null): String? {
        return try {
            val plainTextBytes = input.toByteArray(charset)
            val key = providedKey?: keyStore.getKey(keyAlias, null) as SecretKey
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            // A fresh random IV each call, since GCM must not repeat an IV under one key.
            val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
            cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))

            // A 5-byte input gives 12 + 5 + 16 = 33 bytes before Base64.
            val encryptedData = iv + cipher.doFinal(plainTextBytes)
            Base64.encodeToString(encryptedData, Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }
}
