/*
 * Styles the payment confirmation page. It tints a text and icon pair with a resolved color, and
 * it builds a spannable string in which one phrase becomes bold, colored, non-underlined and
 * clickable. The context is held only through a weak reference, so color lookups can yield nothing
 * once the context is gone.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.confirmation

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valvirex.wallet.barclays.app.presentation.extensions.getColor
import com.valvirex.wallet.barclays.app.presentation.utils.SpannableStringProvider
import java.lang.ref.WeakReference

class ConfirmationPageUIMapper(
    context: Context,
    private val spannableStringProvider: SpannableStringProvider
) {

    /**
     * A weak reference keeps this mapper from holding the context alive; when getColor returns
     * null, the let block is skipped and no tint is applied.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * A null colorItem leaves both views untouched, and the color is resolved separately for the
     * text and for the icon.
     */
    fun setTextAndIconColors(colorItem: Int?, textItem: AppCompatTextView, imageItem: AppCompatImageView) {
        if (colorItem != null)
            contextRef.getColor(colorItem)?.let { textItem.setTextColor(it) }
        if (colorItem != null)
            contextRef.getColor(colorItem)?.let { imageItem.setColorFilter(it) }
    }

    fun benefitsTextChanger(
        text: String,
        phrase: String,
        color: Int,
        listener: View.OnClickListener
    ): SpannableString {

        val spannableString = spannableStringProvider.getSpannableString(text)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            // Runs whenever the span is drawn, replacing the default link look with the given
            // color, no underline and a bold typeface.
            override fun updateDrawState(textStyle: TextPaint) {
                textStyle.color = color
                textStyle.isUnderlineText = false

                textStyle.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onClick(view: View) {
                listener.onClick(view)
            }
        }
        // Only the first occurrence of phrase gets the span; for example, text "See benefits" with
        // phrase "benefits" spans indexes 4 to 12.
        val startIndex: Int = text.indexOf(phrase)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the phrase does not
        // extend the clickable area.
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            startIndex + phrase.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    companion object {
        const val TIER_ICON = "ICON"
        const val TIER_ENTHUSIAST = "ENTHUSIAST"
        const val TIER_CORE = "CORE"
    }
}
