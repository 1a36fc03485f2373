/*
 * Declares the biometric prompt operations a screen drives: set up with the host activity, a
 * NewRelicClient, feature flags and result callbacks, check for support, then prompt to encrypt a
 * value or to decrypt. The file-private constants hold log and error texts, analytics labels and a
 * cancelled state.
 */
package com.valvirex.velmedex.presentation.session.profile.biometrics

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper

interface BiometricPromptManager {

    /**
     * Both callbacks default to null, so a caller can listen for encryption results, decryption
     * results or both.
     */
    fun initBiometricPromptManager(
        context: Context,
        activity: FragmentActivity,
        newRelicClient: NewRelicClient,
        profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
        encryptionStatusCallback: ((BiometricPromptManagerImpl.BiometricEncryptionStatus) -> Unit)? = null,
        decryptionStatusCallback: ((BiometricPromptManagerImpl.BiometricDecryptionStatus) -> Unit)? = null
    )

    fun isBiometricAuthenticationSupported(): Boolean

    /**
     * Takes the plaintext to protect, while showBiometricPromptForDecryption takes no value.
     */
    fun showBiometricPromptForEncryption(valueToEncrypt: String)

    fun showBiometricPromptForDecryption()
}

// generic
private const val BIOMETRIC_AUTH_NOT_SUPPORTED_MESSAGE = "Biometric authentication is not supported"
private const val BIOMETRIC_INIT_KEY = "Biometric Check for Availability"
private const val BIOMETRIC_DECRYPTION_KEY = "Biometric Decryption"
private const val BIOMETRIC_ENCRYPTION_KEY = "Biometric Encryption"

// errors
private const val DECRYPTION_ERROR_SIGNATURE_CHANGED =
    "Could not show biometrics because biometric signature changed."
private const val ERROR_ENCRYPTING_VALUE_MESSAGE = "Error encrypting value. Cipher or context null"
private const val ERROR_NO_CIPHER_TO_DECRYPT_MESSAGE = "CryptoObject or Cipher is null"
private const val ERROR_NO_VALUE_TO_ENCRYPT_MESSAGE = "There was no value found to encrypt"
private const val ERROR_NULL_VALUE_TO_DECRYPT_MESSAGE = "CipherTextWrapper is null"

// analytics
private const val BIOMETRICS_DECRYPTION_SOURCE = "Returning customer using biometrics"

// other
private const val BIOMETRICS_CANCELLED_STATE = "cancelled"
private const val UNKNOWN_ERROR_CODE = -1
