package com.valvirex.velmedex.presentation.webview

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits briefly, then makes the toolbar and the web view important for accessibility again.
 */
internal class AccessibilityDelayCoroutine(
    private val receiver: WebViewActivity
) : suspend (CoroutineScope) -> Unit {
	/**
	 * The views change and the receiver is notified only after the 500 ms delay; cancelling the
	 * scope during the delay skips all three.
	 */
	override suspend fun invoke(scope: CoroutineScope): Unit = delay(500).also {
		receiver.binding.toolbar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
		receiver.binding.webView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
		receiver.onAccessibilityRestored()
	}
}
