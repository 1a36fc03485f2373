/*
 * Shows a closable scarcity banner in the bag list. bind sets the message text, the icon and a
 * scaled text size. The close icon's listener is attached once in init and only reports the tap to
 * onCloseButtonClicked. The icon is set through FullStory's resource setter.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.viewholders

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ScarcityBannerMessageBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick

class ScarcityBannerMessageViewHolder(
    private val binding: ScarcityBannerMessageBinding,
    private val onCloseButtonClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The holder does not hide itself; whoever supplies the callback decides what closing
        // means.
        binding.closeIcon.debounceClick {
            onCloseButtonClicked()
        }
    }

    fun bind(item: MyBagUIModel.MyBagScarcityBannerMessageItem) = with(binding) {
        messageText.text = item.text
        messageIcon.setIconImageResource(item.icon)
        // The text size is applied after the text on every bind, from the xxxs_text_size
        // dimension.
        messageText.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
    }

    // Image views are updated through FullStory so the change is recorded.
    private fun AppCompatImageView.setIconImageResource(icon: Int) {
        if (this is ImageView) {
            FS.Resources_setImageResource(this, icon)
        } else {
            this.setImageResource(icon)
        }
    }
}
