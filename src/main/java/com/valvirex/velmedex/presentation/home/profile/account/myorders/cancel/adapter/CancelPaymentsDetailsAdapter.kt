/*
 * Renders the payment breakdown for a cancellation as a mixed list of credit card, gift card,
 * promotion and message rows. getItemViewType maps each model subtype to one of the private
 * constants. onCreateViewHolder turns that constant into the matching binding and view holder.
 * onBindViewHolder picks the branch from the holder's class and casts the item at that position to
 * the model that holder expects. These three methods must stay in step. A mismatch would make the
 * cast in onBindViewHolder throw a ClassCastException.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemCancelCardBinding
import com.valvirex.velmedex.databinding.ItemCancelGiftCardBinding
import com.valvirex.velmedex.databinding.ItemCancelMessageBinding
import com.valvirex.velmedex.databinding.ItemCancelPromotionsBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.viewholder.CancelPaymentCreditCardViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.viewholder.CancelPaymentGiftCardViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.viewholder.CancelPaymentMessageViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.viewholder.CancelPaymentPromotionsViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel.PaymentCreditCard
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel.PaymentGiftCard
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel.PaymentPromotions
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.extensions.getInflater
import kotlin.properties.Delegates

/**
 * The view-type constants only need to be distinct. They are produced in getItemViewType and
 * consumed in onCreateViewHolder.
 */
private const val DETAILS_CREDIT_CARD = 1

private const val DETAILS_GIFT_CARD = 2

private const val DETAILS_PROMOTIONS = 3

private const val MESSAGE = 4

class CancelPaymentsDetailsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AutoUpdatableAdapter {

    /**
     * Replacing the list runs autoNotify with the old and new lists, matching entries by equal
     * hashCode.
     */
    var items: List<CancelPaymentDetailsUiModel> by Delegates.observable(listOf()) { _, oldItems, newItems ->
        autoNotify(
            oldItems,
            newItems
        ) { oldItem, newItem -> oldItem.hashCode() == newItem.hashCode() }
    }

    /**
     * The else branch throws only for a type outside the four constants. getItemViewType never
     * returns one, because its own else maps to MESSAGE.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            DETAILS_CREDIT_CARD -> ItemCancelCardBinding.inflate(
                parent.getInflater(),
                parent,
                false
            ).let { CancelPaymentCreditCardViewHolder(it) }

            DETAILS_GIFT_CARD -> ItemCancelGiftCardBinding.inflate(
                parent.getInflater(),
                parent,
                false
            ).let { CancelPaymentGiftCardViewHolder(it) }

            MESSAGE -> ItemCancelMessageBinding.inflate(
                parent.getInflater(),
                parent,
                false
            ).let { CancelPaymentMessageViewHolder(it) }

            DETAILS_PROMOTIONS -> ItemCancelPromotionsBinding.inflate(
                parent.getInflater(),
                parent,
                false
            ).let { CancelPaymentPromotionsViewHolder(it) }

            else -> throw IllegalArgumentException("${CancelPaymentsDetailsAdapter::class.java.name} view type #$viewType not supported")
        }

    override fun getItemCount(): Int = items.size

    /**
     * For example, a PaymentGiftCard at some position gets view type 2 (DETAILS_GIFT_CARD). That
     * yields a CancelPaymentGiftCardViewHolder, so the cast to PaymentGiftCard here succeeds. A
     * holder matching none of the four branches is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is CancelPaymentCreditCardViewHolder -> {
                holder.bind(item as PaymentCreditCard)
            }

            is CancelPaymentGiftCardViewHolder -> {
                holder.bind(item as PaymentGiftCard)
            }

            is CancelPaymentPromotionsViewHolder -> {
                holder.bind(item as PaymentPromotions)
            }

            is CancelPaymentMessageViewHolder -> {
                // The message row takes no model data, so the item at this position is read but
                // not used.
                holder.bind()
            }
        }
    }

    /**
     * Any subtype other than the three payment models falls to MESSAGE. A newly added model
     * subtype would therefore render as a message row unless a branch is added here.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is PaymentCreditCard -> DETAILS_CREDIT_CARD
            is PaymentGiftCard -> DETAILS_GIFT_CARD
            is PaymentPromotions -> DETAILS_PROMOTIONS
            else -> MESSAGE
        }
}
