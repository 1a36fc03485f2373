/*
 * Supplies the row that Paging shows while a page of order history loads. Each row is a shimmer
 * placeholder holder inflated from the shimmer item layout and given the lifecycle scope passed to
 * this adapter.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryShimmerBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.viewholder.PagingLoadingShimmerViewHolder
import com.valvirex.common.ui.extensions.inflater

internal class LoadingShimmerAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
) : LoadStateAdapter<PagingLoadingShimmerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): PagingLoadingShimmerViewHolder {
        return PagingLoadingShimmerViewHolder(
            binding = parent.inflater.let { inflater ->
                ItemMyOrdersHistoryShimmerBinding.inflate(inflater, parent, false)
            },
            lifecycleScope = lifecycleScope,
        )
    }

    /**
     * Binding does nothing, so the row looks the same whatever the current LoadState is.
     */
    override fun onBindViewHolder(holder: PagingLoadingShimmerViewHolder, loadState: LoadState) {
    }
}
