/*
 * Shows loyalty entries of two kinds, bonus cash and tier tracker, in a RecyclerView list adapter.
 * getItemViewType maps each item's class to a view type. onCreateViewHolder builds the matching
 * holder with its two click callbacks, through inflateViewHolder. onBindViewHolder then hands the
 * item, cast to its class, to that holder. The weighted or unweighted layout is chosen from the
 * item count at the moment a holder is created, so holders made earlier keep their layout when the
 * list later changes size. The diff callback matches rows by id and refreshes them when they are
 * no longer equal.
 */
package app.account.redesign

import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.BonusCashViewHolder
import app.loyalty.TierTrackerViewHolder
import com.valvirex.velmedex.databinding.ItemAccountRedesignBonusCashBinding
import com.valvirex.velmedex.databinding.ItemAccountRedesignTierTrackerBinding
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation.AccountRedesignBonusCashUiInfo
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation.AccountRedesignTierTrackerUiInfo
import extensions.ViewHolderInflaters

class LoyaltyInfoAdapter(
    private val onBonusCashItemClick: () -> Unit,
    private val onBonusCashDetailClick: (Spannable, String) -> Unit,
    private val onTierTrackerItemClick: () -> Unit,
    private val onTierTrackerDetailClick: () -> Unit
):
    ListAdapter<OnAccountRedesignLoyaltyInformation, RecyclerView.ViewHolder>(LoyaltyInfoDiffCallback()) {

    /**
     * Counts currentList, the list last submitted to ListAdapter, and inflateViewHolder reads this
     * count to pick its layout.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(
        position: Int
    ): Int {
        // Any other subtype of the item class throws here; a new kind needs a new constant plus
        // branches here, in onCreateViewHolder, in inflateViewHolder and in onBindViewHolder.
        return when (val item = currentList[position]) {
            is AccountRedesignBonusCashUiInfo -> VIEW_TYPE_BONUS_CASH
            is AccountRedesignTierTrackerUiInfo -> VIEW_TYPE_TIER_TRACKER
            else -> throw IllegalArgumentException("${LoyaltyInfoAdapter::class.java.name} view type for $item not supported")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The binding's inflate reference goes to ViewHolderInflaters, and the returned root
            // is wrapped again with bind to get the binding the holder needs.
            VIEW_TYPE_BONUS_CASH -> BonusCashViewHolder(
                ItemAccountRedesignBonusCashBinding.bind(inflateViewHolder(parent, viewType))
            , onBonusCashItemClick, onBonusCashDetailClick)
            VIEW_TYPE_TIER_TRACKER -> TierTrackerViewHolder(
                ItemAccountRedesignTierTrackerBinding.bind(inflateViewHolder(parent, viewType))
            , onTierTrackerItemClick, onTierTrackerDetailClick)
            else -> throw IllegalArgumentException("${LoyaltyInfoAdapter::class.java.name} view type #$viewType not supported")
        }
    }

    // With more than one item, each item takes only a fraction of the parent's width
    private fun inflateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): View {
        // Example: with a bonus cash item and a tier tracker item, itemCount is 2, so both are
        // inflated with weight 0.8f; with only one item, the unweighted path is used.
        return if (itemCount > 1) {
            when (viewType) {
                VIEW_TYPE_BONUS_CASH -> ViewHolderInflaters.inflateWithWeight(parent, FOOTER_RELATIVE_SCREEN_WIDTH,
                    ItemAccountRedesignBonusCashBinding::inflate)
                VIEW_TYPE_TIER_TRACKER -> ViewHolderInflaters.inflateWithWeight(parent, FOOTER_RELATIVE_SCREEN_WIDTH,
                    ItemAccountRedesignTierTrackerBinding::inflate)
                else -> throw IllegalArgumentException("${LoyaltyInfoAdapter::class.java.name} view type #$viewType not supported")
            }
        } else {
            when (viewType) {
                VIEW_TYPE_BONUS_CASH -> ViewHolderInflaters.inflateWithoutWeight(parent,
                    ItemAccountRedesignBonusCashBinding::inflate)
                VIEW_TYPE_TIER_TRACKER -> ViewHolderInflaters.inflateWithoutWeight(parent,
                    ItemAccountRedesignTierTrackerBinding::inflate)
                else -> throw IllegalArgumentException("${LoyaltyInfoAdapter::class.java.name} view type #$viewType not supported")
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = currentList[position]

        // The casts depend on getItemViewType and onCreateViewHolder agreeing; a holder paired
        // with the other item class would throw ClassCastException, and any other holder type is
        // left unbound.
        when (holder) {
            is BonusCashViewHolder -> holder.bindBonusCash(item as AccountRedesignBonusCashUiInfo)
            is TierTrackerViewHolder -> holder.bindTierTracker(item as AccountRedesignTierTrackerUiInfo)
        }
    }

    private class LoyaltyInfoDiffCallback : DiffUtil.ItemCallback<OnAccountRedesignLoyaltyInformation>() {

        override fun areItemsTheSame(
            oldItem: OnAccountRedesignLoyaltyInformation,
            newItem: OnAccountRedesignLoyaltyInformation
        ): Boolean {
            // Equal ids mark the same entry, so DiffUtil can move or update a row instead of
            // removing it and adding it again.
            return (oldItem.id == newItem.id)
        }

        override fun areContentsTheSame(
            oldItem: OnAccountRedesignLoyaltyInformation,
            newItem: OnAccountRedesignLoyaltyInformation
        ): Boolean {
            // Uses the item class's equals; when it returns false, the row is rebound with the new
            // item.
            return (oldItem == newItem)
        }
    }

    companion object {

        /**
         * The two view type values only have to differ from each other; they are used just for the
         * when branches in this class.
         */
        private const val VIEW_TYPE_BONUS_CASH = 0
        private const val VIEW_TYPE_TIER_TRACKER = 1
        /**
         * Passed as the weight to inflateWithWeight, and only when more than one item is shown.
         */
        private const val FOOTER_RELATIVE_SCREEN_WIDTH = 0.8f
    }
}
