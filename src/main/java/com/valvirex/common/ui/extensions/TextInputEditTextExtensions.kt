/*
 * Limits how many characters a TextInputEditText accepts by appending a length filter and keeping
 * any filters already set.
 */
package com.valvirex.common.ui.extensions

import android.text.InputFilter

import com.google.android.material.textfield.TextInputEditText

const val AT_LEAST_ONE_CHARACTER = 1

fun TextInputEditText.maxInputLength(length: Int) {
    // A length of zero or below is ignored, and the filters are left unchanged.
    if (length < AT_LEAST_ONE_CHARACTER) return
    val inputFilter = InputFilter.LengthFilter(length)
    filters = if (filters.isNullOrEmpty()) {
        arrayOf(inputFilter)
    } else {
        filters.toMutableList().run {
            add(inputFilter)
            toTypedArray()
        }
    }
}
