/*
 * Supplies text helpers for the member perks bottom sheet. These are a formatted promo code line,
 * instructions followed by an underlined view-terms span tagged for clicks, and legal terms plus
 * marketing description chosen by locale. The class holds no state, so calls may come in any
 * order.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.LocaleOptions
import com.valvirex.profile.loyalty.domain.model.PromotionMessage

// Class to centralize all logic for Bottom Sheet, including parsing and UI logic.
class BottomSheetUtility {
    // Builds the string to display the promo code.
    fun getCodeUi(promoCode: String?, context: Context?): String? =
        if (promoCode?.isNotBlank() == true) context?.getString(R.string.text_member_perks_offer_code, promoCode)
        else ""


    // Builds the annotated string with "View Terms" clickable link.
    fun buildInstructionsWithTerms(instructions: String?, context: Context?): AnnotatedString {
        // Null or blank instructions skip the link entirely and yield empty text.
        if (!instructions.isNullOrBlank()) {
            val viewTerms = context?.getString(R.string.text_view_terms)
            return buildAnnotatedString {
                append(instructions)
                append(SPACE)
                // The annotation covers only the view-terms text appended before pop. The tag
                // therefore marks exactly the clickable words and not the instructions.
                pushStringAnnotation(tag = VIEW_TERMS_EVENT_TAG, annotation = "" /* Nothing to annotate in this string */)
                withStyle(
                    style = SpanStyle(color = Color.Black, textDecoration = TextDecoration.Underline)
                ) {
                    append(viewTerms)
                }
                // Closes the string annotation; withStyle has already closed its own style.
                pop()
            }
        }
        return AnnotatedString(text = "")
    }

    // Returns the Pair of Legal Terms and Marketing Description from promotion messages.
    // This returns by default EN_US locale but can be configured with a parameter.
    fun getPromotionDetails(
        promotionMessages: List<PromotionMessage>?,
        targetLocale: String = LocaleOptions.EN_US.value
    ): Pair<String, String> {
        // Takes the first message whose locale code matches targetLocale, ignoring case. With no
        // match or a null list, both parts of the pair are empty strings.
        val enUSPromotion = promotionMessages?.find {
            it.localeCode.equals(other = targetLocale, ignoreCase = true)
        }
        val legalTerms = enUSPromotion?.legalTerms.orEmpty()
        val marketingDescription = enUSPromotion?.marketingDescription.orEmpty()
        return Pair(legalTerms, marketingDescription)
    }
}
