/*
 * Pairs a step's heading with its subheading; @Keep exempts it from shrinking.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.annotation.Keep

@Keep
data class OnboardingTitle (
    val title: String,
    val subtitle: String
)
