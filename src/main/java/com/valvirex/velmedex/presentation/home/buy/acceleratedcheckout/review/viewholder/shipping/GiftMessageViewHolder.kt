/*
 * Shows a gift message section: a header, the message text (hidden when blank) and an add/edit
 * button. bind stores the message in a field that the click handler set in init reads later, so
 * the callback always gets the most recently bound message. My Bag items also get a top margin.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemGiftMessageBinding
import com.valvirex.velmedex.presentation.home.buy.common.model.giftmessage.GiftMessageItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.setMargins
import com.valvirex.common.utils.extensions.visible

private const val NO_PADDING = 0

private const val PADDING_MARGIN_12 = 12

class GiftMessageViewHolder(
    private val binding: ItemGiftMessageBinding,
    private val onAddOrEditGiftMessage: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is set by bind and read on click. A click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var giftMessage: String

    init {
        with(binding) {
            buttonEdit.debounceClick {
                onAddOrEditGiftMessage(giftMessage)
            }
        }
    }

    fun bind(item: GiftMessageItem) {
        // Only MyBagGiftMessageItem gets margins of 12 on top and 0 on the other sides. Other item
        // types leave the margins unchanged.
        if (item is MyBagUIModel.MyBagGiftMessageItem) {
            addMargins()
        }

        giftMessage = item.message
        setGiftMessageText(giftMessage)
        binding.buttonEdit.text = item.buttonText
        binding.tvTitleGiftMessage.text = item.giftMessageHeader
    }

    private fun setGiftMessageText(giftMessage: String) {
        with(binding.tvGiftMessage) {
            // A whitespace-only message such as "  " counts as blank, so the text view is gone.
            if (giftMessage.isNotBlank()) {
                visible()
                text = giftMessage
            } else {
                gone()
            }
        }
    }

    private fun addMargins() {
        binding.root.setMargins(
            leftMarginDp = NO_PADDING,
            topMarginDp = PADDING_MARGIN_12,
            rightMarginDp = NO_PADDING,
            bottomMarginDp = NO_PADDING
        )
    }
}
