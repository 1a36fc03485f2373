/*
 * Shows a horizontal list of custom cards and handles what happens when the list runs out.
 * bindCarouselItem stores the cards, creates the adapter once and submits the list. The adapter
 * reports each removal back through onItemRemoved, which trims the holder's own copy. When that
 * copy becomes empty, a coroutine fades the list out, shows a styled message for a while, hides it
 * again and then reports that no card is left.
 */
package app.featured

import android.util.TypedValue
import android.view.View
import adapter.BrazeCustomCardAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.animation.FadeOutItemAnimator
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemFeaturedBrazeCarouselBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.mobile.bananarepublic.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeaturedBrazeCarouselViewHolder(
    private val binding: ItemFeaturedBrazeCarouselBinding,
    private val onBrazeCardClick: (cardId: String, url: String) -> Unit,
    private val onBrazeCardUrlClick: (String) -> Unit,
    private val onBrazeCardUrlClickToBottomSheet: (String) -> Unit,
    private val onCloseIconClick: (String) -> Unit,
    private val onBrazeImpression: (cardId: String) -> Unit,
    private val onNoBrazeCard: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var adapter: BrazeCustomCardAdapter? = null
    /**
     * Holds the list last submitted and is kept in step with removals, so emptiness can be checked
     * here rather than in the adapter.
     */
    private var cards: List<BrazeCustomCard> = emptyList()
    /**
     * Holds the pending fade sequence, which is replaced or cancelled so this holder runs at most
     * one at a time.
     */
    private var noCardsJob: Job? = null

    private fun notifyNoBrazeCard() {
        onNoBrazeCard()
    }

    private fun onItemRemoved(position: Int) {
        adapter?.let {
            // Drops the entry at position, so removing 1 from [a, b, c] leaves [a, c]. Nothing is
            // trimmed while no adapter exists, but the empty check below still runs.
            cards = cards.filterIndexed { index, _ -> index != position }
            adapter?.notifyItemRemoved(position)
        }

        if (cards.isEmpty()) {
            showNoCardsMessage()
        }
    }

    private fun applyBrandTextStyle() {
        binding.noCardsMessage.apply {
            when (BrandConfig.instance.brand) {
                Brand.BananaRepublic -> {
                    setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.banana_republic_dark_primary_color,
                        ),
                    )
                    typeface = ResourcesCompat.getFont(itemView.context, R.font.lynstone_regular)
                }

                Brand.Athleta -> {
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.black_alpha_75_percent))
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        18f,
                    )
                }

                Brand.OldNavy -> {
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.black_alpha_75_percent))
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        18f,
                    )
                }

                else -> {}
            }
        }
    }

    private fun showNoCardsMessage() {
        applyBrandTextStyle()

        noCardsJob?.cancel()
        // Runs on the main thread because it changes views. The delays of 600, 2600 and 600 ms add
        // up to 3.8 s before the callback fires.
        noCardsJob = CoroutineScope(Dispatchers.Main).launch {
            fadeVisibility(binding.recyclerViewBrazeCarousel, View.GONE)
            delay(600)
            fadeVisibility(binding.noCardsMessage, View.VISIBLE, duration = 600L)
            delay(2600)
            fadeVisibility(binding.noCardsMessage, View.GONE)
            delay(600)
            notifyNoBrazeCard()
        }
    }

    fun bindCarouselItem(brazeCarouselItem: FeaturedItem.BrazeCarouselItem) {
        // Cancelling first stops a sequence left over from an earlier bind from hiding this item's
        // views.
        noCardsJob?.cancel()
        noCardsJob = null
        cards = brazeCarouselItem.cards
        if (brazeCarouselItem.cards.isEmpty()) {
            // With no cards the message sequence is skipped and the empty state is reported at
            // once.
            binding.recyclerViewBrazeCarousel.hideView()
            notifyNoBrazeCard()
        } else {
            // Restores the visibility and alpha that an earlier fade may have left hidden or
            // transparent.
            binding.noCardsMessage.visibility = View.GONE
            binding.recyclerViewBrazeCarousel.alpha = 1f
            binding.recyclerViewBrazeCarousel.visibility = View.VISIBLE
            // The adapter and its animator are attached only once, and later binds just submit the
            // new list.
            if (adapter == null) {
                adapter = BrazeCustomCardAdapter(
                    onBrazeCardClick,
                    onBrazeCardUrlClick,
                    onBrazeCardUrlClickToBottomSheet,
                    onCloseIconClick,
                    ::onItemRemoved,
                    onBrazeImpression,
                )
                binding.recyclerViewBrazeCarousel.adapter = adapter
                binding.recyclerViewBrazeCarousel.itemAnimator = FadeOutItemAnimator()
            }
            adapter?.submitList(cards)
        }
    }
}
