/*
 * Adds a length-limit input filter to this text field, appending it after any filters already set
 * instead of replacing them; limits below 1 leave the field unchanged.
 */
package app.ui.extensions2

import android.text.InputFilter
import com.google.android.material.textfield.TextInputEditText

fun TextInputEditText.setMaxLength(length: Int) {
    if (length < 1) {
        return
    }
    val lengthFilter = InputFilter.LengthFilter(length)
    val currentFilters = filters
    // A null or empty filter array is replaced by a fresh one-element array holding only the
    // length filter.
    filters = if (currentFilters != null && currentFilters.isNotEmpty()) {
        // Keep the existing filters and append the length limit
        val list = filters.toMutableList()
        list.add(lengthFilter)
        list.toTypedArray()
    } else {
        arrayOf(lengthFilter)
    }
}
