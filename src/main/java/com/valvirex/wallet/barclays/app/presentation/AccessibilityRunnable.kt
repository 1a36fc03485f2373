package com.valvirex.wallet.barclays.app.presentation

import android.view.View

/**
 * Runnable that marks the toolbar and the web view as important for accessibility again.
 */
class AccessibilityRunnable(private val activity: WebViewActivity) : Runnable {
    override fun run() {
        activity.binding.toolbar.root.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        activity.binding.webView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // Runs last, only after both the toolbar and the web view are important for accessibility
        // again.
        activity.setupAccessibility()
    }
}
