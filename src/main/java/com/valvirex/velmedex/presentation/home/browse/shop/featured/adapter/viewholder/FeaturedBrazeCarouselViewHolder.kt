/*
 * Shows a horizontal carousel of Braze custom cards inside the featured feed and reports when none
 * remain. bind stores the card list, creates one FeaturedBrazeCarouselAdapter per holder on first
 * use and submits the list to it. An empty list hides the section at once through onNoBrazeCard.
 * The adapter calls back onItemRemoved when a card is dismissed, and that method trims the
 * holder's own brazeCards copy by position. When that copy becomes empty, a brand-styled message
 * fades in and out before onNoBrazeCard is invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedBrazeCarouselBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.brazecontent.BrazeCardAnimator
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.FeaturedBrazeCarouselAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.gone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeaturedBrazeCarouselViewHolder(
    private val binding: ItemFeaturedBrazeCarouselBinding,
    private val onBrazeCardClick: (String, String) -> Unit,
    private val onBrazeCardUrlClick: (String) -> Unit,
    private val onBrazeCardUrlClickToBottomSheet: (String) -> Unit,
    private val onCloseIconClick: (String) -> Unit,
    private val onBrazeImpression: (String) -> Unit,
    private val onNoBrazeCard: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first non-empty bind and kept for later binds, so the callbacks and the item
     * animator are attached only once per holder.
     */
    private var carouselAdapter: FeaturedBrazeCarouselAdapter? = null
    /**
     * Holder-side copy of the cards, replaced on each bind and shrunk by onItemRemoved; whether it
     * is empty decides when the no-cards message runs.
     */
    private var brazeCards: List<BrazeCustomCard> = emptyList()
    private var noCardsJob: Job? = null

    fun bind(brazeCarouselItem: FeaturedItem.BrazeCarouselItem) {
        noCardsJob?.cancel()
        noCardsJob = null
        brazeCards = brazeCarouselItem.cards

        // With no cards the carousel is hidden and onNoBrazeCard fires straight away, skipping the
        // fade sequence.
        if (brazeCarouselItem.cards.isEmpty()) {
            binding.recyclerViewBrazeCarousel.gone()
            hideBrazeView()
        } else {
            binding.noCardsMessage.visibility = View.GONE
            binding.recyclerViewBrazeCarousel.alpha = 1f
            binding.recyclerViewBrazeCarousel.visibility = View.VISIBLE
            if (carouselAdapter == null) {
                carouselAdapter = FeaturedBrazeCarouselAdapter(
                    onBrazeCardClick = onBrazeCardClick,
                    onBrazeCardUrlClick = onBrazeCardUrlClick,
                    onBrazeCardUrlClickToBottomSheet = onBrazeCardUrlClickToBottomSheet,
                    onCloseIconClick = onCloseIconClick,
                    onItemRemoved = ::onItemRemoved,
                    onBrazeImpression = onBrazeImpression
                )
                binding.recyclerViewBrazeCarousel.adapter = carouselAdapter
                binding.recyclerViewBrazeCarousel.itemAnimator = BrazeCardAnimator()
            }
            carouselAdapter?.submitList(brazeCards)
        }
    }

    private fun onItemRemoved(position: Int) {
        carouselAdapter?.let {
            // Drops only the entry at the given index; for example, three cards with position 1
            // leave the cards that were at indices 0 and 2.
            brazeCards = brazeCards.filterIndexed { index, _ -> index != position }
            it.notifyItemRemoved(position)
        }

        // Checked outside the let block, so the message still runs when the list is empty even if
        // no adapter exists yet.
        if (brazeCards.isEmpty()) {
            showNoCardsMessage()
        }
    }

    private fun setMessageStyle() {
        val noCardsMessage = binding.noCardsMessage
        // Athleta and OldNavy get the 75% black colour at 18sp, BananaRepublic gets its dark
        // primary colour and its own font, and any other brand keeps the layout's styling.
        when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta -> {
                noCardsMessage.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black_alpha_75_percent
                    )
                )
                noCardsMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            Brand.OldNavy -> {
                noCardsMessage.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.valvirex.velmedex.R.color.black_alpha_75_percent
                    )
                )
                noCardsMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            Brand.BananaRepublic -> {
                noCardsMessage.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.banana_republic_dark_primary_color
                    )
                )

                noCardsMessage.typeface = ResourcesCompat.getFont(
                    itemView.context,
                    R.font.lynstone_regular
                )
            }

            else -> {
            }
        }
    }

    private fun showNoCardsMessage() {
        setMessageStyle()

        // Fade out the carousel, show the message for a while, then fade it out and hide the section
        noCardsJob?.cancel()
        noCardsJob = CoroutineScope(Dispatchers.Main).launch {
            // fadeVisibility does not suspend, so the delays set the timeline: the carousel fades
            // out over the default 300 ms, the message fades in over 600 ms from 600 ms, starts
            // fading out at 3200 ms, and onNoBrazeCard runs at about 3800 ms.
            binding.recyclerViewBrazeCarousel.fadeVisibility(
                View.GONE
            )
            delay(600L)

            binding.noCardsMessage.fadeVisibility(
                View.VISIBLE,
                600L
            )

            delay(2600L)
            binding.noCardsMessage.fadeVisibility(
                View.GONE
            )
            delay(600L)

            hideBrazeView()
        }
    }

    private fun hideBrazeView() {
        onNoBrazeCard()
    }
}
