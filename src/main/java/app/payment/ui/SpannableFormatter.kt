/*
 * Styles text for payment screens. It turns one phrase inside a string into a bold, coloured,
 * non-underlined clickable link, and tints a text view and an image view from one colour resource.
 * The context is held only weakly, so colour lookup depends on that context still being alive.
 */
package app.payment.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.extensions.getColorOrNull
import app.ui.common.SpannableFactory
import java.lang.ref.WeakReference

class SpannableFormatter(
    context: Context,
    private val spannableStringProvider: SpannableFactory
) {
    /**
     * Kept weak so the formatter does not hold the context alive; getColorOrNull is called on this
     * reference rather than on a context.
     */
    private val contextRef = WeakReference<Context>(context)

    companion object {
        class ColoredClickableSpan(
            private val color: Int,
            private val listener: View.OnClickListener
        ) : ClickableSpan() {

            override fun onClick(view: View) {
                listener.onClick(view)
            }

            /**
             * Replaces the default link look: the colour comes from the constructor, the underline
             * is removed and the typeface is forced to bold.
             */
            override fun updateDrawState(textStyle: TextPaint) {
                textStyle.color = color
                textStyle.isUnderlineText = false
                textStyle.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    fun createClickableText(
        text: String, phrase: String,
        color: Int,
        listener: View.OnClickListener
    ): SpannableString {
        val spannableOfLinkResetPIN = spannableStringProvider.createSpannable(text)
        // The span covers only the first occurrence of phrase. For example, text "Forgot PIN?
        // Reset" with phrase "Reset" spans indices 12 to 17.
        spannableOfLinkResetPIN.setSpan(
            ColoredClickableSpan(color, listener),
            text.indexOf(phrase),
            text.indexOf(phrase) + phrase.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableOfLinkResetPIN
    }

    fun applyColors(
        colorItem: Int?,
        textItem: AppCompatTextView,
        imageItem: AppCompatImageView
    ) {
        // colorItem is a colour resource id resolved through the context; a null id or a lookup
        // that yields null leaves that view unchanged.
        colorItem?.let {
            contextRef.getColorOrNull(it)?.toInt()?.let { textItem.setTextColor(it) }
        }
        colorItem?.let {
            contextRef.getColorOrNull(it)?.toInt()?.let { imageItem.setColorFilter(it) }
        }
    }
}
