/*
 * Builds tappable spannable text and brand-specific strings for the wallet rewards screens, plus a
 * clipboard copy with toast feedback. The helpers taking a nullable Context return an empty string
 * or spannable when it is null instead of throwing.
 */
package app.wallet.util

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.widget.Toast
import androidx.annotation.StringRes
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.ContextUtils
import app.ext.TextSpans
import app.ui.common2.BrandConfig
import app.ui.extensions.copyToClipboard
import extensions.createBoldLinkText
import com.valvirex.mobile.bananarepublic.R

/**
 * Builds a styled spannable link using the theme's colorPrimary and the provided text resource id.
 */
fun buildLinkSpannable(
    context: Context?,
    @StringRes textRes: Int,
    underline: Boolean,
    callback: () -> Unit,
): Spannable {
    if (context == null) return SpannableString("")
    val primaryColor = ContextUtils.getColorFromAttr(context, com.appsflyer.R.attr.colorPrimary)
    return TextSpans.linkAll(
        full = context.getString(textRes),
        color = primaryColor,
        underline = underline,
        callback = callback,
    )
}

/**
 * Same link as buildLinkSpannable but never underlined.
 */
fun buildPlainLinkSpannable(context: Context?, @StringRes textRes: Int, callback: () -> Unit) =
    buildLinkSpannable(context, textRes, underline = false, callback = callback)

fun buildPromoCodeSpannable(
    context: Context?,
    code: String,
    onPromoCodeTapped: (String) -> Unit,
): Spannable {
    // An empty code yields an empty spannable, so no tappable text is built around a blank code.
    if (context == null || code.isEmpty()) return SpannableString("")

    return context
        .getString(R.string.text_wallet_rewards_code, code)
        .createBoldLinkText(code, Color.BLACK) { onPromoCodeTapped(code) }
}

fun getLoyaltyRewardsUrl(context: Context?): String {
    if (context == null) return ""
    val brand = BrandConfig.getInstance().brand

    @StringRes
    val stringId = when (brand) {
        Brand.GAP -> R.string.wallet_loyalty_rewards_url_gap
        Brand.OldNavy -> R.string.wallet_loyalty_rewards_url_old_navy
        Brand.BananaRepublic -> R.string.wallet_loyalty_rewards_url_banana_republic
        Brand.Athleta -> R.string.wallet_loyalty_rewards_url_athleta
    }
    return context.getString(stringId)
}

// Clipboard with brief toast
fun copyPromoCode(context: Context, code: String) {
    context.copyToClipboard(code)
    ContextUtils.showToast(
        context,
        context.getString(R.string.text_wallet_rewards_barcode_copied_message),
        Toast.LENGTH_SHORT
    )
}
