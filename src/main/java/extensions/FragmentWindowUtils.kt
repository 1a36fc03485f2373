/*
 * Fragment extensions that restyle the host activity's window and toolbar: bar colors, status bar
 * icon contrast, toolbar titles and the up button, plus the notification permission request.
 * Window changes go through the nullable activity and window, so they are skipped when the
 * fragment has no activity. They keep no state of their own, so the last call that sets the status
 * bar color or its flags decides the result.
 */
package extensions

import android.Manifest
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import com.valvirex.common.ui.toolbar.GapToolbar
import app.ext.ContextUtils
import app.ext.requestPermission
import resources.BackendCardResources
import resources.CardResources
import resources.ColorResources
import resources.ThemeColors
import resources.ViewIds

/**
 * Only applies the brand color when isBR is true; false leaves the current color as it is and does
 * not restore a default.
 */
fun Fragment.applyStatusBarColor(isBR: Boolean) {
    if (isBR) {
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), ColorResources.brandSystemBar)
    }
}

fun Fragment.resetStatusBarColor() {
    activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), ColorResources.darkBackground)
}

fun Fragment.setStatusBarColorRes(@AttrRes barColor: Int) {
    // barColor is a theme attribute, resolved to a color resource id before the color is read.
    val colorRes = ContextUtils.getAttrResourceId(requireContext(), barColor)

    activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), colorRes)

    val window = activity?.window
    window?.decorView?.let {
        // Clears only the light-status-bar bit and keeps the other flags, so the icons draw light.
        it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun Fragment.setToolbarTitle(toolBar: GapToolbar, title: String, isUpperCaseToolbarTitle: Boolean) {
    // uppercase() ignores the device locale, so the result is the same under every language
    // setting.
    toolBar.setCustomTitle(if (isUpperCaseToolbarTitle) title.uppercase() else title)
}

fun Fragment.setToolbarTitleColor(toolBar: GapToolbar, @ColorRes textColorRes: Int) {
    toolBar.setTitleColor(resources.getColor(textColorRes, null))
}

fun Fragment.toggleDarkStatusBar(isDarkTheme: Boolean) {
    // Unlike setStatusBarColorRes, this overwrites the whole systemUiVisibility value: 0 clears
    // every flag for light icons, while the light theme sets only the light-status-bar flag.
    if ((activity?.window?.decorView != null)) {
        if (isDarkTheme) {
            activity?.window?.decorView?.systemUiVisibility = 0
            activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), ColorResources.darkBackground)
        } else {
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), ColorResources.lightStatusBar)
        }
    }
}

fun Fragment.setNavigationBarTheme(isDarkTheme: Boolean) {
    val navigationBarColor = if (isDarkTheme) {
        ColorResources.darkBackground
    } else {
        android.R.color.black
    }
    activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), navigationBarColor)
}

fun Fragment.resetNavigationBarColor() {
    val navigationBarColor = ColorResources.brandSystemBar
    activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), navigationBarColor)
}

fun Fragment.requestNotificationPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Below API 33 there is no runtime notification permission, so nothing is requested.
        requestPermission(Manifest.permission.POST_NOTIFICATIONS)
    }
}

fun Fragment.setLightStatusBarIcons(isLightTheme: Boolean) {
    val window = activity?.window
    window?.let {
        // true asks for dark status bar icons, which suit a light bar.
        val insetsController = WindowCompat.getInsetsController(it, it.decorView)
        insetsController.isAppearanceLightStatusBars = isLightTheme
    }
}

fun Fragment.setupToolbar(
    toolBar: Toolbar,
    title: String,
    withCloseButton: Boolean = false,
    withBackButton: Boolean = true,
    isDark: Boolean = false
) {
    if (isDark) {
        toolBar.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorResources.darkBackground))
    }

    // middle title
    val textColor = if (isDark) {
        ContextCompat.getColor(requireContext(), ColorResources.textOnDark)
    } else {
        ContextUtils.getColorFromAttr(requireContext(), ThemeColors.toolbarTitleColor)
    }
    // The toolbar must contain a TextView with ViewIds.toolbarTitle; accessibility focus moves to
    // it so screen readers announce the title.
    toolBar.findViewById<TextView>(ViewIds.toolbarTitle).apply {
        text = title
        setTextColor(textColor)
        ViewCompat.performAccessibilityAction(this, AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    // back arrow
    (requireActivity() as AppCompatActivity).apply {
        setSupportActionBar(toolBar)
        if (isDark) {
            supportActionBar?.setHomeAsUpIndicator(CardResources.backIconOnDark)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(withBackButton)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeActionContentDescription(getString(BackendCardResources.backContentDescription))

        // Runs after the back settings so the close icon and its description replace them, even on
        // a dark toolbar.
        if (withCloseButton) {
            supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(requireContext(), CardResources.closeIcon))
            supportActionBar?.setHomeActionContentDescription(getString(BackendCardResources.closeContentDescription))
        }
    }
}
