/*
 * Turns a mixed list of wallet reward rows into RecyclerView views on top of DividerAdapter.
 * getItemViewType maps each MyRewardsEarnAndRedeemItem subtype to an integer. onCreateViewHolder
 * builds the matching holder for that integer and wires in one of the constructor callbacks.
 * onBindViewHolder casts the holder back by the item's subtype. These three methods must stay in
 * agreement: a subtype that gets a number but builds a different holder class fails with
 * ClassCastException at bind time. Any item that is not one of these subtypes goes to the
 * DividerAdapter implementation at every step.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter

import android.text.Spannable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemBirthdayBonusBinding
import com.valvirex.velmedex.databinding.ItemBirthdayBonusOffersBinding
import com.valvirex.velmedex.databinding.ItemFamilyBrandsBonusBinding
import com.valvirex.velmedex.databinding.ItemLoyaltyRewardBinding
import com.valvirex.velmedex.databinding.ItemMultiTenderOfferBinding
import com.valvirex.velmedex.databinding.ItemMyRewardsBinding
import com.valvirex.velmedex.databinding.ItemWalletEarnMorePointsBinding
import com.valvirex.velmedex.databinding.ItemWalletFamilyCoreBinding
import com.valvirex.velmedex.databinding.ItemWalletMyRewardsExpiredCashAddCodeBinding
import com.valvirex.velmedex.databinding.ItemWalletMyRewardsExpiredCashBinding
import com.valvirex.velmedex.databinding.ItemWalletQuarterlyBinding
import com.valvirex.velmedex.databinding.ItemWalletQuarterlyCoreBinding
import com.valvirex.velmedex.databinding.ItemWalletRewardsDetailsTermsConditionsBinding
import com.valvirex.velmedex.databinding.ItemWalletRewardsDonationsBinding
import com.valvirex.velmedex.databinding.ItemWalletUnlockBenefitsBinding
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.BirthdayBonusOfferViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.BirthdayBonusViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.EarnPointsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.FamilyBrandsBonusViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.FamilyBrandsCoreViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.LoyaltyRewardsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.MultiTenderOfferViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.MyEarningsExpiredCashAddCodeViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.MyEarningsExpiredCashViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.MyRewardsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.QuarterlyCoreViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.QuarterlyViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.WalletDonationsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.termsconditions.MyRewardsDetailsTermsConditionsViewHolder
import com.valvirex.velmedex.presentation.utils.adapter.DividerAdapter
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem
import com.valvirex.velmedex.presentation.utils.adapter.viewHolders.GenericViewHolder
import com.valvirex.common.ui.adapter.viewholder.GeneralActionViewHolder
import com.valvirex.common.ui.adapter.viewholder.GeneralHeaderViewHolder
import com.valvirex.common.ui.databinding.ItemGeneralListActionBinding
import com.valvirex.common.ui.databinding.ItemGeneralListHeaderBinding
import com.valvirex.common.ui.extensions.inflater

/**
 * Each lambda is handed to the view holders built below, and those holders call it on user
 * actions. The adapter never calls any of them itself. organizationSelectionAction is shared by
 * two holder types: the plain action row (type 2) and the donations row (type 3).
 */
class MyRewardsEarnsAndRedeemAdapter(
    private val organizationSelectionAction: () -> Unit,
    private val showCodeActionRewards: (Spannable?, String) -> Unit,
    private val showOfferCodeAction: (Spannable?, String) -> Unit,
    private val donateAction: (PointsConversionItem) -> Unit,
    private val convertPointsAction: (MyRewardsEarnAndRedeemItem.ExpiredCashItem) -> Unit,
    private val applyPromotionAction: () -> Unit,
    private val navigateToExpiredCashAddCode: () -> Unit,
    private val addBirthdayAction: (MyRewardsEarnAndRedeemItem.BirthdayBonusItem) -> Unit,
    private val viewPointsTrackerAction: () -> Unit,
    private val viewOfferDetailsAction: (String) -> Unit
) : DividerAdapter(MyRewardsRedeemEarnItemDiff()) {

    /**
     * Points choice shared by all donation rows, and it outlives any single holder.
     * WalletDonationsViewHolder writes it through onPointsSelected, and every bind of a
     * DonationsItem reads it back. A recycled or rebound donations row therefore shows the last
     * choice. It stays null until the first selection, and a new list does not clear it.
     */
    private var selectedPoints: String? = null

    /**
     * DiffUtil callback used by submitList to work out which rows moved or changed.
     */
    private class MyRewardsRedeemEarnItemDiff : DiffUtil.ItemCallback<GeneralAdapterItem>() {
        override fun areItemsTheSame(oldItem: GeneralAdapterItem, newItem: GeneralAdapterItem): Boolean {
            return if (oldItem is MyRewardsEarnAndRedeemItem && newItem is MyRewardsEarnAndRedeemItem)
                // Rows of this domain type count as the same row when their ids match, so a row
                // whose other fields change is updated in place instead of being removed and
                // re-added. Any other GeneralAdapterItem, or a mix of the two kinds, falls back to
                // comparing hashCode values.
                oldItem.id == newItem.id
            else
                oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: GeneralAdapterItem, newItem: GeneralAdapterItem): Boolean {
            return if (oldItem is MyRewardsEarnAndRedeemItem && newItem is MyRewardsEarnAndRedeemItem)
                // Uses equals, so a field change on an item shows up as a content change only if
                // equals looks at that field. Other items again compare by hashCode.
                oldItem == newItem
            else
                oldItem.hashCode() == newItem.hashCode()
        }
    }

    /**
     * Each branch number here must equal the number getItemViewType returns for the matching
     * subtype. Unknown numbers are left to DividerAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.inflater
        return when (viewType) {
            0 ->
                GeneralHeaderViewHolder(
                    ItemGeneralListHeaderBinding.inflate(layoutInflater, parent, false)
                        .apply {
                            // The Rewards_Header style is set once, at inflation. Every header
                            // holder keeps it across recycling, and bind only needs to supply the
                            // text.
                            titleView.setTextAppearance(R.style.Rewards_Header)
                        }
                )

            1 -> MyRewardsViewHolder(
                ItemMyRewardsBinding.inflate(layoutInflater, parent, false),
                showCodeActionRewards
            )

            // Type 2 and type 8 both use GeneralActionViewHolder, but each gets a different
            // callback. That is why ActionItem and ExpiredCashAddCodeActionItem need separate view
            // types: a type-8 row recycled into a type-2 slot would fire the wrong action.
            2 -> GeneralActionViewHolder(
                ItemGeneralListActionBinding.inflate(layoutInflater, parent, false),
                organizationSelectionAction,
                true
            )

            3 ->
                WalletDonationsViewHolder(
                    ItemWalletRewardsDonationsBinding.inflate(layoutInflater, parent, false),
                    donateAction,
                    organizationSelectionAction,
                    onPointsSelected = { selectedPoints = it }
                )


            4 ->
                QuarterlyViewHolder(
                    ItemWalletQuarterlyBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    viewPointsTrackerAction
                )

            5 ->
                MyEarningsExpiredCashViewHolder(
                    ItemWalletMyRewardsExpiredCashBinding.inflate(layoutInflater, parent, false),
                    convertPointsAction
                )

            6 ->
                EarnPointsViewHolder(
                    ItemWalletEarnMorePointsBinding.inflate(layoutInflater, parent, false),
                    applyPromotionAction
                )

            7 ->
                MyEarningsExpiredCashAddCodeViewHolder(
                    ItemWalletMyRewardsExpiredCashAddCodeBinding.inflate(layoutInflater, parent, false)
                )

            8 ->
                GeneralActionViewHolder(
                    ItemGeneralListActionBinding.inflate(layoutInflater, parent, false),
                    navigateToExpiredCashAddCode,
                    true
                )

            9 ->
                BirthdayBonusViewHolder(
                    ItemBirthdayBonusBinding.inflate(layoutInflater, parent, false),
                    addBirthdayAction
                )

            10 ->
                FamilyBrandsBonusViewHolder(
                    ItemFamilyBrandsBonusBinding.inflate(layoutInflater, parent, false)
                )

            11 ->
                MultiTenderOfferViewHolder(
                    ItemMultiTenderOfferBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    showOfferCodeAction
                )

            12 ->
                MyRewardsDetailsTermsConditionsViewHolder(
                    ItemWalletRewardsDetailsTermsConditionsBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

            13 ->
                LoyaltyRewardsViewHolder(
                    ItemLoyaltyRewardBinding.inflate(layoutInflater, parent, false)
                )

            14 ->
                FamilyBrandsCoreViewHolder(
                    binding = ItemWalletFamilyCoreBinding.inflate(layoutInflater, parent, false)
                )

            15 ->
                QuarterlyCoreViewHolder(
                    binding = ItemWalletQuarterlyCoreBinding.inflate(layoutInflater, parent, false)
                )

            // Built for UnlockBenefitsItem. onBindViewHolder has no branch for that subtype, so
            // binding goes to the DividerAdapter implementation with this GenericViewHolder.
            9997 ->
                GenericViewHolder(ItemWalletUnlockBenefitsBinding.inflate(layoutInflater, parent, false).root)
            // Branch order in this when does not matter. Type 16 is matched by value, like the
            // others.
            16 ->
                BirthdayBonusOfferViewHolder(
                    ItemBirthdayBonusOffersBinding.inflate(layoutInflater, parent, false),
                    showOfferCodeAction,
                    viewOfferDetailsAction
                )

            else ->
                super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Each cast assumes the holder was created for this item's view type. Header, action and terms
     * rows receive only one text field, while the other holders receive the whole item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // currentList is the list last applied by submitList, so the position and item always come
        // from the same snapshot the view type was computed from.
        when (val item = currentList[position]) {
            is MyRewardsEarnAndRedeemItem.HeaderItem -> (holder as GeneralHeaderViewHolder).bind(item.text)
            is MyRewardsEarnAndRedeemItem.RewardItem -> (holder as MyRewardsViewHolder).bind(item)
            is MyRewardsEarnAndRedeemItem.ActionItem -> (holder as GeneralActionViewHolder).bind(item.text)
            is MyRewardsEarnAndRedeemItem.DonationsItem -> (holder as WalletDonationsViewHolder).bind(
                item,
                selectedPoints
            )

            is MyRewardsEarnAndRedeemItem.QuarterlyItem -> (holder as QuarterlyViewHolder).bind(item)
            is MyRewardsEarnAndRedeemItem.ExpiredCashItem -> (holder as MyEarningsExpiredCashViewHolder).bind(
                item
            )

            is MyRewardsEarnAndRedeemItem.EarnPointsItem -> (holder as EarnPointsViewHolder).bind(item)
            is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeItem -> (holder as MyEarningsExpiredCashAddCodeViewHolder).bind(
                item
            )

            is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeActionItem -> (holder as GeneralActionViewHolder).bind(
                item.text
            )

            is MyRewardsEarnAndRedeemItem.BirthdayBonusItem -> (holder as BirthdayBonusViewHolder).bind(
                item
            )

            is MyRewardsEarnAndRedeemItem.BirthdayBonusOfferItem -> (holder as BirthdayBonusOfferViewHolder).bind(item)

            is MyRewardsEarnAndRedeemItem.FamilyBrandsBonusItem -> (holder as FamilyBrandsBonusViewHolder).bind(
                item
            )

            is MyRewardsEarnAndRedeemItem.MultiTenderOfferItem -> (holder as MultiTenderOfferViewHolder).bind(
                item
            )

            is MyRewardsEarnAndRedeemItem.DetailsTermsConditionsItem -> (holder as MyRewardsDetailsTermsConditionsViewHolder).bind(
                item.description
            )

            is MyRewardsEarnAndRedeemItem.LoyaltyRewardItem -> (holder as LoyaltyRewardsViewHolder).bind(
                item
            )

            is MyRewardsEarnAndRedeemItem.QuarterlyCoreItem -> (holder as QuarterlyCoreViewHolder).bind(
                item
            )

            is MyRewardsEarnAndRedeemItem.FamilyBrandsCoreItem -> (holder as FamilyBrandsCoreViewHolder).bind(
                item
            )

            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Numbers 0 to 16 and 9997 are reserved here, and 16 is listed out of order next to the other
     * birthday row. A new subtype needs a number not used here, and not used by DividerAdapter
     * either. It also needs a matching branch in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = currentList[position]) {
            is MyRewardsEarnAndRedeemItem.HeaderItem -> 0
            is MyRewardsEarnAndRedeemItem.RewardItem -> 1
            is MyRewardsEarnAndRedeemItem.ActionItem -> 2
            is MyRewardsEarnAndRedeemItem.DonationsItem -> 3
            is MyRewardsEarnAndRedeemItem.QuarterlyItem -> 4
            is MyRewardsEarnAndRedeemItem.ExpiredCashItem -> 5
            is MyRewardsEarnAndRedeemItem.EarnPointsItem -> 6
            is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeItem -> 7
            is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeActionItem -> 8
            is MyRewardsEarnAndRedeemItem.BirthdayBonusItem -> 9
            is MyRewardsEarnAndRedeemItem.BirthdayBonusOfferItem -> 16
            is MyRewardsEarnAndRedeemItem.FamilyBrandsBonusItem -> 10
            is MyRewardsEarnAndRedeemItem.MultiTenderOfferItem -> 11
            is MyRewardsEarnAndRedeemItem.DetailsTermsConditionsItem -> 12
            is MyRewardsEarnAndRedeemItem.LoyaltyRewardItem -> 13
            is MyRewardsEarnAndRedeemItem.UnlockBenefitsItem -> 9997
            is MyRewardsEarnAndRedeemItem.QuarterlyCoreItem -> 15
            is MyRewardsEarnAndRedeemItem.FamilyBrandsCoreItem -> 14
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Stores an organization on the first donations row and redraws that row. Example: for
     * [HeaderItem, RewardItem, DonationsItem], indexOfFirst gives 2, so item 2 is updated and row
     * 2 is rebound. Callers must ensure a DonationsItem is present. With none, indexOfFirst
     * returns -1 and the lookup throws IndexOutOfBoundsException.
     */
    fun updateOrganizationSelected(organization: String) {
        val indexToUpdate = currentList.indexOfFirst { it is MyRewardsEarnAndRedeemItem.DonationsItem }
        val item = currentList[indexToUpdate] as MyRewardsEarnAndRedeemItem.DonationsItem
        // The item is changed in place, inside the list DiffUtil already holds, so no diff could
        // notice it. notifyItemChanged on the next line is what actually makes RecyclerView rebind
        // the row.
        item.selectedOrganization = organization
        notifyItemChanged(indexToUpdate)
    }
}
