/*
 * Up to three subtitle and description pairs; only subTitle1 and subTitle2 are required, and @Keep
 * shields the class from shrinking.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.annotation.Keep

@Keep
data class OnboardingDescriptions(
  val subTitle1: String,
  val description1: String? = null,
  val subTitle2: String,
  val description2: String? = null,
  val subTitle3: String? = null,
  val description3: String? = null,
)
