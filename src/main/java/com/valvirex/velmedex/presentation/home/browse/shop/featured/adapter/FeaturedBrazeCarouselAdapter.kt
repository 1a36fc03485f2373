/*
 * Shows a list of Braze custom cards as a carousel that uses two layouts, a banner and a captioned
 * image. getItemViewType picks the layout from the card's type string. onCreateViewHolder inflates
 * the matching binding and hands the holder the callbacks it needs: only captioned holders get the
 * URL and bottom-sheet callbacks. onBindViewHolder sends the card at the position to that holder.
 * ListAdapter diffs each newly submitted list with BrazeCarouselItemDiff.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.RecyclerBrazeCarouselBannerBinding
import com.valvirex.velmedex.databinding.RecyclerBrazeCarouselCaptionedBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedBrazeCarouselInnerBannerViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedBrazeCarouselInnerCaptionedViewHolder
import com.valvirex.common.ui.extensions.getInflater

/**
 * These view-type codes exist only inside this adapter and need only be distinct from each other.
 */
private const val BANNER_CARD = 1
private const val CAPTIONED_CARD = 2

/**
 * A card's type must equal this string exactly to get the captioned layout.
 */
private const val CAPTIONED = "CAPTIONED_IMAGE"

/**
 * Each callback is passed unchanged to the holders, which decide when to call it.
 */
class FeaturedBrazeCarouselAdapter(
    private val onBrazeCardClick: (String, String) -> Unit,
    private val onBrazeCardUrlClick: (String) -> Unit,
    private val onBrazeCardUrlClickToBottomSheet: (String) -> Unit,
    private val onCloseIconClick: (String) -> Unit,
    private val onItemRemoved: (Int) -> Unit,
    private val onBrazeImpression: (String) -> Unit,
) :
    ListAdapter<BrazeCustomCard, RecyclerView.ViewHolder>(BrazeCarouselItemDiff()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // getItemViewType returns only BANNER_CARD or CAPTIONED_CARD, so the else branch is
        // reached only with a view type from outside this adapter.
        return when (viewType) {
            BANNER_CARD -> {
                val binding = RecyclerBrazeCarouselBannerBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
                FeaturedBrazeCarouselInnerBannerViewHolder(
                    binding,
                    onBrazeCardClick,
                    onCloseIconClick,
                    onItemRemoved,
                    onBrazeImpression
                )
            }

            // The captioned holder also takes the two URL callbacks, which the banner holder never
            // receives.
            CAPTIONED_CARD -> {
                val binding = RecyclerBrazeCarouselCaptionedBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
                FeaturedBrazeCarouselInnerCaptionedViewHolder(
                    binding,
                    onBrazeCardClick,
                    onBrazeCardUrlClick,
                    onBrazeCardUrlClickToBottomSheet,
                    onCloseIconClick,
                    onItemRemoved,
                    onBrazeImpression
                )
            }

            else -> throw IllegalArgumentException("${FeaturedBrazeCarouselAdapter::class.java.name} view type #$viewType not supported")
        }
    }

    /**
     * Holders come only from onCreateViewHolder, so one of the two branches always matches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FeaturedBrazeCarouselInnerBannerViewHolder -> holder.bind(currentList[position])
            is FeaturedBrazeCarouselInnerCaptionedViewHolder -> holder.bind(currentList[position])
        }
    }

    /**
     * Any type other than the captioned string, including an unknown one, gets the banner layout.
     * For example "CAPTIONED_IMAGE" gives 2 and "BANNER" gives 1.
     */
    override fun getItemViewType(position: Int) =
        if (currentList[position].type == CAPTIONED) {
            CAPTIONED_CARD
        } else {
            BANNER_CARD
        }

    private class BrazeCarouselItemDiff : DiffUtil.ItemCallback<BrazeCustomCard>() {
        override fun areItemsTheSame(
            oldItem: BrazeCustomCard,
            newItem: BrazeCustomCard
        ): Boolean {
            // Cards are matched across lists by cardId, so a card whose fields change keeps its
            // row and is rebound instead of being removed and inserted.
            return oldItem.cardId == newItem.cardId
        }

        override fun areContentsTheSame(
            oldItem: BrazeCustomCard,
            newItem: BrazeCustomCard
        ): Boolean {
            // Contents are compared with the card's equals, so any field that equals covers
            // triggers a rebind.
            return oldItem == newItem
        }
    }
}
