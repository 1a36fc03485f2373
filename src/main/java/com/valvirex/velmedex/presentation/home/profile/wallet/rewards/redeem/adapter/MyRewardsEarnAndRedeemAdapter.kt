/*
 * Feeds the wallet rewards earn-and-redeem list to a RecyclerView by mapping each
 * MyRewardsEarnAndRedeemItem subtype to one of seventeen integer view types, one layout binding
 * and one view holder. Data moves in a fixed order. setData stores the list. getItemViewType picks
 * a type from the item's class. onCreateViewHolder inflates the matching binding and gives the
 * holder the click callbacks it needs. onBindViewHolder first adjusts padding for a few positions,
 * then casts the item to the holder's expected subtype and binds it. The constructor's callbacks
 * are passed through to holders, so the owning screen decides what each button does. The item list
 * is the only shared state, and each item's class must match the holder that was created for its
 * position.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemActionBinding
import com.valvirex.velmedex.databinding.ItemBirthdayBonusBinding
import com.valvirex.velmedex.databinding.ItemBirthdayBonusOffersBinding
import com.valvirex.velmedex.databinding.ItemDetailsAndTermsConditionsBinding
import com.valvirex.velmedex.databinding.ItemDonationsBinding
import com.valvirex.velmedex.databinding.ItemExpiredCashAddCodeActionBinding
import com.valvirex.velmedex.databinding.ItemExpiredCashAddCodeBinding
import com.valvirex.velmedex.databinding.ItemExpiredCashBinding
import com.valvirex.velmedex.databinding.ItemFamilyBrandsBonusBinding
import com.valvirex.velmedex.databinding.ItemLoyaltyRewardBinding
import com.valvirex.velmedex.databinding.ItemMultiTenderOfferBinding
import com.valvirex.velmedex.databinding.ItemMyEarningsBinding
import com.valvirex.velmedex.databinding.ItemQuarterlyBinding
import com.valvirex.velmedex.databinding.ItemRewardsHeaderBinding
import com.valvirex.velmedex.databinding.ItemWalletEarnMorePointsBinding
import com.valvirex.velmedex.databinding.ItemWalletFamilyCoreBinding
import com.valvirex.velmedex.databinding.ItemWalletQuarterlyCoreBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.ActionViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.BirthdayBonusOfferViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.BirthdayBonusViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.DetailsAndTermsConditionsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.DonationsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.EarnPointsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.ExpiredCashAddCodeActionViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.ExpiredCashAddCodeViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.ExpiredCashViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.FamilyBrandsBonusViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.FamilyBrandsCoreViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.HeaderViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.LoyaltyRewardsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.MultiTenderOfferViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.MyEarningsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.QuarterlyCoreViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder.QuarterlyViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

/**
 * These view type ids are private to this file and only need to be distinct. getItemViewType and
 * onCreateViewHolder must agree on them, so a new item subtype needs a constant here, a branch in
 * both whens, and a cast branch in onBindViewHolder.
 */
private const val HEADER_SECTION_VIEW_TYPE = 0
private const val MY_EARNINGS_VIEW_TYPE = 1
private const val ACTION_VIEW_TYPE = 2
private const val DONATIONS_VIEW_TYPE = 3
private const val QUARTERLY_VIEW_TYPE = 4
private const val EXPIRED_CASH_VIEW_TYPE = 5
private const val EARN_MORE_POINTS_VIEW_TYPE = 6
private const val EXPIRED_CASH_ADD_CODE_VIEW_TYPE = 7
private const val EXPIRED_CASH_ADD_CODE_ACTION_VIEW_TYPE = 8
private const val BIRTHDAY_BONUS_VIEW_TYPE = 9
private const val FAMILY_BRANDS_BONUS_VIEW_TYPE = 10
private const val MULTI_TENDER_OFFER_VIEW_TYPE = 11
private const val DETAILS_AND_TERMS_CONDITIONS_VIEW_TYPE = 12
private const val LOYALTY_REWARDS_VIEW_TYPE = 13
private const val FAMILY_BRANDS_CORE_VIEW_TYPE = 14
private const val QUARTERLY_CORE_VIEW_TYPE = 15
private const val BIRTHDAY_BONUS_OFFER_VIEW_TYPE = 16

/**
 * hasAthleta is forwarded to MultiTenderOfferViewHolder.bind for every row alike. Each function
 * parameter is a click handler that a particular holder calls with data it collected during bind,
 * such as a promo code and barcode, a title and message, or the bound item itself.
 */
class MyRewardsEarnAndRedeemAdapter(
    private val hasAthleta: Boolean,
    private val applyCreditCardAction: () -> Unit,
    private val discountActiveCodeAction: (barcodeState: MyRewardsEarnAndRedeemItem.ActionItem) -> Unit,
    private val myEarningAction: (cashAddCode: String) -> Unit,
    private val addBirthdayAction: (birthdayBonusItem: MyRewardsEarnAndRedeemItem.BirthdayBonusItem) -> Unit,
    private val showPromoCodeAction: (
        promoCode: Spannable,
        barCode: String
    ) -> Unit,
    private val applyPromotionAction: () -> Unit,
    private val viewOfferTermsAction: (terms: String) -> Unit,
    private val showMultiTenderCode: (
        title: String,
        message: Spannable,
        barCodeState: Pair<String, Int?>
    ) -> Unit,
    private val showBirthdayBonusOffer: (
        title: Spannable,
        message: Spannable,
        barCodeState: Pair<String, Int?>
    ) -> Unit,
    private val onViewDetailsAndTermsConditionsAction: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 and nothing is created or bound until setData runs.
     */
    private var itemList: MutableList<MyRewardsEarnAndRedeemItem> = mutableListOf()

    /**
     * The lint suppression accepts a full redraw on every update, because no diffing is done and
     * every visible row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(itemList: MutableList<MyRewardsEarnAndRedeemItem>) {
        // The caller's list reference is kept as given rather than copied. Changes the caller
        // makes to that list later are read on the next bind but are not announced to
        // RecyclerView.
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    /**
     * Because this when is used as an expression with no else branch, it compiles only while it
     * covers every item subtype, so a new subtype fails the build here until it gets a view type.
     * For example, a BirthdayBonusOfferItem yields 16 and a SectionItem yields 0.
     */
    override fun getItemViewType(position: Int) = when (itemList[position]) {
        is MyRewardsEarnAndRedeemItem.SectionItem -> HEADER_SECTION_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.MyEarningsItem -> MY_EARNINGS_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.ActionItem -> ACTION_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.DonationsItem -> DONATIONS_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.QuarterlyItem -> QUARTERLY_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.ExpiredCashItem -> EXPIRED_CASH_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.EarnPointsItem -> EARN_MORE_POINTS_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.ExpiredCashAddCode -> EXPIRED_CASH_ADD_CODE_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeAction -> EXPIRED_CASH_ADD_CODE_ACTION_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.BirthdayBonusItem -> BIRTHDAY_BONUS_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.FamilyBrandsBonusItem -> FAMILY_BRANDS_BONUS_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.MultiTenderOfferItem -> MULTI_TENDER_OFFER_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.DetailsAndTermsConditionsItem -> DETAILS_AND_TERMS_CONDITIONS_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.LoyaltyRewardItem -> LOYALTY_REWARDS_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.BirthdayBonusOfferItem -> BIRTHDAY_BONUS_OFFER_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.QuarterlyCoreItem -> QUARTERLY_CORE_VIEW_TYPE
        is MyRewardsEarnAndRedeemItem.FamilyBrandsCoreItem -> FAMILY_BRANDS_CORE_VIEW_TYPE
    }

    /**
     * RecyclerView calls this once per view type that it needs more holders for, and the holder is
     * reused for later positions of the same type, so nothing position-specific may be set here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One inflater built from the parent's context serves every branch. Each binding is
        // inflated with attachToParent false because RecyclerView attaches the row view itself.
        val inflater = LayoutInflater.from(parent.context)
        // The branch order has no effect because each view type value appears once. The final else
        // throws a RuntimeException, which happens only if getItemViewType returns a constant that
        // has no branch here.
        return when (viewType) {
            FAMILY_BRANDS_CORE_VIEW_TYPE -> {
                FamilyBrandsCoreViewHolder(ItemWalletFamilyCoreBinding.inflate(inflater, parent, false))
            }
            QUARTERLY_CORE_VIEW_TYPE -> {
                QuarterlyCoreViewHolder(ItemWalletQuarterlyCoreBinding.inflate(inflater, parent, false))
            }
            LOYALTY_REWARDS_VIEW_TYPE -> {
                LoyaltyRewardsViewHolder(ItemLoyaltyRewardBinding.inflate(inflater, parent, false))
            }
            EXPIRED_CASH_ADD_CODE_ACTION_VIEW_TYPE -> {
                ExpiredCashAddCodeActionViewHolder(ItemExpiredCashAddCodeActionBinding.inflate(inflater, parent, false))
            }
            EXPIRED_CASH_ADD_CODE_VIEW_TYPE -> {
                ExpiredCashAddCodeViewHolder(ItemExpiredCashAddCodeBinding.inflate(inflater, parent, false))
            }
            // Holders that own a button receive the matching callback at creation. They read
            // per-row values from fields filled in bind, so a recycled holder always acts on its
            // latest item.
            EARN_MORE_POINTS_VIEW_TYPE -> {
                EarnPointsViewHolder(
                    ItemWalletEarnMorePointsBinding.inflate(inflater, parent, false),
                    applyPromotionAction
                )
            }
            EXPIRED_CASH_VIEW_TYPE -> {
                ExpiredCashViewHolder(ItemExpiredCashBinding.inflate(inflater, parent, false))
            }
            QUARTERLY_VIEW_TYPE -> {
                QuarterlyViewHolder(ItemQuarterlyBinding.inflate(inflater, parent, false))
            }
            DONATIONS_VIEW_TYPE -> {
                DonationsViewHolder(ItemDonationsBinding.inflate(inflater, parent, false))
            }
            ACTION_VIEW_TYPE -> {
                // ActionViewHolder and MyEarningsViewHolder also receive the RecyclerView's
                // context under the parameter name applicationContext.
                ActionViewHolder(ItemActionBinding.inflate(inflater, parent, false), discountActiveCodeAction, applicationContext = parent.context)
            }
            MY_EARNINGS_VIEW_TYPE -> {
                MyEarningsViewHolder(ItemMyEarningsBinding.inflate(inflater, parent, false), myEarningAction, applicationContext = parent.context)
            }
            HEADER_SECTION_VIEW_TYPE -> {
                HeaderViewHolder(ItemRewardsHeaderBinding.inflate(inflater, parent, false))
            }
            BIRTHDAY_BONUS_VIEW_TYPE -> {
                BirthdayBonusViewHolder(ItemBirthdayBonusBinding.inflate(inflater, parent, false), addBirthdayAction)
            }
            BIRTHDAY_BONUS_OFFER_VIEW_TYPE -> {
                // This holder gets two callbacks: one for its show-code button and one for its
                // details text.
                BirthdayBonusOfferViewHolder(
                    ItemBirthdayBonusOffersBinding.inflate(inflater, parent, false),
                    showPromoCodeAction,
                    viewOfferTermsAction
                )
            }
            FAMILY_BRANDS_BONUS_VIEW_TYPE -> {
                FamilyBrandsBonusViewHolder(ItemFamilyBrandsBonusBinding.inflate(inflater, parent, false))
            }
            MULTI_TENDER_OFFER_VIEW_TYPE -> {
                // showMultiTenderCode receives a title, a spannable message and a barcode state
                // pair from the holder when its code is requested.
                MultiTenderOfferViewHolder(ItemMultiTenderOfferBinding.inflate(inflater, parent, false), showMultiTenderCode)
            }
            DETAILS_AND_TERMS_CONDITIONS_VIEW_TYPE -> {
                DetailsAndTermsConditionsViewHolder(ItemDetailsAndTermsConditionsBinding.inflate(inflater, parent, false), onViewDetailsAndTermsConditionsAction)
            }
            else -> throw RuntimeException("Invalid view type")
        }
    }

    /**
     * Binding runs in two passes. A position-based when may override the row's padding, and then a
     * holder-type when casts the item at the same position and binds it. Both passes read itemList
     * directly, so the list must not change size between the notify and the binds it triggers.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Padding is only ever set in the branches below, never reset. A recycled row that matches
        // no branch keeps whatever padding its layout or an earlier bind gave it.
        when (position) {
            0 -> {
                // For the top row, the decision looks at the item at
                // Constant.PositionIndex.FIRST_INDEX rather than at position itself, and acts only
                // when that item is a FamilyBrandsCoreItem.
                if (getItemViewType(Constant.PositionIndex.FIRST_INDEX) == FAMILY_BRANDS_CORE_VIEW_TYPE) {
                    // When the list has no more than Constant.PositionIndex.INDEX_TWO items, the
                    // row's padding is left untouched.
                    if (itemList.size > Constant.PositionIndex.INDEX_TWO) {
                        // A MultiTenderOfferItem at THIRD_INDEX makes this row flush on all four
                        // sides. Any other item there gives dimen_20_dp on left and right, dimen_0
                        // on top and dimen_24_dp on bottom.
                        if (itemList[Constant.PositionIndex.THIRD_INDEX] is MyRewardsEarnAndRedeemItem.MultiTenderOfferItem) {
                            holder.itemView.setPadding(0, 0, 0, 0)
                        } else {
                            // setPadding takes left, top, right, bottom in pixels. getDimension
                            // returns the resource already scaled to pixels as a Float, and toInt
                            // truncates it, so 52.5f becomes 52.
                            holder.itemView.setPadding(
                                holder.itemView.context.resources
                                    .getDimension(R.dimen.dimen_20_dp)
                                    .toInt(),
                                holder.itemView.context.resources
                                    .getDimension(R.dimen.dimen_0)
                                    .toInt(),
                                holder.itemView.context.resources
                                    .getDimension(R.dimen.dimen_20_dp)
                                    .toInt(),
                                holder.itemView.context.resources
                                    .getDimension(R.dimen.dimen_24_dp)
                                    .toInt()
                            )
                        }
                    }
                }
            }
            Constant.PositionIndex.FIRST_INDEX -> {
                // This row's padding changes only when the item at SECOND_INDEX is a
                // DetailsAndTermsConditionsItem and the list holds exactly INDEX_TWO items. It
                // then gets the same 20/0/20/24 set as the top row.
                if (getItemViewType(Constant.PositionIndex.SECOND_INDEX) == DETAILS_AND_TERMS_CONDITIONS_VIEW_TYPE && itemList.size == Constant.PositionIndex.INDEX_TWO) {
                    holder.itemView.setPadding(
                        holder.itemView.context.resources
                            .getDimension(R.dimen.dimen_20_dp)
                            .toInt(),
                        holder.itemView.context.resources
                            .getDimension(R.dimen.dimen_0)
                            .toInt(),
                        holder.itemView.context.resources
                            .getDimension(R.dimen.dimen_20_dp)
                            .toInt(),
                        holder.itemView.context.resources
                            .getDimension(R.dimen.dimen_24_dp)
                            .toInt()
                    )
                }
            }
            else -> {
                // Any other position is touched only when it is the last row, and the item just
                // before it decides the padding.
                if (position == itemList.size - 1) {
                    // For example, with five items, position 4 checks index 3. A
                    // FamilyBrandsCoreItem there gives dimen_20_dp sides and a dimen_40_dp bottom.
                    // A QuarterlyCoreItem gives dimen_24_dp sides and a dimen_90_dp bottom.
                    // Anything else leaves the padding as it was.
                    if (getItemViewType(itemList.size - 2) == FAMILY_BRANDS_CORE_VIEW_TYPE) {
                        holder.itemView.setPadding(
                            holder.itemView.context.resources
                                .getDimension(R.dimen.dimen_20_dp)
                                .toInt(),
                            holder.itemView.context.resources
                                .getDimension(R.dimen.dimen_0)
                                .toInt(),
                            holder.itemView.context.resources
                                .getDimension(R.dimen.dimen_20_dp)
                                .toInt(),
                            holder.itemView.context.resources
                                .getDimension(R.dimen.dimen_40_dp)
                                .toInt()
                        )
                    } else if (getItemViewType(itemList.size - 2) == QUARTERLY_CORE_VIEW_TYPE) {
                        holder.itemView.setPadding(
                            holder.itemView.context.resources
                                .getDimension(R.dimen.dimen_24_dp)
                                .toInt(),
                            holder.itemView.context.resources
                                .getDimension(R.dimen.dimen_0)
                                .toInt(),
                            holder.itemView.context.resources
                                .getDimension(R.dimen.dimen_24_dp)
                                .toInt(),
                            holder.itemView.context.resources
                                .getDimension(R.dimen.dimen_90_dp)
                                .toInt()
                        )
                    }
                }
            }
        }
        // Each branch casts itemList[position] to the subtype that getItemViewType pairs with that
        // holder, so the cast holds as long as the item's class is unchanged since the holder was
        // chosen. HeaderViewHolder has no branch, so header rows get padding at most and no bind
        // call.
        when (holder) {
            is ActionViewHolder -> {
                holder.bind(itemList[position] as MyRewardsEarnAndRedeemItem.ActionItem)
            }
            is MyEarningsViewHolder -> {
                holder.bind(itemList[position] as MyRewardsEarnAndRedeemItem.MyEarningsItem)
            }
            is DonationsViewHolder -> {
                holder.bind(itemList[position] as MyRewardsEarnAndRedeemItem.DonationsItem)
            }
            is QuarterlyViewHolder -> {
                holder.bind(itemList[position] as MyRewardsEarnAndRedeemItem.QuarterlyItem)
            }
            is ExpiredCashViewHolder -> {
                holder.bind(item = itemList[position] as MyRewardsEarnAndRedeemItem.ExpiredCashItem)
            }
            is EarnPointsViewHolder -> {
                holder.bind(itemList[position] as MyRewardsEarnAndRedeemItem.EarnPointsItem)
            }
            is ExpiredCashAddCodeViewHolder -> {
                val item = itemList[position] as MyRewardsEarnAndRedeemItem.ExpiredCashAddCode
                // The boolean is true when position + Constant.Offset.OFFSET_1 is less than
                // itemList.size - Constant.Offset.OFFSET_1, so it depends only on how far this row
                // sits from the end of the list. ExpiredCashAddCodeViewHolder.bind decides what it
                // changes.
                holder.bind(
                    item as MyRewardsEarnAndRedeemItem.ExpiredCashAddCode,
                    position + Constant.Offset.OFFSET_1 < itemList.size - Constant.Offset.OFFSET_1
                )
            }
            is ExpiredCashAddCodeActionViewHolder -> {
                holder.bind(
                    item = itemList[position] as MyRewardsEarnAndRedeemItem
                        .ExpiredCashAddCodeAction
                )
            }
            is BirthdayBonusViewHolder -> {
                holder.bind(itemList[position] as MyRewardsEarnAndRedeemItem.BirthdayBonusItem)
            }
            is FamilyBrandsBonusViewHolder -> {
                holder.bind(itemList[position] as MyRewardsEarnAndRedeemItem.FamilyBrandsBonusItem)
            }
            is BirthdayBonusOfferViewHolder -> {
                holder.bind(itemList[position] as MyRewardsEarnAndRedeemItem.BirthdayBonusOfferItem)
            }
            is MultiTenderOfferViewHolder -> {
                // hasAthleta is the constructor flag and is the same for every row. Only the item
                // varies per position.
                holder.bind(
                    item = itemList[position] as MyRewardsEarnAndRedeemItem.MultiTenderOfferItem,
                    hasAthleta = hasAthleta
                )
            }
            is DetailsAndTermsConditionsViewHolder -> {
                // The item is passed under the parameter name behaviorState. The holder's click
                // callback was already fixed when it was created.
                holder.bind(
                    behaviorState = itemList[position] as MyRewardsEarnAndRedeemItem
                        .DetailsAndTermsConditionsItem
                )
            }
            is LoyaltyRewardsViewHolder -> {
                holder.bind(itemList[position] as MyRewardsEarnAndRedeemItem.LoyaltyRewardItem)
            }
            is QuarterlyCoreViewHolder -> {
                holder.bind(itemList[position] as MyRewardsEarnAndRedeemItem.QuarterlyCoreItem)
            }
            is FamilyBrandsCoreViewHolder -> {
                holder.bind(itemList[position] as MyRewardsEarnAndRedeemItem.FamilyBrandsCoreItem)
            }
        }
    }
}
