/*
 * Wraps Android Context services as extensions for reading accessibility state, overlaying a brand
 * theme, sharing and copying plain text, and reading themed text sizes. Each function is stateless
 * and works only through the receiving context's system services, theme or resources.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityManager

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.utils.extensions.resolveAttribute

private const val PROMO_CODE_LABEL = "Code"
private const val TYPE_TEXT_PLAIN = "text/plain"

/**
 * Returns false when the service cannot be obtained as an AccessibilityManager.
 */
fun Context.isAccessibilityActive() =
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled ?: false

/**
 * Forces the brand style over the current theme attributes; an unmatched code returns early and
 * leaves the theme unchanged.
 */
fun Context.applyStyleByBrand(brandCode: String): Unit = with(theme) {
    when (brandCode) {
        Brand.BananaRepublic.brandCode -> applyStyle(R.style.AppThemeBananaRepublic, true)
        Brand.Athleta.brandCode -> applyStyle(R.style.AppThemeAthleta, true)
        Brand.GAP.brandCode -> applyStyle(R.style.AppThemeGap, true)
        Brand.OldNavy.brandCode -> applyStyle(R.style.AppThemeOldNavy, true)
        else -> return
    }
}

fun Context.shareText(text: String) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = TYPE_TEXT_PLAIN
    }
    startActivity(Intent.createChooser(shareIntent, null))
}

fun Context.copyToClipBoard(text: String) {
    val clipboard = ClipData.newPlainText(PROMO_CODE_LABEL, text)
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(clipboard)
}

/**
 * Resolves the attribute to a dimension resource, reads it in whole pixels and divides by the font
 * scale density, e.g. 48 px at scaledDensity 3.0 gives 16f.
 */
fun Context.getTextSizeFromAttribute(themeAttribute: Int): Float =
    resources.getDimensionPixelSize(resolveAttribute(themeAttribute)) / resources.displayMetrics.scaledDensity
