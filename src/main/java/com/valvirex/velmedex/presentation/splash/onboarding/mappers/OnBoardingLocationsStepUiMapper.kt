/*
 * Supplies the location step's title, three description lines, next-button text and skip text.
 * Each is read from string resources through WeakContextUtils on every property access rather than
 * cached.
 */
package com.valvirex.velmedex.presentation.splash.onboarding.mappers

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingDescriptions
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingTitle
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import com.valvirex.velmedex.framework.utils.Brand
import extensions.WeakContextUtils

class OnBoardingLocationsStepUiMapper(
  context: Context,
  currentBrand: Brand,
) : OnboardingUiMapper(currentBrand) {
  /**
   * Held weakly so this mapper does not keep the Context from being garbage collected.
   */
  private val contextRef = WeakReference(context)

  /**
   * Resources are read in order and land in subTitle1 to subTitle3; the other
   * OnboardingDescriptions fields take their default values.
   */
  override val stepDescriptions: OnboardingDescriptions
    get() = WeakContextUtils.getStringOrEmpty(contextRef,
        R.string.text_onboarding_location_extras_first_line).let { line1 ->
      WeakContextUtils.getStringOrEmpty(contextRef,
          R.string.text_onboarding_location_extras_second_line).let { line2 ->
        WeakContextUtils.getStringOrEmpty(contextRef,
            R.string.text_onboarding_location_extras_third_line).let { line3 ->
          OnboardingDescriptions(subTitle1 = line1, subTitle2 = line2, subTitle3 = line3)
        }
      }
    }

  override val buttonNextText: String
    get() = WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_next)

  /**
   * Wrapped as a plain SpannableString with no brand formatting, unlike the notifications skip
   * text.
   */
  override val stepSkipText: Spannable
    get() = WeakContextUtils.getStringOrEmpty(contextRef,
        R.string.text_onboarding_location_skip_button).run(SpannableString::valueOf)

  override val stepTitle: OnboardingTitle
    get() = OnboardingTitle(
        WeakContextUtils.getStringOrEmpty(contextRef,
            R.string.text_onboarding_location_title),
        WeakContextUtils.getStringOrEmpty(contextRef,
            R.string.text_onboarding_location_sub_title)
    )


}
