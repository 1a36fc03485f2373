package app.featured

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ext.hideView
import app.ui.common2.BrandConfig
import app.ui.extensions.loadImageWithShimmer
import com.bumptech.glide.Glide
import com.valvirex.velmedex.databinding.RecyclerBrazeCarouselBannerBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard

class BrazeBannerViewHolder(
    private val binding: RecyclerBrazeCarouselBannerBinding,
    private val onBrazeCardClick: (url: String, cardId: String) -> Unit,
    private val onCloseIconClick: (cardId: String) -> Unit,
    private val onItemRemoved: (position: Int) -> Unit,
    private val onBrazeImpression: (cardId: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both are set in bindCard. Taps that arrive before a bind do nothing.
     */
    private var url: String? = null
    private var cardId: String? = null

    init {
        binding.root.setDebouncedClickListener {
            if (url != null && cardId != null) {
                onBrazeCardClick(url!!, cardId!!)
            }
        }

        binding.icClose.setDebouncedClickListener {
            if (cardId != null) {
                // The position is reported before the close callback. bindingAdapterPosition is
                // RecyclerView.NO_POSITION (-1) when the holder is not bound to an adapter.
                onItemRemoved(bindingAdapterPosition)
                onCloseIconClick(cardId!!)
            }
        }
    }

    private fun loadImage(url: String) {
        // Takes the text after the last dot of the URL without its query string, or the whole of it
        // if there is no dot. Only jpg, png or jpeg endings get shimmer loading, and everything
        // else is loaded as a GIF.
        val extension = url.substringBefore("?").substringAfterLast(".")

        if (extension.endsWith("jpg") || extension.endsWith("png") || extension.endsWith("jpeg")) {
            binding.cardImage.loadImageWithShimmer(
                url,
                binding.shimmerImg
            )
            binding.shimmerImg.visibility = View.VISIBLE
            binding.shimmerImg.startShimmer()
        } else {
            Glide.with(binding.cardImage)
                .asGif()
                .load(url)
                .into(binding.cardImage)
        }
    }

    fun bindCard(item: BrazeCustomCard) {
        // A null imageUrl clears whatever image the holder showed before.
        item.imageUrl?.let { url ->
            loadImage(url)
        } ?: Glide.with(binding.cardImage).clear(binding.cardImage)
        url = item.url
        cardId = item.cardId
        // The pinned badge and the close icon are set for every card bound here.
        if (item.isPinned) {
            binding.icPinned.showView()
            if (BrandConfig.getInstance().brand == Brand.GAP) {
                binding.icPinned.isAllCaps = true
            }
        } else {
            binding.icPinned.hideView()
        }

        if (!item.isDismissibleByUser) {
            binding.icClose.hideView()
        } else {
            binding.icClose.showView()
        }

        // An impression is reported on every bind that has a card id, including rebinds of the
        // same card.
        cardId?.let {
            onBrazeImpression.invoke(it)
        }
    }
}
