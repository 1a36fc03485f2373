/*
 * Shows the bag screen as one RecyclerView list of MyBagUIModel sections, such as the header,
 * shipping and pickup groups, out-of-stock items, promos, rewards, totals, recommendations and the
 * savings calculator. getItemViewType turns each model's runtime class into an integer.
 * onCreateViewHolder turns that integer into a holder inflated from its own binding and wired to
 * the constructor callbacks. onBindViewHolder then casts the holder back and passes it the model.
 * MyBagDiffCallback decides what changed between lists given to submitList, and the two find
 * methods let callers locate a section's index in the current list.
 */
package app.mybag2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.getInflater
import app.mybag.ui.NorthStarHeaderViewHolder
import app.mybag.viewholder.OutOfStockViewHolder
import app.bag.northstar.NorthStarPickupViewHolder
import app.shipping4.NorthStarShippingSectionViewHolder
import app.mybag.tendershift.MyBagRewardsViewHolder
import app.mybag.tendershift.MyBagTotalsViewHolder
import app.mybag.tendershift.MyBagSavingsBreakdownViewHolder
import app.bag.ui.BestSellerRecommendationsViewHolder
import rewards.viewholders.MyBagPromosViewHolder
import rewards.viewholders.RewardsAcceleratedViewHolder
import rewards.viewholders.SavingsCalculatorViewHolder
import app.bag.EnhancementTotalsViewHolder
import app.bag.PotentialRewardsViewHolder
import app.bag.SavingsBreakdownViewHolder
import app.bag.ScarcityBannerViewHolder
import brand.Brand
import com.valvirex.velmedex.databinding.ItemBagNortstarCertonaCarouselBinding
import com.valvirex.velmedex.databinding.ItemEnhancementMyBagTotalsBinding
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
import com.valvirex.velmedex.databinding.ItemTendershiftMyBagTotalsBinding
import com.valvirex.velmedex.databinding.ItemTotalTendershiftWithSavingsBreakdownBinding
import com.valvirex.velmedex.databinding.RowFavoriteProductBinding
import com.valvirex.velmedex.databinding.ScarcityBannerMessageBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

/**
 * The constructor only stores the click and action lambdas. None of them is called here; each is
 * handed to the holders built in onCreateViewHolder. The nullable ones (onItemQtyClick,
 * onInfoActionClicked, onSavingsLeftAlignedClick) are passed on as they are, so null handling is
 * left to the receiving holder.
 */
class MyBagAdapter(
    private val onChangeStoreItems: (MyBagUIModel.NorthStarContentPickupProducts) -> Unit,
    private val onProductCardPopUpMenuClick: (View, MyBagUIModel.MyBagUIProductItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) -> Unit,
    private val onSavingClick: (View, String) -> Unit,
    private val onItemQtyClick: ((MyBagUIModel.MyBagUIProductItem) -> Unit)?,
    private val onAddOrEditPromoClick: () -> Unit,
    private val onItemClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onInfoActionClicked: (() -> Unit)?,
    private val onCertonaProductClick: (String, Brand, String) -> Unit,
    private val onFavoriteClick: (Item, String) -> Unit,
    private val onScarcityCloseButtonClicked: () -> Unit,
    private val showRewardsPointsDialog: () -> Unit,
    private val onRewardsInfoIconClick: () -> Unit,
    private val onRedeemOrRemoveRewards: (PointsConversionItem, Boolean) -> Unit,
    private val onSignInClicked: () -> Unit,
    private val onBonusCashLegalInfoClick: (String, String, Boolean) -> Unit,
    private val onBonusCashApplyPromoClick: (PromoRewardsModel.PromoBonusCashItem) -> Unit,
    private val onMtlOfferClick: (String, String) -> Unit,
    private val onPromoCodeRemoveAction: (PromoRewardsModel.PromoRewardsItem) -> Unit,
    private val onSavingCalculatorApplyNowClick: (String, Boolean) -> Unit,
    private val onMitaRoClick: () -> Unit,
    private val onSavingsLeftAlignedClick:
        ((MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem.SavingLeftAligned) -> Unit)?,
    private val onShopSimilarClick: (MyBagUIModel.MyBagShippingNorthStarProductCardItem) -> Unit,
    private val onSaveForLaterClick: (MyBagUIModel.MyBagUIProductItem) -> Unit
) : ListAdapter<MyBagUIModel, RecyclerView.ViewHolder>(MyBagDiffCallback()) {

    /**
     * Returns the position of the out of stock item. If the out of stock item is not found
     * then -1 is returned.
     */
    fun findOutOfStockPosition(): Int {
        // return inside the inline forEachIndexed lambda leaves findOutOfStockPosition itself, so
        // the index of the first match wins. For example, [header, shipping, outOfStock] gives 2,
        // and a second out-of-stock item later in the list is never reported.
        currentList.forEachIndexed { index, item ->
            if (item is MyBagUIModel.MyBagNorthStarOutOfStockItem) return index
        }
        // Reached only when no element matches, which includes an empty currentList.
        return RecyclerView.NO_POSITION
    }

    /**
     * Returns the position of the total item, or -1 if there is none.
     */
    fun findTotalPosition(): Int {
        // The is check also matches any subtype of MyBagUITotal, so the result is the index of the
        // first element whose runtime type is MyBagUITotal or inherits from it.
        currentList.forEachIndexed { index, item ->
            if (item is MyBagUIModel.MyBagUITotal) return index
        }
        return RecyclerView.NO_POSITION
    }

    // These numbers must stay in step with the cases in onCreateViewHolder; the order of the
    // branches does not matter, only the values. Shipping and left-aligned shipping get separate
    // types (2 and 4) but are built the same way, and so are pickup and left-aligned pickup (3 and
    // 5). Kotlin takes the first branch that matches, so a model that is a subtype of an earlier
    // branch's class gets that earlier number. Any model class not listed throws
    // IllegalArgumentException when RecyclerView asks for its type.
    override fun getItemViewType(position: Int): Int {
        // currentList is the list most recently applied by ListAdapter after submitList, so
        // position indexes the same snapshot that getItemCount reports.
        return when (this.currentList[position]) {
            is MyBagUIModel.MyBagNorthStarHeaderItem -> 0
            is MyBagUIModel.MyBagScarcityBannerMessageItem -> 1
            is MyBagUIModel.MyBagNorthStarShippingItem -> 2
            is MyBagUIModel.MyBagNorthStarLeftAlignedItem -> 4
            is MyBagUIModel.MyBagNorthStarPickupItem -> 3
            is MyBagUIModel.MyBagNorthStarPickupLeftAlignedItem -> 5
            is MyBagUIModel.MyBagPromosAndBonusCashItem -> 6
            is MyBagUIModel.MyBagRewardsItem -> 7
            is MyBagUIModel.MyBagRewardsTenderShiftItem -> 8
            is MyBagUIModel.MyBagPotentialRewardsItem -> 9
            is MyBagUIModel.MyBagEnhancementsUITotal -> 10
            is MyBagUIModel.MyBagUITotalWithSavingsBreakdown -> 11
            is MyBagUIModel.MyBagTenderShiftUITotal -> 12
            is MyBagUIModel.MyBagTenderShiftUITotalWithSavingsBreakdown -> 13
            is MyBagUIModel.MyBagUICertonaRecommendationsItem -> 14
            is MyBagUIModel.MyBagUISavingsCalculatorItem -> 15
            is MyBagUIModel.MyBagNorthStarOutOfStockItem -> 16
            else -> throw IllegalArgumentException(MyBagAdapter::class.java.name + " view type not supported")
        }
    }

    // Each unchecked cast depends on getItemViewType having given this position the number whose
    // holder class matches. If the two mappings drift apart, the cast fails with
    // ClassCastException at bind time. There is no else branch, but an unsupported model never
    // gets this far because getItemViewType already throws for it.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val current = this.currentList[position]) {
            is MyBagUIModel.MyBagNorthStarHeaderItem -> {
                (holder as NorthStarHeaderViewHolder).bind(current.header, current.itemCountText)
            }
            is MyBagUIModel.MyBagScarcityBannerMessageItem -> {
                (holder as ScarcityBannerViewHolder).bind(current)
            }
            is MyBagUIModel.MyBagNorthStarShippingItem -> {
                (holder as NorthStarShippingSectionViewHolder).bindItem(current)
            }
            is MyBagUIModel.MyBagNorthStarLeftAlignedItem -> {
                (holder as NorthStarShippingSectionViewHolder).bindItem(current)
            }
            is MyBagUIModel.MyBagNorthStarPickupItem -> {
                (holder as NorthStarPickupViewHolder).bind(current)
            }
            is MyBagUIModel.MyBagNorthStarPickupLeftAlignedItem -> {
                (holder as NorthStarPickupViewHolder).bind(current)
            }
            is MyBagUIModel.MyBagPromosAndBonusCashItem -> {
                (holder as MyBagPromosViewHolder).bind(current)
            }
            is MyBagUIModel.MyBagRewardsItem -> {
                (holder as RewardsAcceleratedViewHolder).bind(current)
            }
            is MyBagUIModel.MyBagRewardsTenderShiftItem -> {
                (holder as MyBagRewardsViewHolder).bind(current)
            }
            is MyBagUIModel.MyBagPotentialRewardsItem -> {
                (holder as PotentialRewardsViewHolder).bind(current)
            }
            is MyBagUIModel.MyBagEnhancementsUITotal -> {
                (holder as EnhancementTotalsViewHolder).bind(current)
            }
            is MyBagUIModel.MyBagUITotalWithSavingsBreakdown -> {
                (holder as SavingsBreakdownViewHolder).bind(current)
            }
            is MyBagUIModel.MyBagTenderShiftUITotal -> {
                (holder as MyBagTotalsViewHolder).bindTotal(current)
            }
            is MyBagUIModel.MyBagTenderShiftUITotalWithSavingsBreakdown -> {
                (holder as MyBagSavingsBreakdownViewHolder).bindTotalWithSavings(current)
            }
            is MyBagUIModel.MyBagUICertonaRecommendationsItem -> {
                (holder as BestSellerRecommendationsViewHolder).bind(current)
            }
            is MyBagUIModel.MyBagUISavingsCalculatorItem -> {
                (holder as SavingsCalculatorViewHolder).bind(current)
            }
            is MyBagUIModel.MyBagNorthStarOutOfStockItem -> {
                (holder as OutOfStockViewHolder).submitItems(current)
            }
        }
    }

    // Every binding is inflated with attachToRoot false because RecyclerView adds the holder's
    // view to the parent itself. For example, viewType 4 (a MyBagNorthStarLeftAlignedItem) builds
    // the same NorthStarShippingSectionViewHolder as viewType 2.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        return when (viewType) {
            // The header holder is always built with HeaderFlowAlternate, whatever the model
            // holds.
            0 -> NorthStarHeaderViewHolder(
                ItemNorthStarHeaderBinding.inflate(inflater, parent, false),
                NorthStarHeaderViewHolder.HeaderFlow.HeaderFlowAlternate
            )
            1 -> ScarcityBannerViewHolder(
                ScarcityBannerMessageBinding.inflate(inflater, parent, false),
                onScarcityCloseButtonClicked
            )
            // Types 2 and 4 share one layout, so holders can be recycled across both kinds of
            // shipping item. The lambdas are given in the order the holder's constructor declares
            // its parameters.
            2,
            4 -> NorthStarShippingSectionViewHolder(
                ItemNorthStarShippingSectionBinding.inflate(inflater, parent, false),
                onProductCardPopUpMenuClick,
                onSavingClick,
                onItemQtyClick,
                onAddOrEditPromoClick,
                onItemClick,
                onInfoActionClicked,
                onSavingsLeftAlignedClick
            )

            // Pickup holders get the same product callbacks as shipping, plus onChangeStoreItems
            // for the store change action.
            3,
            5 -> NorthStarPickupViewHolder(
                ItemNorthStarPickupSectionBinding.inflate(inflater, parent, false),
                onChangeStoreItems,
                onProductCardPopUpMenuClick,
                onSavingClick,
                onItemQtyClick,
                onAddOrEditPromoClick,
                onItemClick,
                onInfoActionClicked,
                onSavingsLeftAlignedClick
            )

            // The promos section gets the promo edit callback, which is shared with the product
            // sections, and the bonus cash, offer and promo removal callbacks.
            6 -> MyBagPromosViewHolder(
                ItemMyBagPromosAndBonusCashBinding.inflate(inflater, parent, false),
                onAddOrEditPromoClick,
                onBonusCashLegalInfoClick,
                onBonusCashApplyPromoClick,
                onMtlOfferClick,
                onPromoCodeRemoveAction
            )

            // The accelerated rewards holder is always built with CompactFlow and shares its three
            // rewards callbacks with type 8.
            7 -> RewardsAcceleratedViewHolder(
                ItemRewardsAcceleratedBinding.inflate(inflater, parent, false),
                onRewardsInfoIconClick,
                showRewardsPointsDialog,
                onRedeemOrRemoveRewards,
                RewardsAcceleratedViewHolder.RewardsFlow.CompactFlow
            )

            8 -> MyBagRewardsViewHolder(
                ItemTendershiftMyBagRewardsBinding.inflate(inflater, parent, false),
                onRewardsInfoIconClick,
                showRewardsPointsDialog,
                onRedeemOrRemoveRewards
            )

            // The potential rewards holder only needs the sign-in action.
            9 -> PotentialRewardsViewHolder(
                ItemMyBagPotentialRewardsBinding.inflate(inflater, parent, false),
                onSignInClicked
            )

            // Types 10 to 13 are the four totals variants. Each has its own layout, and all of
            // them are given the same onMitaRoClick lambda.
            10 -> EnhancementTotalsViewHolder(
                ItemEnhancementMyBagTotalsBinding.inflate(inflater, parent, false),
                onMitaRoClick
            )
            11 -> SavingsBreakdownViewHolder(
                ItemMyBagTotalWithSavingsBreakdownBinding.inflate(inflater, parent, false),
                onMitaRoClick
            )
            12 -> MyBagTotalsViewHolder(
                ItemTendershiftMyBagTotalsBinding.inflate(inflater, parent, false),
                onMitaRoClick
            )
            13 -> MyBagSavingsBreakdownViewHolder(
                ItemTotalTendershiftWithSavingsBreakdownBinding.inflate(inflater, parent, false),
                onMitaRoClick
            )

            // This holder takes two bindings. The favorite-row binding is inflated against parent
            // for layout parameters but is not attached to it here.
            14 -> BestSellerRecommendationsViewHolder(
                ItemBagNortstarCertonaCarouselBinding.inflate(inflater, parent, false),
                RowFavoriteProductBinding.inflate(inflater, parent, false),
                onCertonaProductClick,
                onFavoriteClick
            )

            15 -> SavingsCalculatorViewHolder(
                ItemMyBagSavingsCalculatorBinding.inflate(inflater, parent, false),
                onSavingCalculatorApplyNowClick
            )
            // The out-of-stock holder reuses the product menu and item click callbacks and adds
            // the shop-similar and save-for-later actions.
            16 -> OutOfStockViewHolder(
                ItemNorthStarOutOfStockSectionBinding.inflate(inflater, parent, false),
                onProductCardPopUpMenuClick,
                onItemClick,
                onShopSimilarClick,
                onSaveForLaterClick
            )
            else -> throw IllegalArgumentException(
                MyBagAdapter::class.java.name + " view type #$viewType not supported"
            )
        }
    }

    // ListAdapter uses this callback on a background thread to work out which rows to add, remove,
    // move or rebind when a new list is given to submitList.
    private class MyBagDiffCallback : DiffUtil.ItemCallback<MyBagUIModel>() {
        override fun areItemsTheSame(oldItem: MyBagUIModel, newItem: MyBagUIModel): Boolean {
            // Item identity is only the runtime class. Two elements of the same class are treated
            // as the same item, so swapping one shipping section for another is reported as a
            // change to that row rather than a removal plus an insertion.
            return oldItem::class == newItem::class
        }

        override fun areContentsTheSame(oldItem: MyBagUIModel, newItem: MyBagUIModel): Boolean {
            // Contents count as unchanged when the hash codes are equal, and then onBindViewHolder
            // is not called again for that row. Any field that affects what is shown therefore has
            // to feed into the model's hashCode for an update to appear on screen.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
