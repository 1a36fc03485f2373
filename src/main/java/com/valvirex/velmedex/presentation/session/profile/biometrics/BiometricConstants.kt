/*
 * Shared names for the preferences file and key that hold biometric ciphertext.
 */
package com.valvirex.velmedex.presentation.session.profile.biometrics

//Biometric Constants
const val CIPHERTEXT_WRAPPER_KEY = "ciphertext_wrapper_key"
const val BIOMETRIC_SHARED_PREFS_FILENAME = "biometric_prefs"
