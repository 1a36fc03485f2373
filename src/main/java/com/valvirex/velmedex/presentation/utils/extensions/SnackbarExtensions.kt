/*
 * Turns off single-line mode on a Snackbar's message view so the text wraps, and returns the same
 * Snackbar.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.view.View
import android.widget.TextView

import com.valvirex.velmedex.R
import com.google.android.material.snackbar.Snackbar

fun Snackbar.allowInfiniteLines(): Snackbar {
    val textView = this.view.findViewById<View>(R.id.snackbar_text)
    if (textView is TextView) {
        textView.isSingleLine = false
    }
    return this
}
