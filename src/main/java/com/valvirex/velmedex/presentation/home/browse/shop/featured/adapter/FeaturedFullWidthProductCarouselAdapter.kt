/*
 * Shows CuratedCarouselModel items in a full-width carousel where every position uses the same
 * inner holder, and that holder reports selections through onProductCarouselSelected.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.RecyclerFullWidthProductCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedFullWidthProductCarouselInnerViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.common.ui.extensions.getInflater

/**
 * Adapter for full width product carousel
 */
class FeaturedFullWidthProductCarouselAdapter(
    private val onProductCarouselSelected: (String) -> Unit
) :
    ListAdapter<FeaturedItem.CuratedCarouselModel, RecyclerView.ViewHolder>(FeaturedItemDiff()) {

    /**
     * viewType is ignored because this adapter has a single item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutBinding = RecyclerFullWidthProductCarouselBinding.inflate(
            parent.getInflater(),
            parent,
            false
        )

        return FeaturedFullWidthProductCarouselInnerViewHolder(
            layoutBinding,
            onProductCarouselSelected
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Because of the safe cast, a holder of any other type is left unbound instead of
        // throwing.
        val itemHolder = (holder as? FeaturedFullWidthProductCarouselInnerViewHolder)
        // Reads currentList directly at the bound position, which is the list ListAdapter diffs
        // against.
        itemHolder?.bind(currentList[position])
    }

}
