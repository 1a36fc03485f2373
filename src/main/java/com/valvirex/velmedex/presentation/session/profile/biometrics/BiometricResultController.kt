/*
 * Declares the controller that joins biometric prompt results to sign-in. It receives the sign-in
 * view model, biometric preferences, analytics, brand, navigation and the prompt manager. It
 * reports back through onFinishSignInFlow and onError.
 */
package com.valvirex.velmedex.presentation.session.profile.biometrics

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel

interface BiometricResultController {

    @Suppress("LongParameterList")
    fun initBiometricResultController(
        context: Context,
        signInNativeViewModel: SignInNativeViewModel,
        biometricsPreferences: BiometricsPreferences,
        sessionEventsAnalytics: SessionEventsAnalytics,
        currentBrand: Brand,
        biometricAnalyticsPage: String,
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        biometricPromptManager: BiometricPromptManager,
        onFinishSignInFlow: () -> Unit,
        onError: (String) -> Unit
    )

    /**
     * The parameter types match BiometricPromptManager's status callbacks, so this method and
     * onBiometricEncryption can be passed there directly.
     */
    fun onBiometricDecryption(decryptionStatus: BiometricPromptManagerImpl.BiometricDecryptionStatus)

    fun onBiometricEncryption(decryptionStatus: BiometricPromptManagerImpl.BiometricEncryptionStatus)

    fun attachEmailToBiometricController(email: String)

    fun displayBiometricEnrollmentIfSupported(password: String)
}
