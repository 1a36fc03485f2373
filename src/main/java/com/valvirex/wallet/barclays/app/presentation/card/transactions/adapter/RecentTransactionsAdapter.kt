/*
 * Shows the card summary's recent transactions: a row per transaction, and a shimmer row for
 * each EmptyUiModel placeholder. The two view types are private constants.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.extensions.inflater
import com.valvirex.wallet.barclays.app.presentation.card.transactions.adapter.viewholder.ShimmerTransactionsViewHolder
import com.valvirex.wallet.barclays.app.presentation.card.transactions.adapter.viewholder.RecentTransactionsViewHolder
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.databinding.ItemTransactionBinding
import com.valvirex.wallet.barclays.databinding.ShimmerItemTransactionBinding

private const val TRANSACTION_VIEW_TYPE = 121
private const val SHIMMER_VIEW_TYPE = 123

class RecentTransactionsAdapter : ListAdapter<TransactionUiModel, RecyclerView.ViewHolder>(TransactionsAdapter.TransactionItemDiff()) {

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is TransactionItemUiModel) TRANSACTION_VIEW_TYPE else SHIMMER_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TRANSACTION_VIEW_TYPE) {
            RecentTransactionsViewHolder(ItemTransactionBinding.inflate(parent.inflater, parent, false))
        } else {
            ShimmerTransactionsViewHolder(ShimmerItemTransactionBinding.inflate(parent.inflater, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecentTransactionsViewHolder -> holder.bind(getItem(position) as TransactionItemUiModel)
            is ShimmerTransactionsViewHolder -> holder.bind()
        }
    }
}
