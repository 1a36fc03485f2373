/*
 * Sets up the layout as a polite accessibility live region. Each setError first notifies the edit
 * text, if it implements ErrorListener, and then announces the error followed by the hint. For
 * example, the error "Required" with the hint "Email" is announced as "Required Email".
 */
package com.valvirex.wallet.barclays.app.presentation.common.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TextInputLayout : com.google.android.material.textfield.TextInputLayout {

    /** Notified by [setError] so the edit text can refresh its own state. */
    interface ErrorListener {
        fun onErrorChanged()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        var hint = hint
        if (hint == null) hint = ""
        // Without an edit text nothing is notified or announced.
        val textInputEditText = editText ?: return
        (textInputEditText as? ErrorListener)?.onErrorChanged()
        // A null or empty error still notifies the listener but produces no announcement.
        if (errorText.isNullOrEmpty()) return
        textInputEditText.announceForAccessibility("$errorText $hint")
    }
}
