/*
 * Inflates a shipping banner layout into this ConstraintLayout and makes its message text respond
 * to taps on links.
 */
package com.valvirex.velmedex.presentation.home.shared.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.velmedex.databinding.ShippingBannerMessageBinding

class ShippingBannerMessage(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding: ShippingBannerMessageBinding = ShippingBannerMessageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Without LinkMovementMethod, clickable spans in the message would display but would not
        // respond to taps.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
    }
}
