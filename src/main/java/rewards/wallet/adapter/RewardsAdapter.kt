/*
 * Shows a mixed rewards list in a RecyclerView by mapping each MyRewardsEarnAndRedeemItem subtype
 * to an integer view type, inflating a matching binding and view holder for that type, and binding
 * the item to it. The constructor lambdas are handed to the view holders when they are created, so
 * the hosting screen receives the user actions. The integer codes in getItemViewType and
 * onCreateViewHolder must stay in step, because onBindViewHolder casts the holder according to the
 * item's subtype. Entries of other types go to the ListItemAdapter base class, and list updates
 * are diffed by DiffCallback.
 */
package rewards.wallet.adapter

import android.text.Spannable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.plp.facet.ListItemAdapter
import app.rewards.viewholders.BirthdayBonusOffersViewHolder
import app.rewards.viewholders.BirthdayBonusViewHolder
import app.rewards.viewholders.DonationsViewHolder
import app.rewards.viewholders.EarnMorePointsViewHolder
import app.rewards.viewholders.ExpiredCashAddCodeViewHolder
import app.rewards.viewholders.ExpiredCashViewHolder
import app.rewards.viewholders.FamilyBrandsBonusViewHolder
import app.rewards.viewholders.FamilyBrandsCoreViewHolder
import app.rewards.viewholders.LoyaltyRewardViewHolder
import app.rewards.viewholders.MultiTenderOfferViewHolder
import app.rewards.viewholders.PromoCodeViewHolder
import app.rewards.viewholders.QuarterlyCoreViewHolder
import app.rewards.viewholders.QuarterlyViewHolder
import app.ui.extensions2.getInflater
import app.ui.unlock.UnlockBenefitsViewHolder
import app.ui.viewholders.AddNewCardViewHolder
import app.ui.viewholders.HeaderViewHolder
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
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.common.ui.databinding.ItemGeneralListActionBinding
import com.valvirex.common.ui.databinding.ItemGeneralListHeaderBinding
import wallet.rewards.TermsConditionsViewHolder

/**
 * None of these lambdas is called here. Each is passed to the holders of one or more view types:
 * organizationSelectionAction goes to types 2 and 3, and showOfferCodeAction goes to types 11 and
 * 16.
 */
class RewardsAdapter(
    private val organizationSelectionAction: () -> Unit,
    private val showCodeActionRewards: (Spannable, String) -> Unit,
    private val showOfferCodeAction: (Spannable, String) -> Unit,
    private val donateAction: (PointsConversionItem) -> Unit,
    private val convertPointsAction: (MyRewardsEarnAndRedeemItem.ExpiredCashItem) -> Unit,
    private val applyPromotionAction: () -> Unit,
    private val navigateToExpiredCashAddCode: () -> Unit,
    private val addBirthdayAction: (MyRewardsEarnAndRedeemItem.BirthdayBonusItem) -> Unit,
    private val viewPointsTrackerAction: () -> Unit,
    private val viewOfferDetailsAction: (String) -> Unit
) : ListItemAdapter<AdapterItem>(DiffCallback()) {

    /**
     * Written by the callback given to DonationsViewHolder in onCreateViewHolder, and read
     * whenever a DonationsItem is bound. It starts as null, so a donations row bound before any
     * choice receives null.
     */
    private var selectedOrganization: String? = null

    /**
     * Stores the organization on the first DonationsItem in the current list and rebinds only that
     * row. The list must contain a DonationsItem, because otherwise indexOfFirst returns -1 and
     * reading currentList[-1] throws. This writes the item's own field, not the adapter's
     * selectedOrganization.
     */
    fun selectOrganization(organization: String) {
        val index = currentList.indexOfFirst {
            it is MyRewardsEarnAndRedeemItem.DonationsItem
        }
        (currentList[index] as MyRewardsEarnAndRedeemItem.DonationsItem).selectedOrganization =
            organization
        // The item was changed in place, which RecyclerView does not observe, so the row at that
        // index is rebound explicitly.
        notifyItemChanged(index)
    }

    /**
     * Gives each subtype a fixed code that onCreateViewHolder turns into a holder. The codes do
     * not follow declaration order (ExpiredCashItem is 5, EarnPointsItem is 6, Divider is 9997).
     * For example, a BirthdayBonusOfferItem yields 16, which creates a
     * BirthdayBonusOffersViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is MyRewardsEarnAndRedeemItem.HeaderItem -> 0
            is MyRewardsEarnAndRedeemItem.RewardItem -> 1
            is MyRewardsEarnAndRedeemItem.ActionItem -> 2
            is MyRewardsEarnAndRedeemItem.DonationsItem -> 3
            is MyRewardsEarnAndRedeemItem.QuarterlyItem -> 4
            is MyRewardsEarnAndRedeemItem.EarnPointsItem -> 6
            is MyRewardsEarnAndRedeemItem.ExpiredCashItem -> 5
            is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeItem -> 7
            is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeActionItem -> 8
            is MyRewardsEarnAndRedeemItem.BirthdayBonusItem -> 9
            is MyRewardsEarnAndRedeemItem.BirthdayBonusOfferItem -> 16
            is MyRewardsEarnAndRedeemItem.FamilyBrandsBonusItem -> 10
            is MyRewardsEarnAndRedeemItem.MultiTenderOfferItem -> 11
            is MyRewardsEarnAndRedeemItem.DetailsTermsConditionsItem -> 12
            is MyRewardsEarnAndRedeemItem.LoyaltyRewardItem -> 13
            is MyRewardsEarnAndRedeemItem.Divider -> 9997
            is MyRewardsEarnAndRedeemItem.QuarterlyCoreItem -> 15
            is MyRewardsEarnAndRedeemItem.FamilyBrandsCoreItem -> 14
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Casts the holder to the class that onCreateViewHolder built for this item's view type, then
     * passes it either the whole item or a single field of it. The cast only succeeds while both
     * mappings agree; a mismatch throws ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A Divider has no branch here, so its holder (created for type 9997) is bound by the base
        // class through the else branch.
        when (val item = currentList[position]) {
            is MyRewardsEarnAndRedeemItem.HeaderItem -> {
                // The header holder receives only the item's text, not the item.
                val headerHolder = holder as HeaderViewHolder
                headerHolder.bind(item.text)
            }
            is MyRewardsEarnAndRedeemItem.RewardItem -> {
                val promoHolder = holder as PromoCodeViewHolder
                promoHolder.bind(item)
            }
            is MyRewardsEarnAndRedeemItem.ActionItem -> {
                // ActionItem and ExpiredCashAddCodeActionItem share AddNewCardViewHolder and bind
                // only their text. They differ in the click lambda set for types 2 and 8 in
                // onCreateViewHolder.
                val addNewCardHolder = holder as AddNewCardViewHolder
                addNewCardHolder.bind(item.text)
            }
            is MyRewardsEarnAndRedeemItem.DonationsItem -> {
                val donationsViewHolder = holder as DonationsViewHolder
                // Besides the item, the donations row receives the adapter-level
                // selectedOrganization, which the same holder type updates through its callback.
                donationsViewHolder.bind(item, selectedOrganization)
            }
            is MyRewardsEarnAndRedeemItem.QuarterlyItem -> {
                val quarterlyViewHolder = holder as QuarterlyViewHolder
                quarterlyViewHolder.bind(item)
            }
            is MyRewardsEarnAndRedeemItem.ExpiredCashItem -> {
                val expiredCashViewHolder = holder as ExpiredCashViewHolder
                expiredCashViewHolder.bind(item)
            }
            is MyRewardsEarnAndRedeemItem.EarnPointsItem -> {
                val earnPointsViewHolder = holder as EarnMorePointsViewHolder
                earnPointsViewHolder.bind(item)
            }
            is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeItem -> {
                val expiredCashAddCodeHolder = holder as ExpiredCashAddCodeViewHolder
                expiredCashAddCodeHolder.bind(item)
            }
            is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeActionItem -> {
                val addNewCardHolder = holder as AddNewCardViewHolder
                addNewCardHolder.bind(item.text)
            }
            is MyRewardsEarnAndRedeemItem.BirthdayBonusItem -> {
                val birthdayBonusHolder = holder as BirthdayBonusViewHolder
                birthdayBonusHolder.bind(item)
            }
            is MyRewardsEarnAndRedeemItem.BirthdayBonusOfferItem -> {
                val birthdayBonusOffersHolder = holder as BirthdayBonusOffersViewHolder
                birthdayBonusOffersHolder.bind(item)
            }
            is MyRewardsEarnAndRedeemItem.FamilyBrandsBonusItem -> {
                val birthdayBonusHolder = holder as FamilyBrandsBonusViewHolder
                birthdayBonusHolder.bind(item)
            }
            is MyRewardsEarnAndRedeemItem.MultiTenderOfferItem -> {
                val multiTenderOffer = holder as MultiTenderOfferViewHolder
                multiTenderOffer.bind(item)
            }
            is MyRewardsEarnAndRedeemItem.DetailsTermsConditionsItem -> {
                val termsConditionsHolder = holder as TermsConditionsViewHolder
                // The terms holder receives only the description string.
                termsConditionsHolder.bind(item.description)
            }
            is MyRewardsEarnAndRedeemItem.LoyaltyRewardItem -> {
                val loyaltyReward = holder as LoyaltyRewardViewHolder
                loyaltyReward.bind(item)
            }
            is MyRewardsEarnAndRedeemItem.QuarterlyCoreItem -> {
                val quarterlyCore = holder as QuarterlyCoreViewHolder
                quarterlyCore.bind(item)
            }
            is MyRewardsEarnAndRedeemItem.FamilyBrandsCoreItem -> {
                val familyBrandsCore = holder as FamilyBrandsCoreViewHolder
                familyBrandsCore.bind(item)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Inflates the binding for the view type with attachToParent set to false, leaving attachment
     * to RecyclerView. It wraps the binding in the matching holder along with the constructor
     * lambdas that row invokes. Unknown view types go to the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemGeneralListHeaderBinding.inflate(parent.getInflater(), parent, false)
                // Header rows and type-8 action rows get a white background color resolved from
                // the parent's context, while the other types keep their layout's background.
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(parent.context, com.paypal.pyplcheckout.R.color.white_color)
                )
                // Applies a header text style to the title view on top of the shared general
                // header layout.
                binding.titleView.setTextAppearance(com.valvirex.mobile.bananarepublic.R.style.Rewards_Header)
                HeaderViewHolder(binding, true)
            }
            4 -> {
                val binding = ItemWalletQuarterlyBinding.inflate(parent.getInflater(), parent, false)
                QuarterlyViewHolder(binding, viewPointsTrackerAction)
            }
            7 -> {
                val binding = ItemWalletMyRewardsExpiredCashAddCodeBinding.inflate(parent.getInflater(), parent, false)
                ExpiredCashAddCodeViewHolder(binding)
            }
            // Uses the same general action layout and holder as type 2, with a white background,
            // but a click calls navigateToExpiredCashAddCode instead of
            // organizationSelectionAction.
            8 -> {
                val binding = ItemGeneralListActionBinding.inflate(parent.getInflater(), parent, false)
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(parent.context, com.paypal.pyplcheckout.R.color.white_color)
                )
                AddNewCardViewHolder(binding, navigateToExpiredCashAddCode, true)
            }
            5 -> {
                val binding = ItemWalletMyRewardsExpiredCashBinding.inflate(parent.getInflater(), parent, false)
                ExpiredCashViewHolder(binding, convertPointsAction)
            }
            6 -> {
                val binding = ItemWalletEarnMorePointsBinding.inflate(parent.getInflater(), parent, false)
                EarnMorePointsViewHolder(binding, applyPromotionAction)
            }
            1 -> {
                val binding = ItemMyRewardsBinding.inflate(parent.getInflater(), parent, false)
                PromoCodeViewHolder(binding, showCodeActionRewards)
            }
            2 -> {
                val binding = ItemGeneralListActionBinding.inflate(parent.getInflater(), parent, false)
                AddNewCardViewHolder(binding, organizationSelectionAction, true)
            }
            3 -> {
                // The last constructor argument is a lambda that writes the holder's chosen
                // organization into selectedOrganization, so later binds of a donations row pass
                // that value back to the holder.
                val binding = ItemWalletRewardsDonationsBinding.inflate(parent.getInflater(), parent, false)
                DonationsViewHolder(
                    binding,
                    donateAction,
                    organizationSelectionAction,
                    { selected -> selectedOrganization = selected }
                )
            }
            9 -> {
                val binding = ItemBirthdayBonusBinding.inflate(parent.getInflater(), parent, false)
                BirthdayBonusViewHolder(binding, addBirthdayAction)
            }
            // This type receives two lambdas: showOfferCodeAction, which takes a Spannable and a
            // String, and viewOfferDetailsAction, which takes a String.
            16 -> {
                val binding = ItemBirthdayBonusOffersBinding.inflate(parent.getInflater(), parent, false)
                BirthdayBonusOffersViewHolder(binding, showOfferCodeAction, viewOfferDetailsAction)
            }
            10 -> {
                val binding = ItemFamilyBrandsBonusBinding.inflate(parent.getInflater(), parent, false)
                FamilyBrandsBonusViewHolder(binding)
            }
            11 -> {
                val binding = ItemMultiTenderOfferBinding.inflate(parent.getInflater(), parent, false)
                MultiTenderOfferViewHolder(binding, showOfferCodeAction)
            }
            12 -> {
                val binding = ItemWalletRewardsDetailsTermsConditionsBinding.inflate(parent.getInflater(), parent, false)
                TermsConditionsViewHolder(binding)
            }
            13 -> {
                    val binding = ItemLoyaltyRewardBinding.inflate(parent.getInflater(), parent, false)
                    LoyaltyRewardViewHolder(binding)
            }
            15 -> {
                val binding = ItemWalletQuarterlyCoreBinding.inflate(parent.getInflater(), parent, false)
                QuarterlyCoreViewHolder(binding)
            }
            14 -> {
                val binding = ItemWalletFamilyCoreBinding.inflate(parent.getInflater(), parent, false)
                FamilyBrandsCoreViewHolder(binding)
            }
            // The Divider code inflates ItemWalletUnlockBenefitsBinding and passes only its root
            // view to UnlockBenefitsViewHolder, not the binding.
            9997 -> {
                val binding = ItemWalletUnlockBenefitsBinding.inflate(parent.getInflater(), parent, false)
                UnlockBenefitsViewHolder(binding.root)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Rewards items are matched by id and their contents compared with equals. Any other pair,
     * including a mixed pair, is judged by hashCode in both checks.
     */
    private class DiffCallback : DiffUtil.ItemCallback<AdapterItem>() {

        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
            // For example, old and new rewards items with the same id but unequal values pass
            // areItemsTheSame and fail areContentsTheSame, so the row stays in place and is
            // rebound rather than removed and reinserted.
            return if (oldItem is MyRewardsEarnAndRedeemItem && newItem is MyRewardsEarnAndRedeemItem) {
                oldItem.id == newItem.id
            } else {
                // This branch also handles a pair in which only one side is a
                // MyRewardsEarnAndRedeemItem.
                oldItem.hashCode() == newItem.hashCode()
            }
        }

        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
            return if (oldItem is MyRewardsEarnAndRedeemItem && newItem is MyRewardsEarnAndRedeemItem) {
                // Because this uses equals, an item mutated in place and compared with itself
                // reports no change, which is why selectOrganization notifies the row directly.
                oldItem == newItem
            } else {
                // For non-rewards items both checks give the same answer. Equal hash codes keep
                // the row without rebinding, and unequal ones make DiffUtil treat the change as a
                // removal plus an insertion.
                oldItem.hashCode() == newItem.hashCode()
            }
        }
    }
}
