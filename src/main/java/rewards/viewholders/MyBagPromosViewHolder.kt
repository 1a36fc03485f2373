/*
 * Renders the bag's promotions block: a total-savings label, a count of applied promo codes, a
 * collapsible list of those codes and a horizontal carousel of available bonus cash. On the first
 * bind the carousel is not built right away. A hidden shimmer card is filled with the longest
 * bonus cash name and laid out, and its name height is read in a global layout callback. That
 * height is cached and passed to the carousel adapter, which is created only once. The
 * applied-promos list is drawn at once, so it does not wait for that measurement.
 */
package rewards.viewholders

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ext.setMarginsDp
import com.valvirex.velmedex.databinding.ItemBonusCashShimmerBinding
import com.valvirex.velmedex.databinding.ItemMyBagPromosAndBonusCashBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoBonusCashAdapter
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoCodeAdapter
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R

class MyBagPromosViewHolder constructor(
    private val binding: ItemMyBagPromosAndBonusCashBinding,
    private val onAddOrEditPromoClick: () -> Unit,
    private val onBonusCashLegalInfoClick: (String, String, Boolean) -> Unit,
    private val onBonusCashApplyPromoClick: (PromoRewardsModel.PromoBonusCashItem) -> Unit,
    private val onMtlOfferClick: (String, String) -> Unit,
    private val onPromoCodeRemoveAction: (PromoRewardsModel.PromoRewardsItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts true, and true means the applied-promo list is emptied. After the first bind the rows
     * stay hidden until the header is tapped.
     */
    private var expanded: Boolean = true
    /**
     * -1 means the name height is not measured yet. Once the layout callback stores a real height,
     * later binds skip measuring and reuse it.
     */
    private var bonusCashNameHeight: Int = -1
    /**
     * Set only in renderBonusCash. A header tap reads it in renderExpandIcon, so bind must run
     * before that tap.
     */
    private lateinit var appliedPromos: List<PromoRewardsModel>

    init {
        binding.buttonEnterPromo.setDebouncedClickListener { onAddOrEditPromoClick() }
        // Each tap flips expanded and redraws the list and the icon.
        binding.appliedPromosLayout.setOnClickListener { toggleExpanded() }
        binding.root.setMarginsDp(0, 0, 0, 16)
    }

    fun bind(item: MyBagUIModel.MyBagPromosAndBonusCashItem) {
        binding.buttonEnterPromo.paint.isUnderlineText = item.isEnterPromoButtonUnderlined
        renderTotalSavings(item.totalSavingsQuantity)
        binding.appliedPromosTextView.text = item.appliedPromosQuantity
        renderBonusCash(
            item.appliedPromos,
            item.availableBonusCash,
            item.isThereProductBonusCashImage,
            item.longestProductBonusCashName
        )
        updateGroupVisibility(item.appliedPromos, item.availableBonusCash)
    }

    private fun renderTotalSavings(totalSavingsQuantity: CharSequence) {
        binding.totalPromosDiscountText.text = totalSavingsQuantity
    }

    private fun renderBonusCash(
        appliedPromos: List<PromoRewardsModel>,
        availableBonusCash: List<PromoRewardsModel>,
        isThereProductBonusCashImage: Boolean,
        longestProductBonusCashName: String
    ) {
        this.appliedPromos = appliedPromos
        // On the first bind, adapter setup is deferred until the shimmer has been laid out,
        // because its height is still 0 before layout.
        if (bonusCashNameHeight == -1) {
            measureBonusCashShimmer(isThereProductBonusCashImage, longestProductBonusCashName) {
                setBonusCashAdapter(
                    availableBonusCash,
                    bonusCashNameHeight
                )
            }
        } else {
            setBonusCashAdapter(availableBonusCash, bonusCashNameHeight)
        }
        // Runs before the deferred carousel setup, so the applied codes appear even while
        // measurement is pending.
        renderAppliedPromosList()
    }

    private fun updateGroupVisibility(
        appliedPromos: List<PromoRewardsModel>,
        availableBonusCash: List<PromoRewardsModel>
    ) {
        // The applied group and its divider hide together when there are no applied promos. The
        // carousel group hides on its own when no bonus cash is available.
        binding.groupAppliedPromos.visibility =
            if (appliedPromos.isNotEmpty()) View.VISIBLE else View.GONE
        binding.dividerAppliedPromos.visibility =
            if (appliedPromos.isNotEmpty()) View.VISIBLE else View.GONE
        binding.groupCardCarousel.visibility =
            if (availableBonusCash.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun toggleExpanded() {
        expanded = !expanded
        renderExpandIcon()
    }

    private fun measureBonusCashShimmer(
        isThereProductBonusCashImage: Boolean,
        longestProductBonusCashName: String,
        onHeightReady: () -> Unit
    ) {
        binding.itemBonusCashShimmer.bonusCashImage.visibility =
            if (isThereProductBonusCashImage) View.VISIBLE else View.GONE
        // Using the longest name makes the measured height big enough for every card's name in the
        // carousel.
        binding.itemBonusCashShimmer.name.text = longestProductBonusCashName
        //Wait until view is completely drawn to get its height
        val bonusCashHeightListener =
            BonusCashHeightListener(binding.itemBonusCashShimmer, onHeightReady)
        binding.itemBonusCashShimmer.root.viewTreeObserver.addOnGlobalLayoutListener(
            bonusCashHeightListener
        )
    }

    private fun renderExpandIcon() {
        val icon: Int =
            if (expanded) R.drawable.ic_show_all_collapsed else R.drawable.ic_show_less_expanded
        // The cast relies on renderAppliedPromosList having set a PromoCodeAdapter. That holds
        // because this method is only reached through it or through a header tap after bind.
        val adapter = binding.promoCodesRecycler.adapter as PromoCodeAdapter
        val list = if (expanded) emptyList() else appliedPromos
        adapter.setItems(list)
        binding.appliedPromosLayout.findViewById<AppCompatImageView>(R.id.iv_expand_collapse_icon)
            .setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, icon)
            )
    }

    private fun setBonusCashAdapter(
        availableBonusCash: List<PromoRewardsModel>,
        bonusCashNameHeight: Int
    ) {
        // The adapter is created once, so only the height known at creation reaches
        // PromoBonusCashAdapter. Later binds only replace its items.
        if (binding.bonusCashRecycler.adapter == null) {
            binding.bonusCashRecycler.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = PromoBonusCashAdapter(
                    onBonusCashApplyPromoClick,
                    onBonusCashLegalInfoClick,
                    onMtlOfferClick,
                    bonusCashNameHeight
                )
            }
        }
        (binding.bonusCashRecycler.adapter as PromoBonusCashAdapter).setItems(availableBonusCash)
    }

    private fun renderAppliedPromosList() {
        if (binding.promoCodesRecycler.adapter == null) {
            binding.promoCodesRecycler.adapter =
                PromoCodeAdapter(onPromoCodeRemoveAction, onBonusCashLegalInfoClick)
        }
        renderExpandIcon()
    }

    private inner class BonusCashHeightListener(
        private val bonusCashShimmerBinding: ItemBonusCashShimmerBinding,
        private val onHeightReady: () -> Unit
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first stops the callback from firing again on later layout
            // passes.
            bonusCashShimmerBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            bonusCashNameHeight = bonusCashShimmerBinding.name.height
            onHeightReady()
            // The shimmer recycler is taken out of the root once its height is known. Since
            // bonusCashNameHeight is no longer -1, it is never needed again.
            binding.root.removeView(binding.bonusCashShimmerRecycler)
        }
    }
}
