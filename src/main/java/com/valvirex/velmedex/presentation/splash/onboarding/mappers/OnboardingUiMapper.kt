/*
 * Base for the step text mappers: each subclass supplies the four abstract texts, and all of them
 * share one brand-dependent styling rule for labels.
 */
package com.valvirex.velmedex.presentation.splash.onboarding.mappers

import android.text.Spannable
import android.text.SpannableString
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingDescriptions
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingTitle
import java.util.Locale
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.TextSpans

abstract class OnboardingUiMapper(
  private val currentBrand: Brand,
) {
  abstract val stepTitle: OnboardingTitle

  abstract val stepDescriptions: OnboardingDescriptions

  abstract val buttonNextText: String

  abstract val stepSkipText: Spannable

  /**
   * One brand gets uppercase via Locale.ROOT, so casing does not vary with the device locale; two
   * others get an underline span, and any other brand gets plain text.
   */
  protected fun formatTextAccordingToBrand(text: String): Spannable = when (currentBrand) {
    Brand.BananaRepublic -> text.uppercase(Locale.ROOT).run(SpannableString::valueOf)
    Brand.GAP, Brand.Athleta -> TextSpans.underline(text)
    else -> text.run(SpannableString::valueOf)
  }
}
