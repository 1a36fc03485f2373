/*
 * Renders an order's payment section as a RecyclerView list that mixes three row kinds: a title,
 * payment method rows and a billing address. ListAdapter diffs each submitted list with ItemDiff.
 * getItemViewType maps each model subtype to an integer id, onCreateViewHolder inflates the
 * binding for that id, and onBindViewHolder casts the row's model to the subtype its holder
 * expects. The three methods must agree, because the id chosen for a model decides the holder and
 * the holder decides the cast.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter

import android.view.ViewGroup
import app.myorders.visual.PaymentMethodViewHolder
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualAddressBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualPaymentMethodBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualSubtitlePaymentDetailBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsAddressViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsSubtitlePaymentMethodViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels
import com.valvirex.common.ui.extensions.getInflater

class MyOrderDetailsPaymentMethodAdapter :
    ListAdapter<MyOrderDetailsPaymentMethodUiModels, RecyclerView.ViewHolder>(
        ItemDiff()
    ) {
    /**
     * Both checks use full equality, so an item whose fields change counts as a different item and
     * is removed and inserted rather than updated in place.
     */
    class ItemDiff : DiffUtil.ItemCallback<MyOrderDetailsPaymentMethodUiModels>() {
        override fun areItemsTheSame(
            oldItem: MyOrderDetailsPaymentMethodUiModels, newItem: MyOrderDetailsPaymentMethodUiModels
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: MyOrderDetailsPaymentMethodUiModels, newItem: MyOrderDetailsPaymentMethodUiModels
        ) = oldItem == newItem
    }

    /**
     * The literals 0, 1 and 2 here must stay equal to TITLE_ID, PAYMENT_METHOD_ITEM_ID and
     * BILLING_ADDRESS_ITEM_ID. Any other id throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> MyOrderDetailsSubtitlePaymentMethodViewHolder(
                ItemMyOrdersVisualSubtitlePaymentDetailBinding.inflate(
                    parent.getInflater(), parent, false
                )
            )
            1 -> PaymentMethodViewHolder(
                ItemMyOrdersVisualPaymentMethodBinding.inflate(
                    parent.getInflater(), parent, false
                )
            )
            2 -> MyOrderDetailsAddressViewHolder(
                ItemMyOrdersVisualAddressBinding.inflate(
                    parent.getInflater(), parent, false
                )
            )
            else -> throw IllegalArgumentException(
                "${MyOrderDetailsAdapter::class.java.name} view type #$viewType not supported"
            )
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast below succeeds because the holder was created from getItemViewType for this
        // same position. A holder of any other type matches no branch and is left unbound.
        val info = currentList[position]
        when (holder) {
            is MyOrderDetailsSubtitlePaymentMethodViewHolder ->
                holder.bind(info as MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethodTitle)
            is PaymentMethodViewHolder ->
                holder.bindPaymentMethod(info as MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod)
            is MyOrderDetailsAddressViewHolder ->
                holder.bind(info as MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsBillingAddress)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when is an expression without else, so it must cover every subtype of
        // MyOrderDetailsPaymentMethodUiModels. A new subtype needs its own id here and a matching
        // holder in onCreateViewHolder.
        return when (currentList[position]) {
            is MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethodTitle -> TITLE_ID
            is MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod -> PAYMENT_METHOD_ITEM_ID
            is MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsBillingAddress -> BILLING_ADDRESS_ITEM_ID
        }
    }
}

private const val TITLE_ID = 0

private const val PAYMENT_METHOD_ITEM_ID = 1

private const val BILLING_ADDRESS_ITEM_ID = 2
