/*
 * Runs biometric-gated encryption and decryption of one string value. A caller first calls
 * initialize with context, activity, analytics tracker, feature flags and result callbacks, then
 * calls startEncryption to enroll a value or startDecryption to recover it. Each start method
 * prepares a cipher through BiometricCipher and shows a biometric prompt bound to it. Only after
 * successful authentication is that cipher used to encrypt and save, or to load and decrypt, the
 * ciphertext stored under "biometric_prefs". Outcomes return as EncryptionResult or
 * DecryptionResult through the stored callbacks, while state events and errors go to the analytics
 * tracker.
 */
package app.biometric

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.analytics.errors.BiometricAuthenticationError
import app.analytics.events.NewRelicEvent
import app.analytics.tracking.AnalyticsTracker
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.session.profile.biometrics.model.CiphertextWrapper
import com.google.gson.Gson
import java.lang.ref.WeakReference

class BiometricCryptoManager : BiometricPromptHost {

    /**
     * Holds the wrapper loaded by startDecryption so the success callback, which only receives the
     * authentication result, can reach the ciphertext. Each decryption start overwrites it.
     */
    private var ciphertextWrapper: CiphertextWrapper? = null
    /**
     * Value waiting for the user to authenticate during enrollment. It is set before the prompt is
     * shown and cleared after a successful save, so a second startEncryption before success
     * replaces it.
     */
    private var pendingValue: String? = null
    private var newRelicClient: AnalyticsTracker? = null
    private var featureFlagsHelper: ProfileFeatureFlagsHelper? = null
    private var encryptionCallback: ((EncryptionResult) -> Unit)? = null
    private var decryptionCallback: ((DecryptionResult) -> Unit)? = null
    /**
     * Weak references keep the manager from holding the activity alive. Because these fields are
     * lateinit, calling the start methods before initialize throws instead of returning.
     */
    private lateinit var contextRef: WeakReference<Context>
    private lateinit var activityRef: WeakReference<FragmentActivity>
    private lateinit var cryptographyManager: BiometricCipher


    /**
     * Replaces every dependency and callback on each call and builds a fresh BiometricCipher. Null
     * callbacks are allowed, in which case results are dropped while analytics still records them.
     */
    override fun initialize(
        context: Context,
        activity: FragmentActivity,
        newRelicClient: AnalyticsTracker,
        profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
        encryptionStatusCallback: ((EncryptionResult) -> Unit)?,
        decryptionStatusCallback: ((DecryptionResult) -> Unit)?
    ) {
        this.contextRef = WeakReference(context)
        this.activityRef = WeakReference(activity)
        this.newRelicClient = newRelicClient
        this.featureFlagsHelper = profileFeatureFlagsHelper
        this.encryptionCallback = encryptionStatusCallback
        this.decryptionCallback = decryptionStatusCallback
        this.cryptographyManager = BiometricCipher(context, Gson())
    }

    /**
     * Returns false without querying the device when the flag helper is missing or the flag is
     * off. Otherwise true only for BIOMETRIC_STRONG support.
     */
    fun isBiometricAvailable(): Boolean {
        if (featureFlagsHelper?.isBiometricAuthenticationEnabled() == true) {
            val context = contextRef.get() ?: return false
            val biometricManager = BiometricManager.from(context)
            val canAuthenticateResult = biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
            // Unavailability is reported with the platform's code. For example, a device with no
            // enrolled biometrics reports that code and returns false.
            if (canAuthenticateResult != BiometricManager.BIOMETRIC_SUCCESS) {
                reportBiometricError(
                    canAuthenticateResult,
                    "Biometric authentication is not supported",
                    "Biometric Check for Availability"
                )
            }
            return canAuthenticateResult == BiometricManager.BIOMETRIC_SUCCESS
        }
        return false
    }

    /**
     * Loads the stored ciphertext, builds a decrypt cipher from its IV and shows a prompt. The
     * actual decryption happens in decryptServerTokenFromStorage after authentication.
     */
    fun startDecryption() {
        trackDecryptionState("started")
        // If the activity or context has been collected, this returns after the "started" event
        // with no callback invoked.
        val activity = activityRef.get() ?: return
        val context = contextRef.get() ?: return
        // These preference arguments must match the ones in encryptAndStoreValue, or nothing saved
        // would be found.
        val ciphertextWrapper = cryptographyManager.loadCiphertext(
            context = context,
            prefsName = "biometric_prefs",
            preferenceEditorMode = 0,
            ivWrapperKeyAlias = "ciphertext_wrapper_key"
        ) ?: run {
            // A missing stored ciphertext is reported to the caller as DecryptionSignatureChanged,
            // the same result as a cipher that cannot be initialized.
            handleSignatureChanged("CipherTextWrapper is null")
            return
        }
        this.ciphertextWrapper = ciphertextWrapper
        // The cipher must be initialized with the IV saved at encryption time to decrypt that
        // ciphertext.
        val cipher = cryptographyManager.initDecryptCipher(ciphertextWrapper.initializationVector) ?: run {
            handleSignatureChanged("CryptoObject or Cipher is null")
            return
        }
        val prompt = BiometricPromptHelper.prompt(
            activity = activity,
            onSuccessCallback = ::decryptServerTokenFromStorage,
            onErrorCallback = ::handleDecryptionErrorWithErrorCode,
            onFailedCallback = { decryptionCallback?.invoke(DecryptionResult.DecryptionFailed) }
        )
        // Wrapping the cipher in a CryptoObject makes the prompt hand back the authenticated
        // cipher in the success result.
        prompt.authenticate(BiometricPromptHelper.createPromptInfo(activity), BiometricPrompt.CryptoObject(cipher))
    }

    fun startEncryption(valueToEncrypt: String) {
        trackEncryptionState("started")
        val activity = activityRef.get() ?: return
        pendingValue = valueToEncrypt
        // A new encrypt cipher is created on each enrollment. The wrapper saved after encryption
        // is what startDecryption later reads its IV from.
        val cipher = cryptographyManager.initEncryptCipher()
        val prompt = BiometricPromptHelper.prompt(
            activity = activity,
            onSuccessCallback = ::encryptAndStoreValue,
            onErrorCallback = ::handleBiometricEncryptionErrorWithErrorCode,
            onFailedCallback = { encryptionCallback?.invoke(EncryptionResult.EncryptionFailed) }
        )
        prompt.authenticate(BiometricPromptHelper.createPromptInfo(activity), BiometricPrompt.CryptoObject(cipher))
    }

    /**
     * Decrypts the stored ciphertext with the cipher unlocked by the prompt and passes the
     * plaintext to the decryption callback as DecryptionSucceeded.
     */
    private fun decryptServerTokenFromStorage(authResult: BiometricPrompt.AuthenticationResult) {
        ciphertextWrapper?.let { cipherTextWrapper ->
            authResult.cryptoObject?.cipher?.let { cipher ->
                val plaintext =
                    cryptographyManager.decrypt(cipherTextWrapper.ciphertext, cipher)
                decryptionCallback?.invoke(DecryptionResult.DecryptionSucceeded(plaintext))
                trackDecryptionState("completed")
            } ?: {
                // This lambda is only created, never invoked
                val errorMessage = "CryptoObject or Cipher is null"
                decryptionCallback?.invoke(DecryptionResult.DecryptionError(errorMessage = errorMessage))
                reportDecryptionError(errorMessage = errorMessage)
            }
        } ?: {
            // This lambda is only created, never invoked
            val errorMessage = "CipherTextWrapper is null"
            decryptionCallback?.invoke(DecryptionResult.DecryptionError(errorMessage = errorMessage))
            reportDecryptionError(errorMessage = errorMessage)
        }
    }

    /**
     * Requires both a live context and the authenticated cipher. Then it encrypts pendingValue,
     * saves the result under the same preference name and alias that startDecryption loads, and
     * signals success.
     */
    private fun encryptAndStoreValue(authResult: BiometricPrompt.AuthenticationResult) {
        val context = contextRef.get()
        val cipher = authResult.cryptoObject?.cipher
        if (cipher != null && context != null) {
            pendingValue?.let { value ->
                val encryptedValue = cryptographyManager.encrypt(value, cipher)
                cryptographyManager.saveCiphertext(
                    ciphertextWrapper = encryptedValue,
                    context = context,
                    prefsName = "biometric_prefs",
                    preferenceEditorMode = 0,
                    ivWrapperKeyAlias = "ciphertext_wrapper_key"
                )
                // Clearing it means a later success callback cannot encrypt the same value again.
                pendingValue = null
                encryptionCallback?.invoke(EncryptionResult.EncryptionSucceeded)
                trackEncryptionState("completed")
            } ?: {
                // This lambda is only created, never invoked
                val errorMessage = "There was no value found to encrypt"
                encryptionCallback?.invoke(EncryptionResult.EncryptionError(errorMessage = errorMessage))
                reportEncryptionError(errorMessage = errorMessage)
            }
        } else {
            // Reached when the prompt returned no cipher or the context was collected during
            // authentication.
            val errorMessage = "Error encrypting value. Cipher or context null"
            encryptionCallback?.invoke(EncryptionResult.EncryptionError(errorMessage = errorMessage))
            reportEncryptionError(errorMessage = errorMessage)
        }
    }

    /**
     * User cancellation and the negative button count as cancellation, which is tracked as a state
     * and not reported as an error. Every other code becomes EncryptionError carrying the prompt's
     * code and message.
     */
    private fun handleBiometricEncryptionErrorWithErrorCode(errorCode: Int, errorMsg: String) {
        when (errorCode) {
            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                encryptionCallback?.invoke(EncryptionResult.EncryptionCancelled)
                trackEncryptionState("cancelled")
            }
            else -> {
                encryptionCallback?.invoke(
                    EncryptionResult.EncryptionError(code = errorCode, errorMessage = errorMsg)
                )
                reportEncryptionError(errorCode = errorCode, errorMessage = errorMsg)
            }
        }
    }

    /**
     * Mirrors the encryption handler for the decryption flow, mapping cancellation to
     * DecryptionCancelled and all other codes to DecryptionError.
     */
    private fun handleDecryptionErrorWithErrorCode(errorCode: Int, errorMsg: String) {
        when (errorCode) {
            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                decryptionCallback?.invoke(DecryptionResult.DecryptionCancelled)
                trackDecryptionState("cancelled")
            }
            else -> {
                decryptionCallback?.invoke(
                    DecryptionResult.DecryptionError(code = errorCode, errorMessage = errorMsg)
                )
                reportDecryptionError(errorCode = errorCode, errorMessage = errorMsg)
            }
        }
    }

    /**
     * A null code is sent as -1, the same default the result error classes use.
     */
    private fun reportBiometricError(
        errorCode: Int?,
        errorMessage: String,
        biometricType: String
    ) {
        newRelicClient?.trackError(
            BiometricAuthenticationError(
                code = errorCode ?: -1,
                message = errorMessage,
                biometricType = biometricType
            )
        )
    }

    private fun reportDecryptionError(errorCode: Int? = null, errorMessage: String) {
        reportBiometricError(
            errorCode = errorCode,
            errorMessage = errorMessage,
            biometricType = "Biometric Decryption"
        )
    }

    private fun reportEncryptionError(errorCode: Int? = null, errorMessage: String) {
        reportBiometricError(
            errorCode = errorCode,
            errorMessage = errorMessage,
            biometricType = "Biometric Encryption"
        )
    }

    /**
     * The detail is appended with no separator. For example, "CipherTextWrapper is null" is
     * reported as "...signature changed.CipherTextWrapper is null".
     */
    private fun handleSignatureChanged(errorMsg: String) {
        decryptionCallback?.invoke(DecryptionResult.DecryptionSignatureChanged)
        reportDecryptionError(errorMessage = "Could not show biometrics because biometric signature changed.$errorMsg")
    }

    /**
     * The feature label separates returning-user unlocks from enrollment events, which use
     * "Biometrics enrollment".
     */
    private fun trackDecryptionState(state: String) {
        newRelicClient?.trackEvent(
            NewRelicEvent.BiometricStateEvent(
                feature = "Returning customer using biometrics",
                state = state
            )
        )
    }

    private fun trackEncryptionState(state: String) {
        newRelicClient?.trackEvent(
            NewRelicEvent.BiometricStateEvent(
                feature = "Biometrics enrollment",
                state = state
            )
        )
    }

    /**
     * Outcomes delivered to the decryption callback. Each overrides toString with a short label,
     * for example DecryptionCancelled prints "CancelledByUser".
     */
    sealed class DecryptionResult {

        data class DecryptionSucceeded(val decryptedValue: String) : DecryptionResult() {
            override fun toString(): String {
                return "Succeeded(decryptedValue=$decryptedValue)"
            }
        }

        /**
         * The code defaults to -1 when an error comes from a missing value and not from the
         * prompt.
         */
        data class DecryptionError(
            val code: Int = -1,
            val errorMessage: String
        ) : DecryptionResult() {
            override fun toString(): String {
                return "Error(code=$code, errorMessage=$errorMessage)"
            }
        }

        data object DecryptionSignatureChanged : DecryptionResult() {
            override fun toString(): String {
                return "FailedBiometricSignatureChanged"
            }
        }

        data object DecryptionCancelled : DecryptionResult() {
            override fun toString(): String {
                return "CancelledByUser"
            }
        }

        /**
         * Sent from the prompt's failed callback, which invokes the callback but reports no error
         * to analytics.
         */
        data object DecryptionFailed : DecryptionResult() {
            override fun toString(): String {
                return "Failed"
            }
        }
    }

    /**
     * Outcomes delivered to the encryption callback, with the same short toString labels as the
     * decryption results.
     */
    sealed class EncryptionResult {

        data object EncryptionSucceeded : EncryptionResult() {
            override fun toString(): String {
                return "Succeeded"
            }
        }

        data class EncryptionError(
            val code: Int = -1,
            val errorMessage: String
        ) : EncryptionResult() {
            override fun toString(): String {
                return "Error(code=$code, errorMessage=$errorMessage)"
            }
        }

        data object EncryptionCancelled : EncryptionResult() {
            override fun toString(): String {
                return "CancelledByUser"
            }
        }

        /**
         * Like DecryptionFailed, it goes only to the callback and is never reported as an error.
         */
        data object EncryptionFailed : EncryptionResult() {
            override fun toString(): String {
                return "Failed"
            }
        }
    }

}
