package app.ui.extensions2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.ext.showView
import resources.ColorRes
import resources.StringRes

/**
 * True for PasswordTransformationMethod and any subclass of it.
 */
fun TextView.isPasswordTransformed(): Boolean =
    transformationMethod is PasswordTransformationMethod

// Shows a bold, colored label (gift card or default) followed by the colored [text].
fun TextView.setStyledText(text: CharSequence?, isGiftCard: Boolean) {
    val context = context
    val labelRes = if (isGiftCard) StringRes.giftCardLabel else StringRes.defaultLabel
    val multiline = SpannableStringBuilder()

    val boldLabel = StyleSpan(Typeface.BOLD)
    // Captured before the label is appended so the bold span can cover the same range as the color
    // span.
    val startLabel = multiline.length
    // The start argument reads the length before append runs, and the end reads it after, so the
    // span covers exactly the label. For example, a 9-character label gives 0..9.
    multiline.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.textColor)),
        multiline.length, multiline.append(context.getString(labelRes)).length,
        SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // Set before the space is appended, so the bold style covers only the label.
    multiline.setSpan(
        boldLabel,
        startLabel,
        multiline.length,
        SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
    )

    // Appended at the end of the exclusive-end spans, so the space stays outside both label spans.
    multiline.append(" ")

    multiline.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.textColor)),
        multiline.length, multiline.append(text ?: "").length,
        SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
    )

    setText(multiline)
}

fun TextView.setVisibilityIf(
    condition: Boolean?,
    visibilityOnTrue: Int = View.VISIBLE,
    visibilityOnFalse: Int = View.GONE
) {
    // A null condition is treated as false.
    visibility = if (condition == true) visibilityOnTrue else visibilityOnFalse
}

/**
 * Sets the specified [text] to the TextView. If the [text] contains any URLSpan instances,
 * this function modifies the spans to handle click events using the provided [onUrlClick] lambda.
 *
 * @param text The CharSequence to be set to the TextView.
 * @param onUrlClick A lambda function that is invoked when a URL is clicked. It receives the
 *                   clicked URL as a String parameter.
 */
fun TextView.setClickableUrls(text: CharSequence, onUrlClick: (url: String) -> Unit) {
    val spannable = SpannableStringBuilder(text)
    spannable.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
        val spanStart = spannable.getSpanStart(span)
        val spanEnd = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)
        // Puts a ClickableSpan on the same range with the same flags as the URLSpan, so the link
        // keeps its styling behaviour.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Read from the captured span object, which still holds the url after it is
                    // removed from the text.
                    val url = span.url
                    onUrlClick(url)
                }
            },
            spanStart,
            spanEnd,
            flags
        )
        // The URLSpan is removed because it is itself a ClickableSpan. If it stayed, a tap would
        // also run its own onClick as well as the callback.
        spannable.removeSpan(span)
    }
    setText(spannable)
    // Without LinkMovementMethod, taps never reach the ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Sets the specified [text] to the TextView after decoding it from HTML format.
 *
 * @param text The CharSequence to be set to the TextView.
 */
fun TextView.setHtmlText(text: CharSequence?) {
    // A null input clears the view. toString drops any spans already on the input before parsing.
    text?.let {
        // Legacy mode separates block-level elements with blank lines.
        this.text = HtmlCompat.fromHtml(it.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    } ?: run {
        this.text = null
    }
}

/**
 * Sets the text color of a TextView using the Int value of a color resource.
 *
 * This function takes a color resource as an Int, retrieves the corresponding color value,
 * and sets it as the text color of the TextView. This is useful when you have direct access
 * to the color resource ID and want to set the TextView's text color without first converting
 * it to a color value.
 *
 * @param textColorRes The Int value of the color resource to set the text color of the TextView.
 */
fun TextView.setTextColorRes(@androidx.annotation.ColorRes textColorRes: Int) {
    setTextColor(ContextCompat.getColor(context, textColorRes))
}

fun TextView.setSpannableText(spannable: Spannable) {
    text = spannable
    showView()
}

fun TextView.setStringText(string: String) {
    text = string
    showView()
}
