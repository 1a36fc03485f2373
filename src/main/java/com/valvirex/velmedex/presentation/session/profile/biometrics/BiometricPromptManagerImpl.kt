/*
 * Wraps the androidx BiometricPrompt to keep a string value behind a strong-biometric cipher. On
 * enrollment it authenticates with an encryption cipher, encrypts the supplied value and saves the
 * resulting wrapper to shared preferences. On return it reads that wrapper back, builds a
 * decryption cipher from its initialization vector and decrypts the ciphertext once authentication
 * succeeds. initBiometricPromptManager must run first, because every other method reads its
 * lateinit fields. State crosses the asynchronous prompt through fields, and each outcome goes to
 * one of two status callbacks while events and breadcrumbs go to newRelicClient.
 */
package com.valvirex.velmedex.presentation.session.profile.biometrics

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.BiometricAuthBreadcrumb
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.session.profile.biometrics.model.CiphertextWrapper
import com.google.gson.Gson
import java.lang.ref.WeakReference

class BiometricPromptManagerImpl : BiometricPromptManager {

    /**
     * Context and activity are held weakly, so every use calls get() and either returns or reports
     * an error once they have been collected.
     */
    private lateinit var contextRef: WeakReference<Context>
    private lateinit var activity: WeakReference<FragmentActivity>
    /**
     * These lateinit fields are assigned only by initBiometricPromptManager, so reading them
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var cryptographyManager: BiometricCryptographyManagerImpl
    private lateinit var featureFlagsHelper: ProfileFeatureFlagsHelper

    /**
     * When a callback is null, its outcomes are dropped, but the analytics events and breadcrumbs
     * are still sent.
     */
    private var encryptionStatusCallback: ((BiometricEncryptionStatus) -> Unit)? = null
    private var decryptionStatusCallback: ((BiometricDecryptionStatus) -> Unit)? = null

    /**
     * Carries the plaintext from showBiometricPromptForEncryption to encryptAndStoreValue, because
     * the success callback receives only the authentication result.
     */
    private var valueToEncrypt: String? = null
    /**
     * Set by showBiometricPromptForDecryption and read by decryptServerTokenFromStorage. The shown
     * code never clears it.
     */
    private var ciphertextWrapper: CiphertextWrapper? = null
    private var newRelicClient: NewRelicClient? = null

    override fun initBiometricPromptManager(
        context: Context,
        activity: FragmentActivity,
        newRelicClient: NewRelicClient,
        profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
        encryptionStatusCallback: ((BiometricEncryptionStatus) -> Unit)?,
        decryptionStatusCallback: ((BiometricDecryptionStatus) -> Unit)?
    ) {
        contextRef = WeakReference(context)
        this.activity = WeakReference(activity)
        this.newRelicClient = newRelicClient
        featureFlagsHelper = profileFeatureFlagsHelper
        this.encryptionStatusCallback = encryptionStatusCallback
        this.decryptionStatusCallback = decryptionStatusCallback
        // Each init call builds a new cryptography manager, replacing any earlier one together
        // with the stored references.
        this.cryptographyManager = BiometricCryptographyManagerImpl(context, Gson())
    }

    override fun isBiometricAuthenticationSupported(): Boolean {
        // A collected context yields false without leaving a breadcrumb.
        val context = contextRef.get() ?: return false
        val authCheckCode = BiometricManager.from(context)
            .canAuthenticate(
                BIOMETRIC_STRONG
            )
        // Any result other than BIOMETRIC_SUCCESS leaves a breadcrumb carrying that exact code, so
        // the cause of unavailability can be traced.
        if (authCheckCode != BIOMETRIC_SUCCESS) {
            leaveBreadcrumb(
                authCheckCode,
                "Biometric authentication is not supported",
                "Biometric Check for Availability"
            )
        }
        return authCheckCode == BIOMETRIC_SUCCESS
    }

    override fun showBiometricPromptForEncryption(valueToEncrypt: String) {
        // The "started" event is sent before the activity check, so it is recorded even when no
        // prompt is shown.
        trackBiometricEncryptionEvent("started")
        val fragmentActivity = activity.get() ?: return
        this.valueToEncrypt = valueToEncrypt
        val cipherForEncryption = cryptographyManager.getInitializedCipherForEncryption()
        // Success routes to encryptAndStoreValue, error codes route to the encryption error
        // handler, and the third lambda reports Failed.
        val biometricPrompt = BiometricPromptUtils.createBiometricPrompt(
            fragmentActivity,
            ::encryptAndStoreValue,
            ::handleBiometricEncryptionErrorWithErrorCode,
            {
                encryptionStatusCallback?.invoke(BiometricEncryptionStatus.Failed)
            }
        )
        val promptInfo = BiometricPromptUtils.createPromptInfo(fragmentActivity)
        // Wrapping the cipher in a CryptoObject lets authentication unlock it. The unlocked cipher
        // comes back in the result, not through this local variable.
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipherForEncryption))
    }

    private fun trackBiometricEncryptionEvent(action: String) {
        this.newRelicClient?.trackCustomEvent(
            NewRelicCustomEvent.NativeMobileLoginStatus("Biometrics enrollment", action)
        )
    }

    @VisibleForTesting
    internal fun encryptAndStoreValue(authResult: BiometricPrompt.AuthenticationResult) {
        val context = contextRef.get()
        // The cipher is taken from the authentication result, since that is the instance the
        // prompt unlocked.
        val cipher = authResult.cryptoObject?.cipher
        if (cipher != null && context != null) {
            val valueToEncrypt = this.valueToEncrypt
            if (valueToEncrypt != null) {
                val ciphertextWrapper = cryptographyManager.encryptData(
                    valueToEncrypt,
                    cipher
                )
                // The file name, mode and key must match those used in
                // showBiometricPromptForDecryption, or the stored wrapper will not be found there.
                cryptographyManager.persistCiphertextWrapperToSharedPrefs(
                    ciphertextWrapper,
                    context,
                    "biometric_prefs",
                    Context.MODE_PRIVATE,
                    "ciphertext_wrapper_key"
                )
                // Clearing the field means a repeated success callback reports the "no value
                // found" error instead of encrypting again.
                this.valueToEncrypt = null
                encryptionStatusCallback?.invoke(BiometricEncryptionStatus.Succeeded)
                trackBiometricEncryptionEvent("completed")
            } else {
                encryptionStatusCallback?.invoke(
                    BiometricEncryptionStatus.Error(
                        errorMessage = "There was no value found to encrypt"
                    )
                )
                leaveBreadcrumbOnEncryptionError(errorMessage = "There was no value found to encrypt")
            }
        } else {
            encryptionStatusCallback?.invoke(
                BiometricEncryptionStatus.Error(
                    errorMessage = "Error encrypting value. Cipher or context null"
                )
            )
            leaveBreadcrumbOnEncryptionError(
                errorMessage = "Error encrypting value. Cipher or context null"
            )
        }
    }

    private fun leaveBreadcrumbOnEncryptionError(errorCode: Int? = null, errorMessage: String) {
        leaveBreadcrumb(errorCode, errorMessage, "Biometric Encryption")
    }

    /**
     * A null errorCode is sent as -1, which matches the default code of the Error statuses.
     */
    private fun leaveBreadcrumb(errorCode: Int?, errorMessage: String, biometricType: String) {
        newRelicClient?.leaveBreadcrumb(
            BiometricAuthBreadcrumb(
                errorCode ?: -1,
                errorMessage,
                biometricType
            )
        )
    }

    override fun showBiometricPromptForDecryption() {
        trackBiometricDecryptionEvent("started")
        val fragmentActivity = activity.get() ?: return
        // If either reference has been collected, the method returns with no callback, even though
        // the "started" event was already tracked.
        val context = contextRef.get() ?: return

        val ciphertextWrapper = cryptographyManager.getCiphertextWrapperFromSharedPrefs(
            context,
            "biometric_prefs",
            Context.MODE_PRIVATE,
            "ciphertext_wrapper_key"
        )

        // A missing wrapper, for example when nothing was ever enrolled, is reported as
        // FailedBiometricSignatureChanged. The same status is used for a null cipher below.
        if (ciphertextWrapper == null) {
            signatureChangedErrorCallbackAndTrack("CipherTextWrapper is null")
            return
        } else {
            // The wrapper is saved so decryptServerTokenFromStorage can reach its ciphertext after
            // the prompt returns.
            this.ciphertextWrapper = ciphertextWrapper
        }

        // Decryption must use the initialization vector stored at encryption time, or the
        // ciphertext will not decrypt.
        val cipher = cryptographyManager.getInitializedCipherForDecryption(
            initializationVector = ciphertextWrapper.initializationVector
        )

        if (cipher == null) {
            signatureChangedErrorCallbackAndTrack("CryptoObject or Cipher is null")
            return
        } else {
            // Success routes to decryptServerTokenFromStorage, error codes route to the decryption
            // error handler, and the third lambda reports Failed.
            BiometricPromptUtils.createBiometricPrompt(
                fragmentActivity,
                ::decryptServerTokenFromStorage,
                ::handleDecryptionErrorWithErrorCode,
                {
                    decryptionStatusCallback?.invoke(BiometricDecryptionStatus.Failed)
                }
            ).also {
                it.authenticate(
                    BiometricPromptUtils.createPromptInfo(fragmentActivity),
                    BiometricPrompt.CryptoObject(cipher)
                )
            }
        }
    }

    /**
     * The suffix is appended directly to the fixed text. For example, "CipherTextWrapper is null"
     * yields "...signature changed.CipherTextWrapper is null".
     */
    private fun signatureChangedErrorCallbackAndTrack(errorMessage: String) {
        decryptionStatusCallback?.invoke(
            BiometricDecryptionStatus.FailedBiometricSignatureChanged
        )
        leaveBreadcrumbOnDecryptionError(
            errorMessage = "Could not show biometrics because biometric signature changed." + errorMessage
        )
    }

    private fun leaveBreadcrumbOnDecryptionError(errorCode: Int? = null, errorMessage: String) {
        leaveBreadcrumb(errorCode, errorMessage, "Biometric Decryption")
    }
    /**
     * Unlike the encryption event, the constant text goes in action and the varying word
     * ("started", "completed", "cancelled") goes in label.
     */
    private fun trackBiometricDecryptionEvent(action: String) {
        newRelicClient?.trackCustomEvent(
            NewRelicCustomEvent.NativeMobileLoginStatus(
                source = "Returning customer using biometrics",
                state = action
            )
        )
    }

    @VisibleForTesting
    internal fun decryptServerTokenFromStorage(authResult: BiometricPrompt.AuthenticationResult) {
        // Each inner branch ends in a Unit-returning call, so each elvis fallback runs only when
        // its receiver is null. A missing wrapper reaches the outer run, and a missing cipher
        // reaches the inner one.
        ciphertextWrapper?.let { textWrapper ->
            authResult.cryptoObject?.cipher?.let {
                val plaintext =
                    cryptographyManager.decryptData(textWrapper.ciphertext, it)
                decryptionStatusCallback?.invoke(BiometricDecryptionStatus.Succeeded(plaintext))
                trackBiometricDecryptionEvent("completed")
            } ?: run {
                decryptionStatusCallback?.invoke(
                    BiometricDecryptionStatus.Error(
                        errorMessage = "CryptoObject or Cipher is null"
                    )
                )
                leaveBreadcrumbOnDecryptionError(errorMessage = "CryptoObject or Cipher is null")
            }
        } ?: run {
            decryptionStatusCallback?.invoke(
                BiometricDecryptionStatus.Error(
                    errorMessage = "CipherTextWrapper is null"
                )
            )
            leaveBreadcrumbOnDecryptionError(errorMessage = "CipherTextWrapper is null")
        }
    }

    /**
     * Statuses sent to encryptionStatusCallback. Error keeps the prompt's code when one exists and
     * falls back to -1 otherwise, for example when there is no value to encrypt.
     */
    sealed class BiometricEncryptionStatus {
        data object Succeeded : BiometricEncryptionStatus()
        data object CancelledByUser : BiometricEncryptionStatus()
        data object Failed : BiometricEncryptionStatus()
        data class Error(val code: Int = -1, val errorMessage: String) :
            BiometricEncryptionStatus()
    }

    /**
     * FailedBiometricSignatureChanged is sent before any prompt appears, when the wrapper or
     * cipher cannot be obtained. Error is sent for prompt error codes or for problems after
     * authentication.
     */
    sealed class BiometricDecryptionStatus {
        data class Succeeded(val decryptedValue: String) : BiometricDecryptionStatus()
        data object CancelledByUser : BiometricDecryptionStatus()
        data object Failed : BiometricDecryptionStatus()
        data class Error(val code: Int = -1, val errorMessage: String) :
            BiometricDecryptionStatus()

        data object FailedBiometricSignatureChanged : BiometricDecryptionStatus()
    }

    @VisibleForTesting
    internal fun handleBiometricEncryptionErrorWithErrorCode(
        errorCode: Int,
        errorMessage: String
    ) {
        when (errorCode) {
            // A cancel or a press of the negative button counts as a user choice: it sends
            // CancelledByUser and a "cancelled" event with no breadcrumb. Every other code, such
            // as a lockout, sends Error carrying that code along with a breadcrumb.
            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                encryptionStatusCallback?.invoke(BiometricEncryptionStatus.CancelledByUser)
                trackBiometricEncryptionEvent("cancelled")
            }

            else -> {
                encryptionStatusCallback?.invoke(
                    BiometricEncryptionStatus.Error(
                        errorCode,
                        errorMessage
                    )
                )
                leaveBreadcrumbOnEncryptionError(errorCode, errorMessage)
            }
        }
    }

    @VisibleForTesting
    internal fun handleDecryptionErrorWithErrorCode(errorCode: Int, errorMessage: String) {
        when (errorCode) {
            // This mirrors the encryption handler, so cancellations are tracked as events and all
            // other codes become Error statuses with a decryption breadcrumb.
            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                decryptionStatusCallback?.invoke(BiometricDecryptionStatus.CancelledByUser)
                trackBiometricDecryptionEvent("cancelled")
            }

            else -> {
                decryptionStatusCallback?.invoke(
                    BiometricDecryptionStatus.Error(
                        errorCode,
                        errorMessage
                    )
                )
                leaveBreadcrumbOnDecryptionError(errorCode, errorMessage)
            }
        }
    }
}
