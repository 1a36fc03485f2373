/*
 * Shows the North Star bag screen as a single RecyclerView list of mixed rows: header, scarcity
 * banner, shipping, pickup and out-of-stock sections, promos, rewards, totals, recommendations,
 * savings calculator and gift message. getItemViewType turns each MyBagUIModel subtype into an
 * integer code, and onCreateViewHolder turns that code into a holder wired with the matching
 * constructor callbacks. onBindViewHolder then checks the item's class again and casts the holder
 * to the class it expects, so the three mappings must agree for every subtype. New lists arrive
 * through ListAdapter.submitList, and BagNorthStarItemDiff decides which rows are kept, changed,
 * inserted or removed. The adapter keeps no state of its own beyond the callbacks, the Compose
 * flag and ListAdapter's currentList.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemBagNortstarCertonaCarouselBinding
import com.valvirex.velmedex.databinding.ItemGiftMessageBinding
import com.valvirex.velmedex.databinding.ItemMyBagPotentialRewardsBinding
import com.valvirex.velmedex.databinding.ItemMyBagPromosAndBonusCashBinding
import com.valvirex.velmedex.databinding.ItemMyBagSavingsCalculatorBinding
import com.valvirex.velmedex.databinding.ItemMyBagTotalWithSavingsBreakdownBinding
import com.valvirex.velmedex.databinding.ItemNorthStarHeaderBinding
import com.valvirex.velmedex.databinding.ItemNorthStarOutOfStockSectionBinding
import com.valvirex.velmedex.databinding.ItemNorthStarPickupSectionBinding
import com.valvirex.velmedex.databinding.ItemNorthStarShippingSectionBinding
import com.valvirex.velmedex.databinding.ItemRewardsAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemTendershiftMyBagRewardsBinding
import com.valvirex.velmedex.databinding.ItemTotalTendershiftWithSavingsBreakdownBinding
import com.valvirex.velmedex.databinding.RowFavoriteProductBinding
import com.valvirex.velmedex.databinding.ScarcityBannerMessageBinding
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.GiftMessageViewHolder
import com.valvirex.velmedex.presentation.home.buy.bag.viewholders.MyBagPotentialRewardsViewHolder
import com.valvirex.velmedex.presentation.home.buy.bag.viewholders.MyBagTotalWithSavingsBreakdownViewHolder
import com.valvirex.velmedex.presentation.home.buy.bag.viewholders.ScarcityBannerMessageViewHolder
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.common.HeaderNorthStarViewHolder
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.outofstock.OutOfStockSectionNorthStarViewHolder
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.pickup.PickupSectionNorthStarViewHolder
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.shipping.ShippingSectionNorthStarViewHolder
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.tendershift.RewardsTenderShiftViewHolder
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.tendershift.TotalsTenderShiftWithSavingsBreakdownViewHolder
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.CertonaSectionNorthStarViewHolder
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.MyBagCertonaComposeViewHolder
import com.valvirex.velmedex.presentation.home.buy.common.viewholder.PromosAndBonusCashViewHolder
import com.valvirex.velmedex.presentation.home.buy.common.viewholder.RewardsViewHolder
import com.valvirex.velmedex.presentation.home.buy.common.viewholder.SavingsCalculatorViewHolder
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.ui.extensions.inflater

/**
 * Every constructor lambda is only passed on to holders in onCreateViewHolder, and the same lambda
 * may go to several holder types; onSavingClick, for example, reaches both section holders as
 * onMsrpSavingClick. onInfoActionClicked is the only nullable callback and defaults to null.
 * isCertonaCarouselComposeEnabledMyBag is read once for each view type 13 holder that is created,
 * so changing it later has no effect on holders that already exist.
 */
class MyBagNorthStarAdapter(
    private val onChangeStoreItems: (MyBagUIModel.NorthStarPickupSection) -> Unit,
    private val onProductCardPopUpMenuClick: (View, MyBagUIModel.MyBagUIProductItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) -> Unit,
    private val onSavingClick: (View, String) -> Unit,
    private val onItemQtyClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onAddOrEditPromoClick: () -> Unit,
    private val onItemClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onInfoActionClicked: (() -> Unit)? = null,
    private val onCertonaProductClick: (
        title: String,
        destinationBrand: Brand,
        productId: String,
        destinationUrl: String
    ) -> Unit,
    private val onFavoriteClick: (Item, String) -> Unit,
    private val onScarcityCloseButtonClicked: () -> Unit,

    private val showRewardsPointsDialog: () -> Unit,
    private val onRewardsInfoIconClick: () -> Unit,
    private val onRedeemOrRemoveRewards: (PointsConversionItem, Boolean) -> Unit,
    private val onSignInClicked: () -> Unit,
    private val onBonusCashLegalInfoClick: (bonusCashId: String, message: String, canUse: Boolean) -> Unit,
    private val onBonusCashApplyPromoClick: (PromoRewardsModel.PromoBonusCashItem) -> Unit,
    private val onMtlOfferClick: (String, String) -> Unit,
    private val onPromoCodeRemoveAction: (PromoRewardsModel.PromoRewardsItem) -> Unit,
    private val onSavingCalculatorApplyNowClick: (String, Boolean) -> Unit,
    private val onMitaRoClick: () -> Unit,
    private val onPaypalCopyClick: (Double) -> Unit,
    private val onKlarnaCopyClick: () -> Unit,
    private val onSavingsBagPriceCornClick: (MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn) -> Unit,
    private val onShopSimilarClick: (MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem) -> Unit,
    private val onDropshipItemInfoIconClick: () -> Unit,
    private var onAddOrEditGiftMessage: (String) -> Unit,
    private val isCertonaCarouselComposeEnabledMyBag: Boolean,
    private val onRemove: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onSaveForLater: (MyBagUIModel.MyBagUIProductItem, isChecked: Boolean) -> Unit,
    private val onSubtotalProcessingIconClick: () -> Unit,
) : ListAdapter<MyBagUIModel, RecyclerView.ViewHolder>(BagNorthStarItemDiff()) {

    // viewType is always a code returned by getItemViewType below, so each branch here must build
    // the holder class that onBindViewHolder casts to for the same model types. Any code with no
    // branch, including 6, throws IllegalArgumentException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // All bindings below inflate from this one inflater with attachToParent set to false,
        // because RecyclerView attaches item views itself.
        val layoutInflater = parent.inflater

        return when (viewType) {
            // The header holder is given the NorthStarHeader flow explicitly, which selects how
            // that shared holder behaves on this screen.
            0 ->
                HeaderNorthStarViewHolder(
                    binding = ItemNorthStarHeaderBinding.inflate(layoutInflater, parent, false),
                    headerFlow = HeaderNorthStarViewHolder.HeaderFlow.NorthStarHeader
                )

            // The close callback is passed through unchanged, so removing the banner row is left
            // to whoever handles onScarcityCloseButtonClicked.
            1 -> ScarcityBannerMessageViewHolder(
                binding = ScarcityBannerMessageBinding.inflate(layoutInflater, parent, false),
                onCloseButtonClicked = onScarcityCloseButtonClicked,
            )

            // Codes 2 (shipping and marketplace items) and 4 (shipping corn items) share this
            // holder class. Keeping them as separate codes means RecyclerView recycles them in
            // separate pools.
            2,
            4 ->
                ShippingSectionNorthStarViewHolder(
                    binding = ItemNorthStarShippingSectionBinding.inflate(layoutInflater, parent, false),
                    onProductCardPopUpMenuClick = onProductCardPopUpMenuClick,
                    onSavingClick = onSavingClick,
                    onItemQtyClick = onItemQtyClick,
                    onAddOrEditPromoClick = onAddOrEditPromoClick,
                    onItemClick = onItemClick,
                    onInfoActionClicked = onInfoActionClicked,
                    onSavingsBagPriceCornClick = onSavingsBagPriceCornClick,
                    onDropshipItemInfoIconClick = onDropshipItemInfoIconClick,
                    onRemove = onRemove,
                    onSaveForLater = onSaveForLater,
                )

            // Codes 3 and 5 (pickup and pickup bag-price-corn items) share this holder. It takes
            // the same callbacks as the shipping holder, plus onChangeStoreItems, which receives
            // the pickup section.
            3,
            5 ->
                PickupSectionNorthStarViewHolder(
                    binding = ItemNorthStarPickupSectionBinding.inflate(layoutInflater, parent, false),
                    onChangeStoreItems = onChangeStoreItems,
                    onProductCardPopUpMenuClick = onProductCardPopUpMenuClick,
                    onSavingClick = onSavingClick,
                    onItemQtyClick = onItemQtyClick,
                    onAddOrEditPromoClick = onAddOrEditPromoClick,
                    onItemClick = onItemClick,
                    onInfoActionClicked = onInfoActionClicked,
                    onSavingsBagPriceCornClick = onSavingsBagPriceCornClick,
                    onDropshipItemInfoIconClick = onDropshipItemInfoIconClick,
                    onRemove = onRemove,
                    onSaveForLater = onSaveForLater,
                )

            // onMtlOfferClick is passed in as the holder's onInfoActionClicked. It is not the
            // adapter's own nullable onInfoActionClicked, which only goes to the shipping and
            // pickup sections.
            7 ->
                PromosAndBonusCashViewHolder(
                    binding = ItemMyBagPromosAndBonusCashBinding.inflate(layoutInflater, parent, false),
                    onAddOrEditPromoClick = onAddOrEditPromoClick,
                    onBonusCashLegalInfoClick = onBonusCashLegalInfoClick,
                    onBonusCashApplyPromoClick = onBonusCashApplyPromoClick,
                    onInfoActionClicked = onMtlOfferClick,
                    onPromoCodeRemoveAction = onPromoCodeRemoveAction,
                )

            // RewardsViewHolder is shared with other flows. MyBagNorthStarRewards selects the
            // variant for this screen, while code 9 uses a separate tender-shift holder with the
            // same three callbacks.
            8 ->
                RewardsViewHolder(
                    binding = ItemRewardsAcceleratedBinding.inflate(layoutInflater, parent, false),
                    onInfoIconClick = onRewardsInfoIconClick,
                    showRewardsPointsDialog = showRewardsPointsDialog,
                    onRedeemOrRemoveRewards = onRedeemOrRemoveRewards,
                    rewardsFlow = RewardsViewHolder.RewardsFlow.MyBagNorthStarRewards
                )

            9 ->
                RewardsTenderShiftViewHolder(
                    binding = ItemTendershiftMyBagRewardsBinding.inflate(layoutInflater, parent, false),
                    onInfoIconClick = onRewardsInfoIconClick,
                    showRewardsPointsDialog = showRewardsPointsDialog,
                    onRedeemOrRemoveRewards = onRedeemOrRemoveRewards
                )

            // This is the only holder wired to onSignInClicked, under the name signInCallback.
            10 ->
                MyBagPotentialRewardsViewHolder(
                    binding = ItemMyBagPotentialRewardsBinding.inflate(layoutInflater, parent, false),
                    onSignInClicked = onSignInClicked,
                )

            // Codes 11 and 12 get the same four callbacks and differ only in holder and layout,
            // standard totals against tender-shift totals.
            11 ->
                MyBagTotalWithSavingsBreakdownViewHolder(
                    binding = ItemMyBagTotalWithSavingsBreakdownBinding.inflate(layoutInflater, parent, false),
                    onSubtotalProcessingIconClick = onSubtotalProcessingIconClick,
                    onMitaRoClick = onMitaRoClick,
                    onPaypalCopyClick = onPaypalCopyClick,
                    onKlarnaCopyClick = onKlarnaCopyClick
                )

            12 ->
                TotalsTenderShiftWithSavingsBreakdownViewHolder(
                    binding = ItemTotalTendershiftWithSavingsBreakdownBinding.inflate(layoutInflater, parent, false),
                    onSubtotalProcessingIconClick = onSubtotalProcessingIconClick,
                    onMitaRoClick = onMitaRoClick,
                    onPaypalCopyClick = onPaypalCopyClick,
                    onKlarnaCopyClick = onKlarnaCopyClick
                )

            // Both recommendation model types return code 13, so the item does not decide the
            // holder class; the flag does. onBindViewHolder then casts by the item's own class:
            // CertonaSectionNorthStarViewHolder for MyBagUICertonaRecommendationsItem and
            // MyBagCertonaComposeViewHolder for MyBagUIComposeCertonaRecommendationsItem.
            13 ->
                if (isCertonaCarouselComposeEnabledMyBag) {
                    // The Compose path creates a ComposeView from the parent's context directly
                    // instead of inflating a layout binding.
                    MyBagCertonaComposeViewHolder(
                        composeView = ComposeView(parent.context),
                        onCertonaProductClick = onCertonaProductClick,
                        onFavoriteClick = onFavoriteClick,
                    )
                } else {
                    // The XML path inflates two bindings: the carousel row, and a favorite-product
                    // row passed to the holder as itemFavoriteBinding.
                    CertonaSectionNorthStarViewHolder(
                        binding = ItemBagNortstarCertonaCarouselBinding.inflate(layoutInflater, parent, false),
                        rowFavoriteProductBinding = RowFavoriteProductBinding.inflateInto(layoutInflater, parent, false),
                        onCertonaProductClick = onCertonaProductClick,
                        onFavoriteClick = onFavoriteClick,
                    )
                }

            // Apply-now clicks from the savings calculator go to onSavingCalculatorApplyNowClick
            // as a String and Boolean pair.
            14 -> SavingsCalculatorViewHolder(
                binding = ItemMyBagSavingsCalculatorBinding.inflate(layoutInflater, parent, false),
                onSavingCalculatorApplyNowClick = onSavingCalculatorApplyNowClick,
            )

            // Out-of-stock rows get product-card, item, remove and save-for-later callbacks plus
            // onShopSimilarClick, but no quantity, promo or saving callbacks.
            15 -> OutOfStockSectionNorthStarViewHolder(
                binding = ItemNorthStarOutOfStockSectionBinding.inflate(layoutInflater, parent, false),
                onProductCardPopUpMenuClick = onProductCardPopUpMenuClick,
                onProductClick = onItemClick,
                onShopSimilarClick = onShopSimilarClick,
                onRemove = onRemove,
                onSaveForLater = onSaveForLater,
            )

            // The gift-message holder is reused from the accelerated-checkout review package and
            // is given only the add-or-edit callback.
            16 -> GiftMessageViewHolder(
                binding = ItemGiftMessageBinding.inflate(layoutInflater, parent, false),
                onAddOrEditGiftMessage = onAddOrEditGiftMessage,
            )

            else -> throw IllegalArgumentException(
                "${MyBagNorthStarAdapter::class.java.name} view type #$viewType not supported"
            )
        }
    }

    // Dispatch uses the item's runtime class, checked in the same order as getItemViewType. Each
    // branch casts the holder, so a holder built for another code would fail the cast with
    // ClassCastException. Items with no branch fall through to else and are left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read from currentList, the list ListAdapter is currently showing, so
        // position always indexes the same list getItemViewType used.
        when (val uiModel = currentList[position]) {
            is MyBagUIModel.MyBagNorthStarHeaderItem ->
                (holder as HeaderNorthStarViewHolder).bind(uiModel.header, uiModel.itemCountText)

            is MyBagUIModel.MyBagScarcityBannerMessageItem ->
                (holder as ScarcityBannerMessageViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagNorthStarShippingItem,
            is MyBagUIModel.MyBagMarketplaceItem ->
                (holder as ShippingSectionNorthStarViewHolder).bind(uiModel as MyBagUIModel.NorthStarShippingSection)

            is MyBagUIModel.MyBagNorthStarBagShippingCornItem ->
                (holder as ShippingSectionNorthStarViewHolder).bind(uiModel as MyBagUIModel.NorthStarShippingSection)

            is MyBagUIModel.MyBagNorthStarPickupItem ->
                (holder as PickupSectionNorthStarViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagNorthStarPickupBagPriceCornItem ->
                (holder as PickupSectionNorthStarViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagPromosAndBonusCashItem ->
                (holder as PromosAndBonusCashViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagRewardsItem ->
                (holder as RewardsViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagRewardsTenderShiftItem ->
                (holder as RewardsTenderShiftViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagPotentialRewardsItem ->
                (holder as MyBagPotentialRewardsViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagUITotalWithSavingsBreakdown ->
                (holder as MyBagTotalWithSavingsBreakdownViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagTenderShiftUITotalWithSavingsBreakdown ->
                (holder as TotalsTenderShiftWithSavingsBreakdownViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagUICertonaRecommendationsItem ->
                (holder as CertonaSectionNorthStarViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagUIComposeCertonaRecommendationsItem ->
                (holder as MyBagCertonaComposeViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagUISavingsCalculatorItem ->
                (holder as SavingsCalculatorViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagNorthStarOutOfStockItem ->
                (holder as OutOfStockSectionNorthStarViewHolder).bind(uiModel)

            is MyBagUIModel.MyBagGiftMessageItem ->
                (holder as GiftMessageViewHolder).bind(uiModel)

            else -> Unit
        }
    }

    // The codes are only labels shared with onCreateViewHolder. For example, a
    // MyBagMarketplaceItem gets 2, onCreateViewHolder builds a ShippingSectionNorthStarViewHolder
    // for 2, and onBindViewHolder binds it as a NorthStarShippingSection. Code 6 is never
    // returned. Any unlisted subtype throws here, so adding a new model subtype needs a branch in
    // all three methods.
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is MyBagUIModel.MyBagNorthStarHeaderItem -> 0
        is MyBagUIModel.MyBagScarcityBannerMessageItem -> 1

        is MyBagUIModel.MyBagNorthStarShippingItem,
        is MyBagUIModel.MyBagMarketplaceItem -> 2

        is MyBagUIModel.MyBagNorthStarBagShippingCornItem -> 4

        is MyBagUIModel.MyBagNorthStarPickupItem -> 3

        is MyBagUIModel.MyBagNorthStarPickupBagPriceCornItem -> 5

        is MyBagUIModel.MyBagPromosAndBonusCashItem -> 7

        is MyBagUIModel.MyBagRewardsItem -> 8

        is MyBagUIModel.MyBagRewardsTenderShiftItem -> 9

        is MyBagUIModel.MyBagPotentialRewardsItem -> 10

        is MyBagUIModel.MyBagUITotalWithSavingsBreakdown -> 11

        is MyBagUIModel.MyBagTenderShiftUITotalWithSavingsBreakdown -> 12

        is MyBagUIModel.MyBagUICertonaRecommendationsItem,
        is MyBagUIModel.MyBagUIComposeCertonaRecommendationsItem -> 13

        is MyBagUIModel.MyBagUISavingsCalculatorItem -> 14

        is MyBagUIModel.MyBagNorthStarOutOfStockItem -> 15

        is MyBagUIModel.MyBagGiftMessageItem -> 16

        else -> throw IllegalArgumentException(
            "${MyBagNorthStarAdapter::class.java.name} view type not supported"
        )
    }

    // Identity is judged by model class alone, not by any id. Between an old list and a new one,
    // two items of the same subtype always count as the same row, and equals then decides whether
    // that row is rebound.
    private class BagNorthStarItemDiff : DiffUtil.ItemCallback<MyBagUIModel>() {
        /**
         * Example: the old list holds a header with one item count and the new list a header with
         * another. Both are MyBagNorthStarHeaderItem, so they match as one row, areContentsTheSame
         * returns false, and the header is rebound in place instead of being removed and inserted.
         */
        override fun areItemsTheSame(oldItem: MyBagUIModel, newItem: MyBagUIModel): Boolean {
            return oldItem::class.java == newItem::class.java
        }

        /**
         * This depends on the models' equals: for data classes it compares every constructor
         * property, so any changed field rebinds the row, while equal contents skip the rebind.
         */
        override fun areContentsTheSame(oldItem: MyBagUIModel, newItem: MyBagUIModel): Boolean {
            return oldItem == newItem
        }
    }

    // Position of the first order total row, or -1 if there is none
    fun getOrderSummaryPosition(): Int {
        // currentList only changes once a submitList diff has finished and been dispatched, so
        // this returns positions in the list on screen, not in a list still being diffed.
        return currentList.indexOfFirst { it is MyBagUIModel.MyBagUITotal }
    }
}
