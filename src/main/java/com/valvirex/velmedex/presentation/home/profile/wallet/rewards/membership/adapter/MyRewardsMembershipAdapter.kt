/*
 * Shows a mixed list of membership reward rows, each `MembershipItem` subtype getting its own row
 * layout. `getItemViewType` turns an item's subtype into an integer, and `onCreateViewHolder`
 * turns that integer into a view holder whose binding is inflated to full width.
 * `onBindViewHolder` then casts that holder back and passes it the item's data. Lists come in
 * through `ListAdapter.submitList`, and `MembershipItemDiff` decides which rows move, stay or
 * rebind.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valvirex.velmedex.databinding.ItemMembershipBrandsBinding
import com.valvirex.velmedex.databinding.ItemMembershipCardAcquisitionBinding
import com.valvirex.velmedex.databinding.ItemMembershipFeaturedBenefitsBinding
import com.valvirex.velmedex.databinding.ItemMembershipTierIconBinding
import com.valvirex.velmedex.databinding.ItemTierTrackerCardmemberBinding
import com.valvirex.velmedex.databinding.ItemTierTrackerProgressBinding
import com.valvirex.velmedex.databinding.ItemTierTrackerProgressDetailBinding
import com.valvirex.velmedex.databinding.ItemWalletRewardsDetailsTermsConditionsBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder.MembershipBrandsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder.MembershipFeaturedBenefitsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder.MembershipTierIconViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder.TrackingCardMemberViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder.TrackingDetailLevelViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder.TrackingProgressLevelViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.CardAcquisitionViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.termsconditions.MyRewardsDetailsTermsConditionsViewHolder

/**
 * The two callbacks are not called here; `onLearnMoreCallback` goes only to the featured-benefits
 * holder and `onApplyCallback` only to the card-acquisition holder.
 */
class MyRewardsMembershipAdapter(private val onLearnMoreCallback: () -> Unit, private val onApplyCallback: () -> Unit) :
    ListAdapter<MembershipItem, RecyclerView.ViewHolder>(MembershipItemDiff()) {

    /**
     * The numbers here must match those returned by `getItemViewType`, and they do not follow the
     * subtype order. For example, `TierTrackerUiItem` maps to 6, which builds a
     * `TrackingProgressLevelViewHolder`, and `TrackingCardMemberItem` maps to 2. Any other number
     * throws `IllegalArgumentException` naming the adapter and the number.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BRANDS_VIEW_TYPE -> MembershipBrandsViewHolder(
                parent.inflateAndMatchParent(
                    ItemMembershipBrandsBinding::inflate
                )
            )
            FEATURED_BENEFITS_VIEW_TYPE -> MembershipFeaturedBenefitsViewHolder(
                parent.inflateAndMatchParent(
                    ItemMembershipFeaturedBenefitsBinding::inflate
                ), onLearnMoreCallback
            )
            TRACKING_CARD_MEMBER_VIEW_TYPE -> TrackingCardMemberViewHolder(
                parent.inflateAndMatchParent(ItemTierTrackerCardmemberBinding::inflate)
            )
            TRACKING_ENTHUSIAST_VIEW_TYPE -> TrackingDetailLevelViewHolder(
                parent.inflateAndMatchParent(ItemTierTrackerProgressDetailBinding::inflate)
            )
            TIER_ICON_VIEW_TYPE -> MembershipTierIconViewHolder(
                parent.inflateAndMatchParent(
                    ItemMembershipTierIconBinding::inflate
                )
            )
            DETAILS_AND_TERMS_CONDITIONS_VIEW_TYPE -> MyRewardsDetailsTermsConditionsViewHolder(
                parent.inflateAndMatchParent(
                    ItemWalletRewardsDetailsTermsConditionsBinding::inflate
                )
            )
            TRACKING_PROGRESS_VIEW_TYPE -> TrackingProgressLevelViewHolder(
                parent.inflateAndMatchParent(
                    ItemTierTrackerProgressBinding::inflate
                )
            )
            CARD_ACQUISITION_VIEW_TYPE -> CardAcquisitionViewHolder(
                parent.inflateAndMatchParent(
                    ItemMembershipCardAcquisitionBinding::inflate
                ), onApplyCallback
            )
            else -> throw IllegalArgumentException(
                MyRewardsMembershipAdapter::class.java.name +
                    " view type #" +
                    viewType +
                    " not supported"
            )
        }
    }

    /**
     * Each cast is sound only because `getItemViewType` picked the holder for this same position.
     * If the two mappings drift apart, the cast throws `ClassCastException`. The
     * terms-and-conditions holder receives only the item's `description`, not the whole item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item =
            currentList[position]) {
            is MembershipItem.BrandsItem -> holder as MembershipBrandsViewHolder
            is MembershipItem.FeaturedBenefitsItem -> (holder as MembershipFeaturedBenefitsViewHolder).bind(
                item
            )
            is MembershipItem.TierIconItem -> (holder as MembershipTierIconViewHolder).bind(item)
            is MembershipItem.DetailsTermsConditionsItem -> (holder as MyRewardsDetailsTermsConditionsViewHolder).bind(
                item.description
            )
            is MembershipItem.CardAcquisitionItem -> (holder as CardAcquisitionViewHolder).bind(item)
            is MembershipItem.TierTrackerUiItem -> (holder as TrackingProgressLevelViewHolder).bind(
                item
            )
            is MembershipItem.TrackingEnthusiastItem -> (holder as TrackingDetailLevelViewHolder).bind(item)
            is MembershipItem.TrackingCardMemberItem -> (holder as TrackingCardMemberViewHolder).bind(item)
        }
    }

    /**
     * `currentList` is the list last committed after diffing, so the count and the positions used
     * by the other overrides always refer to the same list.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * This `when` is used as a value, so the compiler requires a branch for every subtype. Adding
     * a new `MembershipItem` subtype therefore forces a new number here, and that number also
     * needs a case in `onCreateViewHolder`.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is MembershipItem.BrandsItem -> BRANDS_VIEW_TYPE
            is MembershipItem.FeaturedBenefitsItem -> FEATURED_BENEFITS_VIEW_TYPE
            is MembershipItem.TierIconItem -> TIER_ICON_VIEW_TYPE
            is MembershipItem.DetailsTermsConditionsItem -> DETAILS_AND_TERMS_CONDITIONS_VIEW_TYPE
            is MembershipItem.CardAcquisitionItem -> CARD_ACQUISITION_VIEW_TYPE
            is MembershipItem.TierTrackerUiItem -> TRACKING_PROGRESS_VIEW_TYPE
            is MembershipItem.TrackingEnthusiastItem -> TRACKING_ENTHUSIAST_VIEW_TYPE
            is MembershipItem.TrackingCardMemberItem -> TRACKING_CARD_MEMBER_VIEW_TYPE
        }
    }

    /**
     * Inflates with attach set to false because the `RecyclerView` attaches the row itself. The
     * root's layout params are then replaced, so every row spans the list's width and sizes its
     * height to its content, whatever the layout file declared.
     */
    private fun <T : ViewBinding> ViewGroup.inflateAndMatchParent(
        inflate: (LayoutInflater, ViewGroup, Boolean) -> T
    ): T {
        return inflate(LayoutInflater.from(context), this, false).apply {
            root.layoutParams =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
        }
    }

    /**
     * `areItemsTheSame` compares only `id`, so two items with the same `id` count as one row even
     * across subtypes. `areContentsTheSame` uses `equals` and decides whether that row is rebound
     * in place; when it returns true, the row is left untouched.
     */
    private class MembershipItemDiff : DiffUtil.ItemCallback<MembershipItem>() {
        override fun areItemsTheSame(
            oldItem: MembershipItem,
            newItem: MembershipItem
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: MembershipItem,
            newItem: MembershipItem
        ): Boolean = oldItem == newItem
    }
}
/*
 * Distinct integer view-type ids, zero through seven, one for each kind of membership row; they
 * must stay unique so rows never share holders.
 */

private const val BRANDS_VIEW_TYPE = 0
private const val FEATURED_BENEFITS_VIEW_TYPE = 1
private const val TRACKING_CARD_MEMBER_VIEW_TYPE = 2
private const val TRACKING_ENTHUSIAST_VIEW_TYPE = 3
private const val TIER_ICON_VIEW_TYPE = 4
private const val DETAILS_AND_TERMS_CONDITIONS_VIEW_TYPE = 5
private const val TRACKING_PROGRESS_VIEW_TYPE = 6
private const val CARD_ACQUISITION_VIEW_TYPE = 7
