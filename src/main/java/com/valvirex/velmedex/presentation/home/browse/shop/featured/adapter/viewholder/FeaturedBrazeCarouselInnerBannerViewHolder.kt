/*
 * Shows one Braze content card as a carousel banner with optional pinned and close icons.
 * Listeners set in init read the destination and id fields that bind fills, so a recycled holder
 * acts on the card it last bound. Each bind reports an impression, and closing reports the adapter
 * position to remove before passing on the card id.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvirex.velmedex.databinding.RecyclerBrazeCarouselBannerBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageNoCropFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.visible
import com.valvirex.wallet.barclays.app.presentation.extensions.gone

class FeaturedBrazeCarouselInnerBannerViewHolder(
    private val binding: RecyclerBrazeCarouselBannerBinding,
    private val onBrazeCardClick: (destination: String, id: String) -> Unit,
    private val onCloseIconClick: (id: String) -> Unit,
    private val onItemRemoved: (position: Int) -> Unit,
    private val onBrazeImpression: (id: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both stay null until bind; a card tap fires only when both are set, so a card without a url
     * does nothing on tap.
     */
    private var destination: String? = null
    private var id: String? = null

    init {
        binding.root.debounceClick {
            destination?.let { destination ->
                id?.let { id ->
                    onBrazeCardClick(destination, id)
                }
            }
        }

        binding.icClose.debounceClick {
            id?.let {
                // The position is read at tap time, giving the item's current place in the
                // adapter.
                onItemRemoved(bindingAdapterPosition)
                onCloseIconClick(it)
            }
        }
    }

    fun bind(item: BrazeCustomCard) {
        item.imageUrl?.let {
            handleImageType(it)
        } ?: Glide.with(binding.cardImage).clear(binding.cardImage)
        destination = item.url
        id = item.cardId

        if (item.isPinned) {
            binding.icPinned.visible()
            if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
                binding.icPinned.isAllCaps = true
            }
        } else {
            binding.icPinned.gone()
        }

        if (item.isDismissibleByUser.not()) {
            binding.icClose.gone()
        } else {
            binding.icClose.visible()
        }

        // Runs on every bind, so a card bound again is reported again.
        id?.let {
            onBrazeImpression(it) // record braze impression
        }
    }

    private fun handleImageType(url: String) {
        // Takes the text after the last dot, e.g. "banner.png?w=2" gives "png?w=2", which still
        // matches png; a url with no dot yields the whole url.
        val imgType = url.substringAfterLast(".")
        when {
            // Any jpg, png or jpeg match loads a static image with a shimmer placeholder; anything
            // else is loaded by Glide as a GIF.
            imgType.contains("jpg") || imgType.contains("png") || imgType.contains("jpeg") -> {
                binding.cardImage.loadImageNoCropFromUrlWithShimmering(
                    url = url,
                    shimmer = binding.shimmerImg,
                )
                binding.shimmerImg.apply {
                    visibility = View.VISIBLE
                    startShimmer()
                }
            }
            else -> {
                Glide.with(binding.cardImage)
                    .asGif()
                    .load(url)
                    .into(binding.cardImage)
            }
        }
    }
}
