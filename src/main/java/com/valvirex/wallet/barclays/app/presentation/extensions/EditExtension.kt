/*
 * Helpers for form fields: one sets or clears the tinted end icon of a TextInputLayout, and the
 * other switches an EditText between editable and read-only through focus and cursor flags.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import android.widget.EditText

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.valvirex.wallet.barclays.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Sets the end icon of the [TextInputLayout] and tints it, or clears it when no drawable is given.
 */
fun TextInputLayout.setRightIcon(
    @DrawableRes drawableRes: Int?,
    isGap: Boolean = false
) {
    if (drawableRes != null) {
        endIconMode = TextInputLayout.END_ICON_CUSTOM
        setEndIconDrawable(drawableRes)
        // The icon is tinted black when isGap is set; otherwise it uses the color list that the
        // theme's colorPrimary attribute resolves to.
        setEndIconTintList(ContextCompat.getColorStateList(context,
            if (isGap) R.color.black_color else context.resolveAttribute(R.attr.colorPrimary)
        ))
    } else {
        // A resource id of 0 removes the end icon drawable.
        setEndIconDrawable(0)
        endIconMode = TextInputLayout.END_ICON_NONE
    }
}

/**
 * Enables or disables editing of the [EditText] through its cursor and focus.
 */
fun EditText.configEditable(isEditable: Boolean) {
    // Only focus and the cursor change, not isEnabled, so a read-only field keeps its enabled look
    // and can still receive clicks.
    isCursorVisible = isEditable
    isFocusable = isEditable
    isFocusableInTouchMode = isEditable
}
