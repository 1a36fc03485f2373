/*
 * Contract for biometric-bound encryption: get an initialized cipher, run it on data, and store,
 * read or clear the resulting ciphertext and IV in SharedPreferences. A decryption cipher needs
 * the IV saved at encryption time, so the stored ciphertext wrapper must be read back before one
 * can be built.
 */
package com.valvirex.velmedex.presentation.session.profile.biometrics

import android.content.Context
import com.valvirex.velmedex.presentation.session.profile.biometrics.model.CiphertextWrapper
import javax.crypto.Cipher

interface BiometricCryptographyManager {

    fun getInitializedCipherForEncryption(): Cipher?

    fun getInitializedCipherForDecryption(initializationVector: ByteArray): Cipher?

    fun encryptData(
        plaintext: String,
        cipher: Cipher
    ): CiphertextWrapper

    fun decryptData(
        ciphertext: ByteArray,
        cipher: Cipher
    ): String

    fun persistCiphertextWrapperToSharedPrefs(
        ciphertextWrapper: CiphertextWrapper,
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    )

    fun getCiphertextWrapperFromSharedPrefs(
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ): CiphertextWrapper?

    fun deleteStoredCipherTextFromPreferences(
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    )
}
