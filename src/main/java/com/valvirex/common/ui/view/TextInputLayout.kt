/*
 * A Material TextInputLayout that, on each setError, refreshes a hint-aware child and announces a
 * non-empty error for screen readers; its init makes it a polite live region.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.util.AttributeSet

class TextInputLayout : com.google.android.material.textfield.TextInputLayout {
    init {
        accessibilityLiveRegion = ACCESSIBILITY_LIVE_REGION_POLITE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)

        // A null hint becomes an empty string, so error "Required" with hint "Email" is read as
        // "Required Email", and with no hint as "Required ".
        val hint = this.hint ?: ""
        val editText = this.editText ?: return

        if (editText is HintAwareView) {
            editText.refresh()
        }

        // Screen readers hear the error together with the field's hint.
        if (errorText.isNullOrEmpty().not()) {
            editText.announceForAccessibility("$errorText $hint")
        }
    }

    interface HintAwareView {
        fun refresh()
    }
}
