/*
 * Shows a cancelled order's payment details as a list with mixed row types. getItemViewType turns
 * each model subtype into a number from 1 to 4. onCreateViewHolder inflates the matching layout
 * for that number, and onBindViewHolder picks the branch by holder class and casts the model to
 * its subtype. These three mappings must stay in step, or a bind cast will fail. Message rows take
 * no model data. Assigning a new list to items runs notifyChanges, comparing entries by hash code.
 */
package app.cancel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemCancelCardBinding
import com.valvirex.velmedex.databinding.ItemCancelGiftCardBinding
import com.valvirex.velmedex.databinding.ItemCancelMessageBinding
import com.valvirex.velmedex.databinding.ItemCancelPromotionsBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel.PaymentCreditCard
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel.PaymentGiftCard
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel.PaymentPromotions
import app.ui.dialog.ListDiffing
import kotlin.properties.Delegates
import ordercancel.CreditCardViewHolder
import ordercancel.GiftCardViewHolder
import ordercancel.MessageViewHolder
import ordercancel.PromotionsViewHolder
import viewextensions.getInflater

class CancelPaymentAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ListDiffing {

    // Items count as unchanged when their hash codes match
    var items: List<CancelPaymentDetailsUiModel> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        notifyChanges(oldValue, newValue) { ov, nv -> ov.hashCode() == nv.hashCode() }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // View types: 1 credit card, 2 gift card, 3 promotions, 4 message
    override fun getItemViewType(position: Int): Int {
        // Any subtype other than the three named falls to 4, the message row. For example, a
        // PaymentGiftCard at position 0 gives 2, and any unlisted subtype gives 4.
        return when (items[position]) {
            is PaymentCreditCard -> 1
            is PaymentGiftCard -> 2
            is PaymentPromotions -> 3
            else -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        // Each cast holds only because the holder was created for this position's view type.
        // RecyclerView reuses a holder only for rows of the same type, so a GiftCardViewHolder is
        // always bound to a PaymentGiftCard.
        when (holder) {
            is CreditCardViewHolder -> holder.bind(model as PaymentCreditCard)
            is GiftCardViewHolder -> holder.bind(model as PaymentGiftCard)
            is PromotionsViewHolder -> holder.bind(model as PaymentPromotions)
            is MessageViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CreditCardViewHolder(ItemCancelCardBinding.inflate(parent.getInflater(), parent, false))
            2 -> GiftCardViewHolder(ItemCancelGiftCardBinding.inflate(parent.getInflater(), parent, false))
            3 -> PromotionsViewHolder(ItemCancelPromotionsBinding.inflate(parent.getInflater(), parent, false))
            4 -> MessageViewHolder(ItemCancelMessageBinding.inflate(parent.getInflater(), parent, false))
            else -> throw IllegalArgumentException("${CancelPaymentAdapter::class.java.name} view type #$viewType not supported")
        }
    }
}
