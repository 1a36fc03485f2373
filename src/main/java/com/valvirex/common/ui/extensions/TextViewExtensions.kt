/*
 * Wires and styles TextView and EditText content. The EditText watcher forwards every change to a
 * caller callback, tagged with the layout id and field type. For password fields it first injects
 * a show/hide toggle button into the layout's first child, and it hides that button while the
 * field is empty. The text helpers build spanned text: parsed HTML, URL spans rewritten to call
 * back instead of opening links, and a bold colored label followed by a colored value. The
 * remaining helpers set visibility, color or text.
 */
package com.valvirex.common.ui.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import com.valvirex.common.ui.R
import com.valvirex.common.ui.databinding.PasswordToggleRootBinding
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.common.utils.extensions.visible
import com.valvirex.common.utils.validations.models.FieldType
import com.google.android.material.button.MaterialButton

fun TextView.hasPasswordTransformation(): Boolean = transformationMethod is PasswordTransformationMethod

/**
 * The watcher is returned so the caller can later pass it to removeTextChangedListener.
 */
internal fun EditText.addTextChangedListener(
    textInputLayout: TextInputLayout,
    fieldType: FieldType,
    onTextChanged: (id: Int, fieldType: FieldType, text: CharSequence?) -> Unit
): TextWatcher {
    // This stays null for non-password fields or when no toggle could be added, and the watcher's
    // safe calls on it then do nothing.
    var passwordToggle: MaterialButton? = null

    if (fieldType == FieldType.PASSWORD) {
        // first() throws if the layout has no children, so password fields need at least one. A
        // first child that is not a ViewGroup casts to null, and no toggle is added.
        val container = textInputLayout.children.first() as? ViewGroup
        container?.let {
            // A new FrameLayout is appended to the container, and the toggle layout is inflated
            // into it and attached.
            val containerFrame = FrameLayout(textInputLayout.context)
            it.addView(containerFrame)
            val binding = PasswordToggleRootBinding.inflate(LayoutInflater.from(context), containerFrame, true)
            binding.toggleButton.also { toggle ->
                passwordToggle = toggle
            }
            passwordToggle?.setOnClickListener { view ->
                val selectionStart: Int = selectionEnd
                // Masked text becomes plain, with a null transformation and the hide icon. Plain
                // text becomes masked, with the show icon. Both branches apply the same neutral
                // tint.
                transformationMethod = if (hasPasswordTransformation()) {
                    (view as MaterialButton).apply {
                        icon = AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_hide_password
                        )
                        setIconTintResource(R.color.gp_neutral)
                    }
                    null
                } else {
                    (view as MaterialButton).apply {
                        icon = AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_show_password
                        )
                        setIconTintResource(R.color.gp_neutral)
                    }
                    PasswordTransformationMethod.getInstance()
                }
                // selectionEnd reports -1 when there is no selection, and this guard keeps that
                // value away from setSelection.
                if (selectionStart >= 0) {
                    setSelection(selectionStart)
                }
            }
        }

        // Password fields always start masked, whether or not a toggle was added.
        transformationMethod = PasswordTransformationMethod.getInstance()
    }

    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            /*Not used to edit any view*/
        }

        // For passwords the toggle is visible and enabled only while the text is non-empty, so
        // deleting the last character hides it. The callback then runs for every field type and
        // receives the TextInputLayout's id, not the EditText's id.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (fieldType == FieldType.PASSWORD) {
                if (s?.toString().isNullOrEmpty()) {
                    passwordToggle?.visibility = View.GONE
                    passwordToggle?.isEnabled = false
                } else {
                    passwordToggle?.visibility = View.VISIBLE
                    passwordToggle?.isEnabled = true
                }
            }
            // trigger parent's method
            onTextChanged.invoke(textInputLayout.id, fieldType, s)
        }

        override fun afterTextChanged(s: Editable?) {
            /*Not used to edit any view*/
        }
    }
    addTextChangedListener(watcher)
    return watcher
}

/**
 * A null input clears the text. Otherwise the string is parsed as HTML in legacy mode, so any
 * existing spans on the input are dropped.
 */
fun TextView.setTextAsHtml(text: CharSequence?) {
    if (text != null) {
        this.text = HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    } else {
        this.text = null
    }
}

/**
 * Each URLSpan is replaced by a ClickableSpan with the same range and flags. A tap then passes the
 * span's url to onUrlClick instead of opening it. Text without URLSpans is set unchanged.
 */
fun TextView.setCustomLinkHandling(
    text: CharSequence,
    onUrlClick: (String) -> Unit
) {
    val spannable = SpannableStringBuilder(text)
    // Only spans already on the input are found, so a plain String yields none. The builder copies
    // the text, so text.length matches its range.
    val urlSpans = spannable.getSpans(0, text.length, URLSpan::class.java)

    urlSpans.forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUrlClick.invoke(urlSpan.url)
            }
        }

        spannable.setSpan(clickableSpan, start, end, flags)
        spannable.removeSpan(urlSpan)
    }

    setText(spannable)
    // Clickable spans only receive taps when LinkMovementMethod is the movement method.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Builds "label value", with the label chosen by isGiftCard. For example, label "Color:" and value
 * "Red" give a bold colored 0..6, a plain space at 6 and a colored 7..10.
 */
fun TextView.setColorName(
    text: CharSequence?,
    isGiftCard: Boolean
) {
    val context: Context = context
    val nameOfColorResId = when (isGiftCard) {
        true -> R.string.text_design_label_pdp
        false -> R.string.text_color_label_pdp
    }
    val spannableText = SpannableStringBuilder()
    val boldSpan = StyleSpan(Typeface.BOLD)
    // This holds the label start, which is always 0 because the builder begins empty.
    val lightSpan = spannableText.length
    // Arguments are evaluated left to right. The start is read as 0 before the label is appended
    // inside the end argument, so the end is the length after the append.
    spannableText.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.banana_republic_dark_primary_color
            )
        ), spannableText.length, spannableText.append(
            context.resources.getString(
                nameOfColorResId
            )
        ).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spannableText.setSpan(
        boldSpan,
        lightSpan,
        spannableText.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spannableText.append(" ")
    val textValueSpan = spannableText.length
    // A null value yields a zero-length span at the end, and only the label and space are shown.
    spannableText.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.banana_republic_dark_primary_color
            )
        ),
        textValueSpan,
        text?.run { spannableText.append(text).length }
            ?: spannableText.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    this.text = spannableText
}

/**
 * A null condition is treated as false.
 */
fun TextView.setConditionalVisibility(condition: Boolean?, visibilityOnTrue: Int = View.VISIBLE, visibilityOnFalse: Int = View.GONE) {
    this.visibility = if (condition == true) visibilityOnTrue else visibilityOnFalse
}

fun TextView.setTextColorResource(@ColorRes textColorRes: Int) {
    this.setTextColor(ContextCompat.getColor(this.context, textColorRes))
}

fun TextView.setVisibleWithText(string: String) {
    this.text = string
    this.visible()
}

fun TextView.setVisibleWithText(spannable: Spannable) {
    this.text = spannable
    this.visible()
}
