/*
 * Turns loyalty tier progress data into UI state for the account loyalty section. It either hides
 * the section or shows a tracker with a title, a description, call-to-action text and a spend
 * progress bar. Strings are read from resources through a weakly held context. The call-to-action
 * styling depends on the brand: GAP keeps the raw resource text, Old Navy gets plain
 * sentence-cased text, and every other brand gets sentence-cased, underlined text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.toCamelCase
import com.valvirex.profile.loyalty.domain.model.TierProgressInfo
import java.lang.ref.WeakReference

class LoyaltyHubUiMapper(context: Context) {

    /**
     * Held weakly so the mapper does not keep the context alive, and every string lookup goes
     * through this reference.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun getProgressTier(
        currentBrand: Brand,
        data: TierProgressInfo?
    ): AccountLoyaltyTierUiState {
        // Hides the section when there is no data or the current tier equals ICON exactly, with
        // case mattering, so "Icon" still shows the tracker.
        return when (data == null || data.currentTier.equals(ICON, ignoreCase = false)) {
            true -> AccountLoyaltyTierUiState.HideSection
            else -> {
                // Missing amounts become 0 and toInt drops fractions, so 149.99 spent toward a
                // goal of 250.0 gives progress 149 and max 250.
                val progressTierInfo = AccountLoyaltyTierTrackerUiInfo(
                    tierTitle = contextRef.getStringOrEmpty(
                        R.string.option_loyalty_tier_title,
                        data?.nextTier.orEmpty().toCamelCase()
                    ),
                    tierDescription = contextRef.getStringOrEmpty(
                        R.string.option_loyalty_tier_description,
                        data?.differenceSpendAmount?.dollarFormatNoFloat().orEmpty()
                    ).toCase(CaseType.SENTENCE),
                    tierCallToAction = if (currentBrand == Brand.GAP) {
                        // For GAP the resource text skips sentence casing, and if the returned
                        // text is Spannable its underline spans survive as underline styles.
                        contextRef.getStringOrEmpty(R.string.option_loyalty_tier_call_to_action).toAnnotatedString()
                    } else {
                        // Other brands go through the shared helper below, which sentence-cases
                        // the text and underlines it unless the brand is Old Navy.
                        getTextAnnotatedStringPerBrand(R.string.option_loyalty_tier_call_to_action, currentBrand)
                    },
                    tierProgress = GoalSpendProgress(
                        progress = (data?.currentSpendAmount).orZero().toInt(),
                        max = (data?.goalSpendAmount).orZero().toInt()
                    )
                )
                AccountLoyaltyTierUiState.ShowSection(progressTierInfo)
            }
        }
    }

    /**
     * Reads a string resource, sentence-cases it, and returns it plain for Old Navy or fully
     * underlined for any other brand.
     */
    fun getTextAnnotatedStringPerBrand(
        @StringRes resId: Int,
        currentBrand: Brand
    ): AnnotatedString =
        contextRef.getStringOrEmpty(resId).toCase(CaseType.SENTENCE).let { text ->
            when (currentBrand) {
                Brand.OldNavy -> AnnotatedString(text)
                else -> buildAnnotatedString {
                    append(text)
                    // The underline runs from 0 to text.length, covering the whole string.
                    addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline),
                        start = 0,
                        end = text.length
                    )
                }
            }

        }
}
