/*
 * Displays one saved card. bind copies the card's text, icon, badges and background into the
 * layout and records the card's id. Listeners set once at creation read that id when tapped and
 * report it through onCardClick or onEditClick.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemCardPaymentMethodSelectorBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.uimodel.PaymentMethodSelectorItem
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.common.utils.extensions.toClickableSpannable
import com.valvirex.common.utils.extensions.visible

internal class CardPaymentMethodSelectorViewHolder(
    private val binding: ItemCardPaymentMethodSelectorBinding,
    private val onCardClick: (String) -> Unit,
    private val onEditClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the id of the card currently bound to this holder; a click before the first bind would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var cardId: String

    init {
        binding.container.debounceClick {
            onCardClick(cardId)
        }
        binding.tvEditCard.debounceClick {
            onEditClick(cardId)
        }
    }

    fun bind(item: PaymentMethodSelectorItem.CardMethodItem) {
        cardId = item.id
        binding.cardInfo.text = item.cardInfo

        // Both branches set visibility because holders are recycled, so a row that showed a date
        // must hide it when it is rebound to a card without one.
        if (item.expirationDate.isEmpty()) {
            binding.expirationDate.gone()
        } else {
            binding.expirationDate.visible()
            binding.expirationDate.text = item.expirationDate
        }

        if (item.default) {
            binding.textDefault.visible()
        } else {
            binding.textDefault.gone()
        }

        binding.cardIcon.setImageResource(item.cardIcon)

        val colorPrimary = binding.root.context.resolveAttributeColor(R.attr.colorPrimary)
        // The edit label is tinted with the theme's colorPrimary, and its span also calls
        // onEditClick with the current cardId.
        binding.tvEditCard.text =
            binding.root.context
                .getText(R.string.edit_cta)
                .toClickableSpannable(colorPrimary, true) {
                    onEditClick(cardId)
                }

        binding.container.setBackgroundResource(item.rootBackground)
        // A selected card stops being clickable, so tapping it does not report the current
        // selection again.
        binding.container.isClickable = !item.isSelected

        binding.tenderShiftView.visibility = if (item.isTenderShiftMessageVisible) View.VISIBLE else View.GONE

        binding.root.contentDescription = item.contentDescription
    }
}
