/*
 * Sets up a fragment's host activity chrome: it installs the toolbar as the support action bar
 * with its own title view and navigation icon, and switches the window's status and navigation bar
 * colors and icon appearance per theme. The window helpers reach the window through the fragment's
 * activity, so they do nothing when it is detached, while the requireContext and requireActivity
 * calls throw instead. Several helpers write the same status bar color and appearance flags, so
 * whichever runs last wins.
 */
package com.valvirex.velmedex.common.extensions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.valvirex.velmedex.common.R
import com.valvirex.common.ui.toolbar.GapToolbar
import com.valvirex.common.utils.extensions.resolveAttribute

/**
 * The toolbar must contain a TextView with id toolbar_title. The title is written there and the
 * action bar's own title is hidden. setSupportActionBar must run before the supportActionBar
 * settings below, since they apply to the bar it installs. The close icon and description are set
 * after the back ones so that they replace them when withCloseButton is true.
 */
fun Fragment.setUpFragmentToolBar(
    toolBar: Toolbar,
    title: String,
    withCloseButton: Boolean = false,
    withBackButton: Boolean = true,
    isDark: Boolean = false,
) {
    if (isDark) {
        toolBar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.banana_republic_dark_background_color
            )
        )
    }
    val textColor = ContextCompat.getColor(requireContext(), R.color.black_color)
    with(toolBar.findViewById<TextView>(R.id.toolbar_title)) {
        text = title
        setTextColor(textColor)
        // Moves accessibility focus to the title so a screen reader announces it.
        ViewCompat.performAccessibilityAction(this, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
    (requireActivity() as AppCompatActivity).apply {
        setSupportActionBar(toolBar)
        if (isDark) {
            // In the dark variant the back arrow becomes ic_arrow_back_black; withCloseButton can
            // still override it below.
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(withBackButton)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.text_accessibility_back))

        if (withCloseButton) {
            supportActionBar?.setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_close
                )
            )
            supportActionBar?.setHomeActionContentDescription(getString(R.string.text_accessibility_close))
        }
    }
}

/**
 * Changes status bar color
 */
@Suppress("DEPRECATION")
fun Fragment.enableDarkStatusBar(isDarkTheme: Boolean) {
    val decorView = activity?.window?.decorView ?: return
    // The dark branch runs whenever isDarkTheme is true, whatever the current flags; otherwise the
    // else branch sets the light flag and white bar.
    if (isDarkTheme) {
        // Clearing every flag drops the light-status-bar bit, giving light icons over the dark
        // background.
        decorView.systemUiVisibility = 0
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.banana_republic_dark_background_color)
    } else {
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.white)
    }
}

@Suppress("DEPRECATION")
fun Fragment.enableDarkSystemNavigationBar(isDarkTheme: Boolean) {
    val color = if (isDarkTheme) {
        R.color.banana_republic_dark_background_color
    } else {
        android.R.color.black
    }

    // Only the color changes here; no navigation bar icon flags are set.
    activity?.window?.navigationBarColor =
        ContextCompat.getColor(requireContext(), color)
}


fun Fragment.changeStatusBarColor() {
    activity?.window?.statusBarColor =
        ContextCompat.getColor(requireContext(), R.color.banana_republic_dark_background_color)
}

/**
 * Sets the profile status bar color, only for Banana Republic
 */
fun Fragment.changeProfileStatusBarColor(isBR: Boolean) {
    if (isBR) {
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.white_alpha_90_percent)
    }
}

@Suppress("DEPRECATION")
fun Fragment.changeStatusBarColorAndTextColor(barColor: Int) {
    // barColor is a theme attribute id, resolved to a color resource before ContextCompat turns it
    // into a color value.
    val color = requireContext().resolveAttribute(barColor)
    activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), color)
    val view = activity?.window?.decorView

    view?.let {
        var flags = it.systemUiVisibility
        // Clears only the light-status-bar bit and keeps all other flags, so the status bar icons
        // turn light.
        flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        view.systemUiVisibility = flags
    }
}

fun Fragment.enableTransparentSystemNavigationBar() {
    activity?.window?.navigationBarColor =
        ContextCompat.getColor(requireContext(), R.color.white_alpha_90_percent)
}

fun Fragment.changeToolbarTitleColor(toolBar: GapToolbar, textColorRes: Int) {
    // textColorRes is a color resource id, resolved without a theme.
    toolBar.setTitleColor(resources.getColor(textColorRes, null))
}

/**
 * Sets the status bar text color theme
 * @param isLightTheme If true, sets the status bar text to dark; if false, sets it to light
 */
fun Fragment.setStatusBarTextColorTheme(isLightTheme: Boolean) {
    // Unlike the flag-based helpers above, this goes through the insets controller; true gives
    // dark icons for a light bar.
    activity?.window?.let { window ->
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = isLightTheme
    }
}
