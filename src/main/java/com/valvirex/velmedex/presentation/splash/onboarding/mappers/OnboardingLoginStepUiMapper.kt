/*
 * Builds the login step's brand-dependent text: a title pair, six benefit lines in heading and
 * description pairs, and a skip label for continuing as a guest, all reread through the weak
 * context on every access. Each line first picks its string resource by brand. The heading lines
 * then get a brand-specific case rule, while the description lines are left as read.
 */
package com.valvirex.velmedex.presentation.splash.onboarding.mappers

import android.content.Context
import android.text.Spannable
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingDescriptions
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingTitle
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import java.util.Locale
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.toTitleCase
import extensions.WeakContextUtils

class OnboardingLoginStepUiMapper(
    context: Context,
    private val currentBrand: Brand,
) : OnboardingUiMapper(currentBrand) {
    private val contextRef = WeakReference(context)

    override val stepDescriptions: OnboardingDescriptions
        get() {
            // Only the brand compared with == gets uppercase here; every other brand keeps the
            // text as read, without the title-casing used on the third and fifth lines.
            val line1 = WeakContextUtils.getStringOrEmpty(
                contextRef,
                when (currentBrand) {
                    Brand.GAP -> R.string.text_onboarding_member_exclusives_benefit_1_gap
                    else -> R.string.text_onboarding_member_exclusives_benefit_1
                }
            ).run {
                if (currentBrand == Brand.BananaRepublic) uppercase(Locale.ROOT)
                else this
            }

            val line2 = WeakContextUtils.getStringOrEmpty(
                contextRef,
                when (currentBrand) {
                    Brand.GAP -> R.string.text_onboarding_member_exclusives_benefit_1_description_gap
                    else -> R.string.text_onboarding_member_exclusives_benefit_1_description
                }
            )

            // For the third and fifth headings, the brand compared with == is uppercased with
            // Locale.ROOT and all others go through toTitleCase.
            val line3 = WeakContextUtils.getStringOrEmpty(
                contextRef,
                when (currentBrand) {
                    Brand.OldNavy -> R.string.text_onboarding_member_exclusives_benefit_2_on
                    else -> R.string.text_onboarding_member_exclusives_benefit_2
                }
            ).run {
                if (currentBrand == Brand.BananaRepublic) uppercase(Locale.ROOT)
                else toTitleCase()
            }

            // Only one brand gets its own second description; all others share the default.
            val line4 = WeakContextUtils.getStringOrEmpty(
                contextRef,
                when (currentBrand) {
                    Brand.GAP -> R.string.text_onboarding_member_exclusives_benefit_2_description_gap
                    else -> R.string.text_onboarding_member_exclusives_benefit_2_description
                }
            )

            val line5 = WeakContextUtils.getStringOrEmpty(
                contextRef,
                when (currentBrand) {
                    // Two brands share one resource here, while the sixth line gives each of them
                    // its own description.
                    Brand.OldNavy, Brand.GAP -> R.string.text_onboarding_member_exclusives_benefit_3_gap
                    else -> R.string.text_onboarding_member_exclusives_benefit_3
                }
            ).run {
                if (currentBrand == Brand.BananaRepublic) uppercase(Locale.ROOT)
                else toTitleCase()
            }

            val line6 = WeakContextUtils.getStringOrEmpty(
                contextRef,
                when (currentBrand) {
                    // A three-way choice: two brands each get their own description and all others
                    // get the default.
                    Brand.GAP -> R.string.text_onboarding_member_exclusives_benefit_3_description_gap
                    Brand.OldNavy -> R.string.text_onboarding_member_exclusives_benefit_3_description_on
                    else -> R.string.text_onboarding_member_exclusives_benefit_3_description
                }
            )
            // Positional order matters here: heading and description alternate for benefits one to
            // three.
            return OnboardingDescriptions(line1, line2, line3, line4, line5, line6)
        }



    override val buttonNextText: String
        get() = ""

    /**
     * The guest label, formatted by brand through the base class.
     */
    override val stepSkipText: Spannable
        get() = WeakContextUtils.getStringOrEmpty(
            contextRef,
            R.string.text_guest_sign_in_button
        ).run(this::formatTextAccordingToBrand)

    override val stepTitle: OnboardingTitle
        get() = WeakContextUtils.getStringOrEmpty(
            contextRef,
            R.string.text_onboarding_member_exclusives
        ).run {
            // The two brands in the list get uppercase titles and the rest get title case; the
            // subtitle is not transformed.
            if (
                listOf(Brand.BananaRepublic, Brand.Athleta).contains(currentBrand)
            ) uppercase(Locale.ROOT)
            else toTitleCase()
        }.let { title ->
            OnboardingTitle(
                title,
                WeakContextUtils.getStringOrEmpty(
                    contextRef,
                    R.string.text_onboarding_sign_in_or_join
                )
            )
        }
}
