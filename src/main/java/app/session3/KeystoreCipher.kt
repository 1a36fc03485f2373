package app.session3

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.fullstory.FS
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class KeystoreCipher {
    private val apiKeyAlias: String = "apiAliasForKeyEn"
    private val keyAlias: String = "gapKeyAlias"
    private lateinit var keyStore: KeyStore
    private val charset: Charset = Charsets.UTF_8
    private val ivLength: Int = 12
    private val tagLengthBits: Int = 128
    private val secureRandom: SecureRandom = SecureRandom()

    init {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore?.load(null)
            if (!keyStore!!.containsAlias(keyAlias)) {
                val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")

                keyGenerator.init(
                    KeyGenParameterSpec.Builder(keyAlias,
                        KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build())

                keyGenerator.generateKey()
            }

        } catch (e: Exception) {
            FS.log_e(KeystoreCipher::class.java.name, e.localizedMessage.toString())
        }
    }

    /**
     * Decrypts a string using the specified key. If no key is provided, it uses the existing key in the key store.
     *
     * @param input Base64-encoded encrypted text
     * @param key (optional key)
     * @return Decrypted String, or null if decryption fails
     */
    fun decrypt(input: String, key: SecretKey? = null): String? {
        return try {
            val dataToDecrypt = Base64.decode(input, Base64.DEFAULT)
            val secretKey = key ?: keyStore?.getKey(keyAlias, null) as SecretKey
            val decryptedBytes: ByteArray = decryptWithPrefixedIv(dataToDecrypt, secretKey) ?: run {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, "fixed_direct".toByteArray()))
                cipher.doFinal(dataToDecrypt)
            }
            String(decryptedBytes, charset)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Encrypts a string using the specified key. If no key is provided, it uses the existing key in the key store.
     *
     * @param input plain text to encrypt
     * @param key (optional key)
     * @return Encrypted String, Base64-encoded, or null if encryption fails
     */
    fun encrypt(input: String, key: SecretKey? = null): String? {
        return try {
            val dataToEncrypt = input.toByteArray(charset)
            val iv = ByteArray(ivLength)
            secureRandom.nextBytes(iv)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, key ?: keyStore.getKey(keyAlias, null) as SecretKey, GCMParameterSpec(tagLengthBits, iv))
            val encryptedBytes: ByteArray = iv + cipher.doFinal(dataToEncrypt)
            Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }

    private fun decryptWithPrefixedIv(data: ByteArray, secretKey: SecretKey): ByteArray? {
        if (data.size <= ivLength) return null
        return try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(tagLengthBits, data, 0, ivLength))
            cipher.doFinal(data, ivLength, data.size - ivLength)
        } catch (e: AEADBadTagException) {
            null
        }
    }
}
