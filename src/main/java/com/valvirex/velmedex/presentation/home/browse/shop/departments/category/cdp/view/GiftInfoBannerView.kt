package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.velmedex.databinding.InfoBannerMessageBinding
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView

class GiftInfoBannerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Passing true attaches the inflated layout to this view, so no separate addView call is
     * needed.
     */
    private val binding = InfoBannerMessageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding) {
            // Only the inner container is hidden here, not this view itself; setMessage shows it
            // again.
            closeImage.setDebouncedClickListener {
                container.hideView()
            }
        }
    }

    /**
     * Sets the informational text message to be displayed in the banner.
     *
     * This function updates the text displayed inside the binding's `messageText` view.
     * It also sets the content description of the message for accessibility purposes.
     *
     * Additionally, it ensures the banner is visible and enables link interaction
     * by setting a [LinkMovementMethod], allowing for clickable links.
     *
     * @param itemMessage A character sequence containing the message to display.
     */
    fun setMessage(itemMessage: CharSequence) {
        // Re-shows the container in case an earlier close action hid it.
        binding.container.showView()
        with(binding.messageText) {
            // Without a LinkMovementMethod, clickable spans in the message render but do not
            // respond to taps.
            movementMethod = LinkMovementMethod()
            text = itemMessage
            contentDescription = itemMessage
        }
    }
}
