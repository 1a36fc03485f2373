/*
 * Small, independent Context helpers that read platform services or theme resources on demand.
 * None of them keeps state between calls.
 */
package app.ui.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityManager
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.ContextUtils
import com.valvirex.mobile.bananarepublic.R

/**
 * Applies the style with force, overriding attributes already in the theme. A code that matches no
 * brand leaves the theme unchanged.
 */
fun Context.applyThemeForBrand(brandCode: String) {
    val theme = theme
    when (brandCode) {
        Brand.BananaRepublic.brandCode -> theme.applyStyle(R.style.AppThemeBananaRepublic, true)
        Brand.Athleta.brandCode -> theme.applyStyle(R.style.AppThemeAthleta, true)
        Brand.GAP.brandCode -> theme.applyStyle(R.style.AppThemeGap, true)
        Brand.OldNavy.brandCode -> theme.applyStyle(R.style.AppThemeOldNavy, true)
    }
}

/**
 * Copies the given text to clipboard.
 */
fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("Code", text)
    clipboard.setPrimaryClip(clipData)
}

/**
 * Resolves the attribute to a dimension resource and divides its pixel size by the scaled density.
 * For example, 48 px at 3.0 gives 16.
 */
fun Context.getScaledThemeDimension(themeAttribute: Int): Float {
    return getResources().getDimensionPixelSize(
        ContextUtils.getAttrResourceId(this, themeAttribute),
    ) / getResources().displayMetrics.scaledDensity
}

/**
 * Api to check whether accessibility is enabled or not
 */
fun Context.isAccessibilityEnabled(): Boolean {
    // The safe cast yields false when the service is missing.
    val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return accessibilityManager?.isEnabled ?: false
}

fun Context.shareText(text: String) {
    val shareIntent =
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
    // A null title lets the chooser use its default heading.
    startActivity(Intent.createChooser(shareIntent, null))
}
