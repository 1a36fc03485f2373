/*
 * Feeds a RecyclerView with payment-method rows of four kinds: saved cards, vendors, an
 * expand/collapse toggle and an add-card entry. getItemViewType maps each item's subtype to a
 * view-type code, onCreateViewHolder turns that code into the matching view holder and passes it
 * the click callbacks it needs, and onBindViewHolder pushes the item into that holder. The
 * callbacks are the adapter's only outward channel, so taps reach the caller either as an id or as
 * a call with no arguments. List updates go through ListAdapter, which compares the old and new
 * lists with the nested callback before rebinding any rows.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAddCardPaymentMethodSelectorBinding
import com.valvirex.velmedex.databinding.ItemCardPaymentMethodSelectorBinding
import com.valvirex.velmedex.databinding.ItemExpandCollapsePaymentMethodSelectorBinding
import com.valvirex.velmedex.databinding.ItemVendorPaymentMethodSelectorBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter.viewholder.AddCardPaymentMethodSelectorViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter.viewholder.CardPaymentMethodSelectorViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter.viewholder.ExpandCollapsePaymentMethodSelectorViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter.viewholder.VendorPaymentMethodSelectorViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.uimodel.PaymentMethodSelectorItem

/**
 * View-type codes only need to differ from one another, and each must appear in both
 * getItemViewType and onCreateViewHolder, or holder creation throws.
 */
private const val CARD_VIEW = 100

private const val VENDOR_VIEW = 200

private const val EXPAND_COLLAPSE_VIEW = 300

private const val ADD_CARD_VIEW = 400

internal class PaymentMethodSelectorAdapter(
    private val onCardClick: (String) -> Unit,
    private val onVendorClick: (String) -> Unit,
    private val onExpandCollapseClick: () -> Unit,
    private val onAddCardClick: () -> Unit,
    private val onEditClick: (String) -> Unit
) : ListAdapter<PaymentMethodSelectorItem, RecyclerView.ViewHolder>(PaymentMethodSelectorDiffUtil()) {

    /**
     * A code with no branch here throws IllegalArgumentException, so a new item kind needs both a
     * code mapping and a holder branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CARD_VIEW -> {
                CardPaymentMethodSelectorViewHolder(
                    binding = ItemCardPaymentMethodSelectorBinding.inflate(inflater, parent, false),
                    onCardClick = onCardClick,
                    onEditClick = onEditClick
                )
            }
            VENDOR_VIEW -> {
                VendorPaymentMethodSelectorViewHolder(
                    binding = ItemVendorPaymentMethodSelectorBinding.inflate(inflater, parent, false),
                    onVendorClick = onVendorClick
                )
            }
            EXPAND_COLLAPSE_VIEW -> {
                ExpandCollapsePaymentMethodSelectorViewHolder(
                    binding = ItemExpandCollapsePaymentMethodSelectorBinding.inflate(inflater, parent, false),
                    onExpandCollapseClick = onExpandCollapseClick
                )
            }
            ADD_CARD_VIEW -> {
                AddCardPaymentMethodSelectorViewHolder(
                    binding = ItemAddCardPaymentMethodSelectorBinding.inflate(inflater, parent, false),
                    onAddCardClick = onAddCardClick
                )
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * The when has no else branch, so adding a subtype to PaymentMethodSelectorItem stops this
     * from compiling until the subtype gets a code; for example, a VendorMethodItem at position 2
     * yields 200.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PaymentMethodSelectorItem.CardMethodItem -> CARD_VIEW
            is PaymentMethodSelectorItem.VendorMethodItem -> VENDOR_VIEW
            is PaymentMethodSelectorItem.ExpandCollapseItem -> EXPAND_COLLAPSE_VIEW
            is PaymentMethodSelectorItem.AddCardItem -> ADD_CARD_VIEW
        }
    }

    /**
     * Each cast matches because the holder class was chosen from the same item's view type.
     * AddCardPaymentMethodSelectorViewHolder falls to the else branch because it has no bind
     * method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardPaymentMethodSelectorViewHolder -> {
                holder.bind(getItem(position) as PaymentMethodSelectorItem.CardMethodItem)
            }
            is VendorPaymentMethodSelectorViewHolder -> {
                holder.bind(getItem(position) as PaymentMethodSelectorItem.VendorMethodItem)
            }
            is ExpandCollapsePaymentMethodSelectorViewHolder -> {
                holder.bind(getItem(position) as PaymentMethodSelectorItem.ExpandCollapseItem)
            }
            else -> Unit
        }
    }

    /**
     * Rows keep their identity by id, so a card whose fields change is rebound in place instead of
     * being removed and reinserted. Contents are compared with equals, so any field that differs
     * triggers a rebind.
     */
    private class PaymentMethodSelectorDiffUtil : DiffUtil.ItemCallback<PaymentMethodSelectorItem>() {

        override fun areItemsTheSame(
            oldItem: PaymentMethodSelectorItem,
            newItem: PaymentMethodSelectorItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PaymentMethodSelectorItem,
            newItem: PaymentMethodSelectorItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
