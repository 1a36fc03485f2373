/*
 * Provides a stable database passphrase. On first use it generates 32 random bytes, encrypts them
 * with an RSA public key held in the Android Keystore, and stores the Base64 ciphertext in private
 * shared preferences. Later calls decrypt that ciphertext with the matching private key. Both
 * paths return the Base64 form of the raw bytes. The key pair is created only if its alias is
 * missing.
 */
package com.valvirex.common.utils.database

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import java.security.PrivateKey

object EncryptedDatabaseHelper {

    private const val PREF_NAME = "secure_prefs"
    private const val ENCRYPTED_KEY = "encrypted_passphrase"
    /**
     * Shared by key generation, encryption and decryption, so the pair under this alias must
     * persist for the stored ciphertext to stay readable.
     */
    private const val KEY_ALIAS = "sqlcipher_key_alias"
    private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    private const val RSA_PADDING = "RSA/ECB/PKCS1Padding"

    /**
     * After the first call it returns the same string each time. 32 bytes Base64-encoded with
     * NO_WRAP give 44 characters: 11 groups of 3 bytes, each encoded as 4 characters.
     */
    fun getPassphrase(context: Context): String {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Runs before the preference is read, so the key pair exists whether the secret is new or
        // already stored.
        val androidKeyStore = checkAndGetAndroidKeyStore()

        val encryptedPassphrase = sharedPreferences.getString(ENCRYPTED_KEY, null)
        val passphraseString: String
        if (encryptedPassphrase == null) {
            // 32 bytes fits well within the PKCS#1 v1.5 limit of the modulus size minus 11 bytes.
            val randomBytes = ByteArray(32)
            SecureRandom.getInstanceStrong().nextBytes(randomBytes)

            val encryptedKey = encryptWithPublicKey(androidKeyStore, randomBytes)
            // Encryption happens before storing, so if it throws, nothing is saved. The secret is
            // returned from memory rather than read back after the asynchronous apply().
            sharedPreferences.edit().putString(ENCRYPTED_KEY, Base64.encodeToString(encryptedKey, Base64.NO_WRAP)).apply()

            passphraseString = Base64.encodeToString(randomBytes, Base64.NO_WRAP)
        } else {
            val encryptedKey = Base64.decode(encryptedPassphrase, Base64.NO_WRAP)
            val decryptedKey = decryptWithPrivateKey(androidKeyStore, encryptedKey)
            // Encoded exactly as in the first-use branch, so fresh and restored secrets produce
            // identical strings.
            passphraseString = Base64.encodeToString(decryptedKey, Base64.NO_WRAP)
        }
        return passphraseString
    }

    private fun checkAndGetAndroidKeyStore(): KeyStore {
        try {
            val androidKeyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            // The AndroidKeyStore must be loaded before it is queried, and it takes no stream or
            // password.
            androidKeyStore.load(null)
            if (!androidKeyStore.containsAlias(KEY_ALIAS)) {
                val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEYSTORE)

                keyPairGenerator.initialize(
                    KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                    )
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build(),
                )
                // The pair is stored in the keystore under the alias, so the returned value is not
                // needed.
                keyPairGenerator.generateKeyPair()
            }
            return androidKeyStore
        } catch (e: Exception) {
            throw DatabaseEncryptionException("Failed to get Android Keystore instance", e)
        }
    }

    private fun encryptWithPublicKey(keyStore: KeyStore, data: ByteArray): ByteArray {
        try {
            // Only the certificate's public key is needed to encrypt.
            val publicKey = keyStore.getCertificate(KEY_ALIAS).publicKey
            val cipher = Cipher.getInstance(RSA_PADDING)
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            return cipher.doFinal(data)
        } catch (e: Exception) {
            throw DatabaseEncryptionException("Failed to encrypt passphrase with public key", e)
        }
    }

    private fun decryptWithPrivateKey(keyStore: KeyStore, encrypted: ByteArray): ByteArray {
        try {
            // If the alias holds a key of another type, the cast throws, and the catch wraps that
            // error too.
            val privateKey = keyStore.getKey(KEY_ALIAS, null) as PrivateKey
            val cipher = Cipher.getInstance(RSA_PADDING)
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            return cipher.doFinal(encrypted)
        } catch (e: Exception) {
            throw DatabaseEncryptionException("Failed to decrypt passphrase with private key", e)
        }
    }
}
