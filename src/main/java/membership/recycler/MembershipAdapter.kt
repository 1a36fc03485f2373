/*
 * Shows a mixed list of membership rows in a RecyclerView, with one row layout for each
 * MembershipItem subtype. getItemViewType turns each item's subtype into a small integer code.
 * onCreateViewHolder inflates the matching binding and holder for that code, and onBindViewHolder
 * casts the recycled holder back to that same holder type before binding the item. The three
 * `when` blocks share this code table, so a new subtype needs an entry in all three. List updates
 * are diffed through MembershipDiffCallback.
 */
package membership.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemMembershipBrandsBinding
import com.valvirex.velmedex.databinding.ItemMembershipCardAcquisitionBinding
import com.valvirex.velmedex.databinding.ItemMembershipFeaturedBenefitsBinding
import com.valvirex.velmedex.databinding.ItemMembershipTierIconBinding
import com.valvirex.velmedex.databinding.ItemTierTrackerCardmemberBinding
import com.valvirex.velmedex.databinding.ItemTierTrackerProgressBinding
import com.valvirex.velmedex.databinding.ItemTierTrackerProgressDetailBinding
import com.valvirex.velmedex.databinding.ItemWalletRewardsDetailsTermsConditionsBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import membership.ui.holder.FeaturedBenefitsViewHolder
import membership.ui.holder.MembershipBrandsViewHolder
import membership.ui.holder.TierIconViewHolder
import membership.ui.holder.TierTrackerCardMemberViewHolder
import membership.ui.holder.TierTrackerProgressDetailViewHolder
import membership.ui.holder.TierTrackerProgressViewHolder
import app.rewards.viewholders.MembershipCardAcquisitionViewHolder
import wallet.rewards.TermsConditionsViewHolder

/**
 * Neither callback is invoked here. Each is handed to the holder that owns the button:
 * onLearnMoreCallback goes to FeaturedBenefitsViewHolder and onApplyCallback goes to
 * MembershipCardAcquisitionViewHolder.
 */
class MembershipAdapter(
    private val onLearnMoreCallback: () -> Unit,
    private val onApplyCallback: () -> Unit
) : ListAdapter<MembershipItem, RecyclerView.ViewHolder>(MembershipDiffCallback()) {

    override fun getItemCount() = currentList.size

    /**
     * This `when` over the sealed subtypes has no else branch, so a new subtype fails to compile
     * until it gets a code here. The codes do not follow declaration order; for example,
     * TierTrackerUiItem returns 6 while TrackingCardMemberItem returns 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = currentList[position]) {
            is MembershipItem.BrandsItem -> 0
            is MembershipItem.FeaturedBenefitsItem -> 1
            is MembershipItem.TierIconItem -> 4
            is MembershipItem.DetailsTermsConditionsItem -> 5
            is MembershipItem.CardAcquisitionItem -> 7
            is MembershipItem.TierTrackerUiItem -> 6
            is MembershipItem.TrackingEnthusiastItem -> 3
            is MembershipItem.TrackingCardMemberItem -> 2
        }
    }

    /**
     * Each cast relies on RecyclerView passing back a holder that was created for this position's
     * view type. For example, a TierTrackerUiItem got code 6, so its holder was built as
     * TierTrackerProgressViewHolder. If the two code tables disagree, the cast throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = currentList[position]) {
            is MembershipItem.BrandsItem -> holder as MembershipBrandsViewHolder
            is MembershipItem.FeaturedBenefitsItem -> (holder as FeaturedBenefitsViewHolder).bind(item)
            is MembershipItem.TierIconItem -> (holder as TierIconViewHolder).bind(item)
            is MembershipItem.DetailsTermsConditionsItem -> (holder as TermsConditionsViewHolder).bind(item.description)
            is MembershipItem.CardAcquisitionItem -> (holder as MembershipCardAcquisitionViewHolder).bind(item)
            is MembershipItem.TierTrackerUiItem -> (holder as TierTrackerProgressViewHolder).bind(item)
            is MembershipItem.TrackingCardMemberItem -> (holder as TierTrackerCardMemberViewHolder).bind(item)
            is MembershipItem.TrackingEnthusiastItem -> (holder as TierTrackerProgressDetailViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()

        // Every branch inflates with attachToParent set to false, because RecyclerView attaches
        // the row view itself. The parent is passed only so the root's layout params are resolved.
        // Any code that getItemViewType never returns reaches the else branch and throws
        // IllegalArgumentException naming that code.
        return when (viewType) {
            0 -> {
                val itemInBinding = ItemMembershipBrandsBinding.inflate(inflater, parent, false)
                MembershipBrandsViewHolder(itemInBinding)
            }
            1 -> {
                val itemInBinding = ItemMembershipFeaturedBenefitsBinding.inflate(inflater, parent, false)
                FeaturedBenefitsViewHolder(
                    itemInBinding,
                    onLearnMoreCallback
                )
            }
            4 -> {
                val itemInBinding = ItemMembershipTierIconBinding.inflate(inflater, parent, false)
                TierIconViewHolder(itemInBinding)
            }
            5 -> {
                val itemInBinding =
                    ItemWalletRewardsDetailsTermsConditionsBinding.inflate(inflater, parent, false)
                TermsConditionsViewHolder(itemInBinding)
            }
            6 -> {
                val itemInBinding = ItemTierTrackerProgressBinding.inflate(inflater, parent, false)
                TierTrackerProgressViewHolder(itemInBinding)
            }
            7 -> {
                val itemInBinding = ItemMembershipCardAcquisitionBinding.inflate(inflater, parent, false)
                MembershipCardAcquisitionViewHolder(itemInBinding, onApplyCallback)
            }
            2 -> {
                val itemInBinding = ItemTierTrackerCardmemberBinding.inflate(inflater, parent, false)
                TierTrackerCardMemberViewHolder(itemInBinding)
            }
            3 -> {
                val itemInBinding = ItemTierTrackerProgressDetailBinding.inflate(inflater, parent, false)
                TierTrackerProgressDetailViewHolder(itemInBinding)
            }
            else -> throw IllegalArgumentException("${MembershipAdapter::class.java.name} view type #$viewType not supported")
        }
    }

    /**
     * DiffUtil treats two items with equal ids as the same row and rebinds that row only when
     * equals reports a change. An item whose id changes shows up as a removal plus an insertion.
     */
    private class MembershipDiffCallback : DiffUtil.ItemCallback<MembershipItem>() {
        override fun areItemsTheSame(oldItem: MembershipItem, newItem: MembershipItem) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: MembershipItem, newItem: MembershipItem) =
            oldItem == newItem
    }
}
