/*
 * Shows a mixed RecyclerView list of saved cards, an add-card row and a Barclays card row, giving
 * each PaymentMethodItem subtype its own view type and view holder. Assigning a new list to items
 * diffs the old list against the new one through autoNotify, so callers replace the whole list
 * instead of changing it in place. getItemViewType, onCreateViewHolder and onBindViewHolder must
 * agree on types. The type chosen for a position decides which holder is created, and binding
 * casts the item at that position to the matching subtype.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPaymentMethodBarclaysBinding
import com.valvirex.velmedex.databinding.ItemPaymentMethodBinding
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewholder.BarclaysPaymentMethodViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewholder.PaymentMethodViewHolder
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.adapter.viewholder.GeneralActionViewHolder
import com.valvirex.common.ui.databinding.ItemGeneralListActionBinding
import com.valvirex.common.ui.extensions.inflater
import kotlin.properties.Delegates

/**
 * These view types only need to differ from each other and to match between getItemViewType and
 * onCreateViewHolder.
 */
private const val PAYMENT_CARD_TYPE = 101

private const val ADD_VIEW_TYPE = 102

private const val BARCLAYS_VIEW_TYPE = 103

class PaymentMethodsAdapter(
    private val onRemoveClick: (id: String) -> Unit,
    private val onAddCardClick: () -> Unit,
    private val onBarclaysCardClick: ((id: String) -> Unit)?,
    private val onEditCardClick: (id: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AutoUpdatableAdapter {

    /**
     * Every assignment runs autoNotify, which treats an old item and a new item as the same entry
     * when their hashCode values are equal.
     */
    var items by Delegates.observable<List<PaymentMethodItem>>(
        emptyList()
    ) { _, oldItems, newItems ->
        autoNotify(oldItems, newItems) { o, n ->
            o.hashCode() == n.hashCode()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            PAYMENT_CARD_TYPE -> PaymentMethodViewHolder(
                ItemPaymentMethodBinding.inflate(parent.inflater, parent, false),
                onRemoveClick = onRemoveClick,
                onEditClick = onEditCardClick
            )
            ADD_VIEW_TYPE -> GeneralActionViewHolder(
                ItemGeneralListActionBinding.inflate(parent.inflater, parent, false),
                onAddCardClick
            )
            BARCLAYS_VIEW_TYPE -> BarclaysPaymentMethodViewHolder(
                ItemPaymentMethodBarclaysBinding.inflate(parent.inflater, parent, false),
                onBarclaysCardClick
            )
            else -> throw IllegalArgumentException(
                PaymentMethodsAdapter::class.java.name + " view type #$viewType not supported"
            )
        }

    /**
     * Each cast relies on getItemViewType having picked this holder for the same position. A
     * holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = if (holder is PaymentMethodViewHolder) {
        holder.bind((items[position] as PaymentMethodItem.PaymentCard).paymentMethodUiModel)
    } else if (holder is GeneralActionViewHolder) {
        holder.bind((items[position] as PaymentMethodItem.AddNewCard).textAddNewCard)
    } else if (holder is BarclaysPaymentMethodViewHolder) {
        holder.bind((items[position] as PaymentMethodItem.BarclaysCard).listBarclays.orEmpty())
    } else Unit

    override fun getItemCount() = items.size

    /**
     * This when has no else, so adding a PaymentMethodItem subtype fails to compile until it gets
     * a view type here.
     */
    override fun getItemViewType(position: Int): Int = when ((items[position])) {
        is PaymentMethodItem.PaymentCard -> PAYMENT_CARD_TYPE
        is PaymentMethodItem.AddNewCard -> ADD_VIEW_TYPE
        is PaymentMethodItem.BarclaysCard -> BARCLAYS_VIEW_TYPE
    }
}
