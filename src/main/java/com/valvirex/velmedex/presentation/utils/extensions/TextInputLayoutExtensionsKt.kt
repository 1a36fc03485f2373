/*
 * Marks a text input as required by appending an asterisk to its hint and tinting only that
 * asterisk red. It is provided for both the app's own TextInputLayout and the Material one.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.valvirex.velmedex.R
import com.valvirex.common.ui.view.TextInputLayout

private const val ONE = 1
/**
 * Each call appends another asterisk, so call it only once per field.
 */
internal fun TextInputLayout.requiredField() {
    val str = SpannableStringBuilder(this.hint.toString() +"*")
    str.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_attention)),
        str.length - ONE, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.hint = str
}

internal fun com.google.android.material.textfield.TextInputLayout.requiredField() {
    val str = SpannableStringBuilder(this.hint.toString() +"*")
    str.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_attention)),
        str.length - ONE, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.hint = str
}
