/*
 * Builds the styled, tappable text used on reward cards. This covers links in the theme's primary
 * color, a promo code highlighted inside a localized sentence, and the rewards link for the
 * current brand. Every builder that takes a nullable Context returns empty text when it is null.
 * Tapping a code only calls back to the caller, who can pass the code to onPromoCodeTappedAndCopy
 * to copy it and confirm with a toast.
 */
package com.valvirex.velmedex.presentation.home.shared.rewards.functions

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.copyToClipBoard
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.common.utils.extensions.toClickableSpannable
import com.valvirex.common.utils.extensions.toast

private const val CODE_START_INDEX = 5
private const val EMPTY_VALUE = ""

/**
 * Shortcut for getClickableSpannable with the underline turned off.
 */
fun Context?.getClickableSpannableWithoutUnderline(
    @StringRes textRes: Int,
    callback: () -> Unit
) = getClickableSpannable(
    textRes,
    underline = false,
    callback = { callback() }
)

fun Context?.getClickableSpannable(
    @StringRes textRes: Int,
    underline: Boolean = true,
    callback: () -> Unit
): Spannable {
    if (this == null) {
        return SpannableString(EMPTY_VALUE)
    }

    // The color is read from the context's theme attribute, so the link follows whatever theme
    // this context carries.
    val primaryColor = resolveAttributeColor(R.attr.colorPrimary)
    val text: String = getString(textRes)

    return text.toClickableSpannable(
        linkColor = primaryColor,
        underline = underline,
        callback = { callback() }
    )
}

fun Context?.getCodeText(
    code: String,
    onPromoCodeTapped: (String) -> Unit
): Spannable {

    if (this == null) return SpannableString(EMPTY_VALUE)
    if (code.isEmpty()) return SpannableString(EMPTY_VALUE)

    val concatText: CharSequence = getString(R.string.text_wallet_rewards_code, code)

    return SpannableStringBuilderWrapper().run {
        clearSpans()
        clear()
        // The code is found inside the formatted sentence instead of being assumed at a fixed
        // offset. If it is missing, start is -1 and the sentence is returned unstyled. For
        // example, a code of length 3 found at index 10 gets its bold, black and clickable spans
        // over indexes 10 to 13.
        val start = concatText.indexOf(code)
        val end = start + code.length
        append(concatText)
        if (start >= 0) {
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.BLACK),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                object : ClickableSpan() {
                    // Overriding this leaves out ClickableSpan's default link color, so the black
                    // from the ForegroundColorSpan stays visible and only the underline is added.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }

                    override fun onClick(view: View) {
                        onPromoCodeTapped(code)
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        buildCopy()
    }
}

fun Context?.getLoyaltyRewardsUrl(): String {
    if (this == null) return EMPTY_VALUE

    // The when is used as a value, so adding a Brand entry stops compilation until a URL is chosen
    // here.
    val brandUrl = when (BrandManager.INSTANCE.currentBrand) {
        Brand.GAP -> getString(R.string.wallet_loyalty_rewards_url_gap)
        Brand.OldNavy -> getString(R.string.wallet_loyalty_rewards_url_old_navy)
        Brand.BananaRepublic -> getString(R.string.wallet_loyalty_rewards_url_banana_republic)
        Brand.Athleta -> getString(R.string.wallet_loyalty_rewards_url_athleta)
    }

    return brandUrl
}

/**
 * Copies only the raw code, not the surrounding sentence, and then shows a short toast.
 */
fun Context.onPromoCodeTappedAndCopy(code: String) {
    copyToClipBoard(code)
    toast(getString(R.string.text_wallet_rewards_barcode_copied_message), Toast.LENGTH_SHORT)
}
