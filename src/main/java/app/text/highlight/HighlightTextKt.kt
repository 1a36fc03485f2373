/*
 * Builds a styled Spannable from a CharSequence, choosing the styling helper by brand.
 * highlightText always styles the given word and attaches the caller's tap callback.
 * highlightNullable has no tap action: it styles only for two brands and only when a colour is
 * given, and otherwise returns null or the text unchanged.
 */
package app.text.highlight

import android.text.Spannable
import android.text.SpannableString
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.highlightWord
import extensions.createBoldLinkText
import extensions.createLinkText

fun CharSequence.highlightText(
    highlightWord: String,
    textColor: Int,
    currentBrand: Brand,
    onGoToOrderDetails: () -> Unit
): Spannable {
    // As an expression, the when must be exhaustive, so every Brand case maps to exactly one
    // helper.
    return when (currentBrand) {
        Brand.BananaRepublic, Brand.GAP -> createBoldLinkText(
            highlightWord,
            textColor,
            callback = onGoToOrderDetails
        )
        Brand.OldNavy -> highlightWord(
            highlightWord,
            textColor,
            callback = onGoToOrderDetails
        )
        Brand.Athleta -> createLinkText(
            highlightWord,
            textColor,
            callback = onGoToOrderDetails
        )
    }
}

fun CharSequence.highlightNullable(
    highlightWord: String,
    textColor: Int?,
    currentBrand: Brand
): Spannable? {
    return when (currentBrand) {
        // For these two brands a null colour yields null instead of a styled span.
        Brand.BananaRepublic -> textColor?.let {
            createBoldLinkText(
                highlightWord,
                textColor,
                callback = {}
            )
        }
        Brand.Athleta -> textColor?.let {
            createLinkText(
                highlightWord,
                textColor,
                callback = {}
            )
        }
        else -> SpannableString(this)
    }
}
