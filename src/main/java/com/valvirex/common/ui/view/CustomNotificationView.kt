/*
 * A notification row made of a background, a coloured left divider, an optional icon, a title that
 * can hold links, and an optional subtitle. bindContent applies all five values in one pass and
 * then asks for a redraw and a new layout; bind forwards to it unchanged. Each setter either shows
 * or hides its own view, so one instance can be reused for content that has no icon or no
 * subtitle.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fullstory.FS
import com.valvirex.common.ui.databinding.ItemProductNotificationBinding
import app.ext.hideView
import app.ext.showView

class CustomNotificationView: ConstraintLayout {

    /**
     * This is assigned in the only constructor, so it is never null afterwards.
     */
    private val binding: ItemProductNotificationBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemProductNotificationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setGeneralBackground(backgroundResource: Int) {
        binding.root.setBackgroundResource(backgroundResource)
    }

    private fun setLeftBackground(backgroundColor: Int) {
        binding.dividerView.setBackgroundColor(backgroundColor)
    }

    private fun setImageIcon(imageIcon: Int?) {
        val imageView = binding.imageView
        if (imageIcon != null) {
            // The resource is set through the library's wrapper instead of directly on the
            // ImageView; a null icon hides the view instead.
            FS.Resources_setImageResource(imageView, imageIcon)
            imageView.showView()
        } else {
            imageView.hideView()
        }
    }

    private fun setFirstLine(line: Spanned) {
        binding.titleView.text = line
        // Without this movement method, clickable spans in the title would not respond to taps.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setSecondLine(line: CharSequence?) {
        val textView = binding.subtitleView
        // Null, empty or whitespace-only text hides the subtitle; its previous text is kept but no
        // longer shown.
        if (line.isNullOrBlank()) {
            textView.hideView()
        } else {
            textView.text = line
            textView.showView()
        }
    }

    fun bindContent(
        generalBackground: Int,
        leftBackgroundColor: Int,
        productImageIcon: Int?,
        firstLine: Spanned,
        secondLine: CharSequence?
    ) {
        setGeneralBackground(generalBackground)
        setLeftBackground(leftBackgroundColor)
        setImageIcon(productImageIcon)
        setFirstLine(firstLine)
        setSecondLine(secondLine)
        // Showing or hiding the icon or subtitle can change the row's size, so a layout pass
        // follows the redraw.
        invalidate()
        requestLayout()
    }

    // The name the payment rows call.
    fun bind(
        generalBackground: Int,
        leftBackgroundColor: Int,
        productImageIcon: Int?,
        firstLine: Spanned,
        secondLine: CharSequence?
    ) = bindContent(generalBackground, leftBackgroundColor, productImageIcon, firstLine, secondLine)

}
