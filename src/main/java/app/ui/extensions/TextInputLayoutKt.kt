/*
 * Adds a red asterisk to the hint of either the app's own TextInputLayout or the Material one,
 * marking the field as required.
 */
package app.ui.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.mobile.bananarepublic.R

fun TextInputLayout.appendRequiredAsterisk() {
    val hint = SpannableStringBuilder("$hint*")
    // The span covers only the last character, the asterisk, so the hint text keeps its color;
    // each call appends another asterisk.
    hint.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_attention)),
        hint.length - 1,
        hint.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    this.hint = hint
}

fun com.google.android.material.textfield.TextInputLayout.appendRequiredAsterisk2() {
    val hint = SpannableStringBuilder("$hint*")
    // Same single-character span as above.
    hint.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_attention)),
        hint.length - 1,
        hint.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    this.hint = hint
}
