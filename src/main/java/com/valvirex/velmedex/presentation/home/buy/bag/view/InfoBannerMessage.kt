/*
 * A ConstraintLayout banner that inflates its own layout and shows a message on a coloured
 * background. Tapping the close icon hides the inner container. Each setMessage call shows it
 * again, so a banner the user closed comes back with the next message.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.ext.getAttrResourceId
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView

import com.valvirex.velmedex.databinding.InfoBannerMessageBinding
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerMessageType

class InfoBannerMessage(
  context: Context,
  attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

  /**
   * The layout is inflated and attached when the view is built, so the init block can bind the
   * close listener at once.
   */
  private val binding = InfoBannerMessageBinding.inflateAndAttach(
    LayoutInflater.from(context),
    this,
    true
  )

  init {
    binding.closeImage.setDebouncedClickListener {
      binding.container.hideView()
    }
  }

  fun setMessage(bannerMessage: BannerMessage) {
    binding.container.showView()
    // The background colour comes from the message's colour resource by default.
    var bgColor = ContextCompat.getColor(context, bannerMessage.backgroundColor)
    // The informative blue type ignores backgroundColor. It takes the theme's colorPrimary
    // attribute, turned into a resource id and then a colour.
    if (bannerMessage.type == BannerMessageType.INFORMATIVE_BLUE) {
      bgColor = this.context.getAttrResourceId(com.appsflyer.R.attr.colorPrimary)
        .let { ContextCompat.getColor(context, it) }
    }
    binding.container.setBackgroundColor(bgColor)
    binding.messageText.text = bannerMessage.message
    // The message also serves as the content description, so accessibility services read the same
    // text.
    binding.messageText.setContentDescription(bannerMessage.message)
  }

  data class BannerMessage(
    val message: CharSequence,
    val type: BannerMessageType,
    @ColorRes val backgroundColor: Int
  )

}
