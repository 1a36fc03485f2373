/*
 * Compile-time delay values and fade alpha bounds running from 0.0 to 1.0.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

object OnboardingConstants {
  const val TIME_DELAY = 600L
  const val ALPHA_TARGET = 1.0f
  const val ALPHA_START = 0.0f
  const val TIME_DELAY_START = 300L
}
