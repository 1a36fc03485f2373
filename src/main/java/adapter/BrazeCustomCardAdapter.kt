/*
 * Displays a carousel of custom content cards in a RecyclerView, picking one of two holder layouts
 * for each card from its type string. The adapter itself handles no clicks or impressions: it
 * passes the constructor callbacks to each holder it creates, and the holders call them back.
 * Cards are matched by cardId when diffing, so a card keeps its row while its other fields change.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.getInflater
import app.featured.BrazeBannerViewHolder
import app.featured.BrazeCardViewHolder
import com.valvirex.velmedex.databinding.RecyclerBrazeCarouselBannerBinding
import com.valvirex.velmedex.databinding.RecyclerBrazeCarouselCaptionedBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard

class BrazeCustomCardAdapter(
    private val onBrazeCardClick: (String, String) -> Unit,
    private val onBrazeCardUrlClick: (String) -> Unit,
    private val onBrazeCardUrlClickToBottomSheet: (String) -> Unit,
    private val onCloseIconClick: (String) -> Unit,
    private val onItemRemoved: (Int) -> Unit,
    private val onBrazeImpression: (String) -> Unit
) : ListAdapter<BrazeCustomCard, RecyclerView.ViewHolder>(BrazeCardDiffCallback()) {

    // View types: 1 = banner card, 2 = captioned image card
    override fun getItemViewType(position: Int): Int {
        // Only the exact string CAPTIONED_IMAGE gets type 2; any other value, including an unknown
        // or new one, falls back to the banner layout.
        return if (currentList[position].type == "CAPTIONED_IMAGE") {
            2
        } else {
            1
        }
    }

    /**
     * The banner holder gets four of the callbacks and neither URL handler, while the captioned
     * holder gets all six.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> BrazeBannerViewHolder(
            RecyclerBrazeCarouselBannerBinding.inflate(parent.getInflater(), parent, false),
            onBrazeCardClick,
            onCloseIconClick,
            onItemRemoved,
            onBrazeImpression
        )
        2 -> BrazeCardViewHolder(
            RecyclerBrazeCarouselCaptionedBinding.inflate(parent.getInflater(), parent, false),
            onBrazeCardClick,
            onBrazeCardUrlClick,
            onBrazeCardUrlClickToBottomSheet,
            onCloseIconClick,
            onItemRemoved,
            onBrazeImpression
        )
        else -> throw IllegalArgumentException("${BrazeCustomCardAdapter::class.java.name} view type #$viewType not supported")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the holder class, not the view type, and the card is read from
        // currentList at bind time.
        when (holder) {
            is BrazeBannerViewHolder -> holder.bindCard(currentList[position])
            is BrazeCardViewHolder -> holder.bind(currentList[position])
        }
    }

    private class BrazeCardDiffCallback : DiffUtil.ItemCallback<BrazeCustomCard>() {

        /**
         * Identity is the cardId alone, so a card whose other fields change is updated in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: BrazeCustomCard, newItem: BrazeCustomCard): Boolean =
            oldItem.cardId == newItem.cardId

        override fun areContentsTheSame(oldItem: BrazeCustomCard, newItem: BrazeCustomCard): Boolean =
            oldItem == newItem
    }
}
