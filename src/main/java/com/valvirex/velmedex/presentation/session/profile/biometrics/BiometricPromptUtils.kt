/*
 * Builds androidx BiometricPrompt instances that log each of the three authentication outcomes and
 * forward it to a caller lambda. Also builds the prompt info with a title and a use-password
 * button.
 */
package com.valvirex.velmedex.presentation.session.profile.biometrics

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.valvirex.velmedex.R

object BiometricPromptUtils {

    fun createBiometricPrompt(
        activity: FragmentActivity,
        successCallback: (BiometricPrompt.AuthenticationResult) -> Unit,
        errorCallback: (Int, String) -> Unit,
        failedCallback: () -> Unit
    ): BiometricPrompt {
        // The main executor runs every callback on the UI thread, so the lambdas may touch views.
        val executor = ContextCompat.getMainExecutor(activity)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            // Ends this prompt; also raised on cancel and on the negative button, so errorCallback
            // receives those codes too.
            override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errCode, errString)
                logAuthCallbackMessage(
                    "$AUTH_ERROR_CODE $errCode $AUTH_ERROR_STRING $errString"
                )
                errorCallback.invoke(errCode, errString.toString())
            }

            // A rejected biometric; the prompt stays open for another try, so this does not end
            // it.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                logAuthCallbackMessage(AUTH_FAILED)
                failedCallback.invoke()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                logAuthCallbackMessage(AUTH_SUCCESSFUL)
                successCallback.invoke(result)
            }
        }
        return BiometricPrompt(activity, executor, callback)
    }

    fun createPromptInfo(activity: FragmentActivity): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(activity.getString(R.string.text_biometric_prompt_title))
            // Skips the extra confirm tap after passive biometrics such as face.
            setConfirmationRequired(false)
            // BiometricPrompt requires this when device credentials are not allowed; tapping it
            // ends in onAuthenticationError.
            setNegativeButtonText(activity.getString(R.string.text_biometric_prompt_use_password))
        }.build()

    private fun logAuthCallbackMessage(message: String) {
    }
}

private const val TAG = "BiometricPromptUtils"
private const val AUTH_ERROR_CODE = "errCode is:"
private const val AUTH_ERROR_STRING = "and errString is:"
private const val AUTH_FAILED = "User biometric rejected"
private const val AUTH_SUCCESSFUL = "Authentication was successful"
