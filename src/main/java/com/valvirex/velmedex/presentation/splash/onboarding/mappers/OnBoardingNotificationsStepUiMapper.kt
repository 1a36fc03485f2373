/*
 * Supplies the notification step's text from string resources, reread through the weak context on
 * every access: a title pair, three description lines, next-button text and a skip label styled by
 * brand.
 */
package com.valvirex.velmedex.presentation.splash.onboarding.mappers

import android.content.Context
import android.text.Spannable
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingDescriptions
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingTitle
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import com.valvirex.velmedex.framework.utils.Brand
import extensions.WeakContextUtils

class OnBoardingNotificationsStepUiMapper(
  context: Context,
  currentBrand: Brand,
) : OnboardingUiMapper(currentBrand) {

  /**
   * A weak reference, so the mapper on its own never keeps the Context alive.
   */
  private val contextRef = WeakReference(context)

  /**
   * The three lines map to subTitle1 to subTitle3 in resource order; the remaining
   * OnboardingDescriptions fields take their defaults.
   */
  override val stepDescriptions: OnboardingDescriptions
    get() = WeakContextUtils.getStringOrEmpty(contextRef,
        R.string.text_onboarding_notifications_extras_first_line).let { line1 ->
      WeakContextUtils.getStringOrEmpty(contextRef,
          R.string.text_onboarding_notifications_extras_second_line).let { line2 ->
        WeakContextUtils.getStringOrEmpty(contextRef,
            R.string.text_onboarding_notifications_extras_third_line).let { line3 ->
          OnboardingDescriptions(subTitle1 = line1, subTitle2 = line2, subTitle3 = line3)
        }
      }
    }

  /**
   * Reads a different resource from the location mapper's next text.
   */
  override val buttonNextText: String
    get() = WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_onboarding_button_next)

  /**
   * Passed through formatTextAccordingToBrand, so depending on the brand it comes back uppercased,
   * underlined or plain.
   */
  override val stepSkipText: Spannable
    get() = WeakContextUtils.getStringOrEmpty(contextRef,
        R.string.text_onboarding_notifications_skip_button).run(this::formatTextAccordingToBrand)

  override val stepTitle: OnboardingTitle
    get() = OnboardingTitle(
        WeakContextUtils.getStringOrEmpty(contextRef,
            R.string.text_onboarding_notifications_title),
        WeakContextUtils.getStringOrEmpty(contextRef,
            R.string.text_onboarding_notifications_sub_title)
    )


}
