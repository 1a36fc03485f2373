/*
 * Declares private constants: a password length cap of 24, two biometric enrollment flags and zero
 * padding.
 */
package com.valvirex.velmedex.presentation.session.profile.register

private const val MAX_LENGTH_PASSWORD = 24
private const val BIOMETRICS_NOT_ENROLLED = false
private const val BIOMETRICS_ENROLLED = true

private const val NO_PADDING = 0
