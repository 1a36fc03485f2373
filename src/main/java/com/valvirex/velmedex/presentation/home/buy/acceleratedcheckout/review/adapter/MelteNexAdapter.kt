/*
 * Renders the accelerated-checkout review screen as a RecyclerView list built from
 * MelteNexItem rows. When a list is submitted, DiffUtil works out which rows changed,
 * getItemViewType maps each row's type to an integer code, onCreateViewHolder builds the matching
 * view holder with its layout and click callbacks, and onBindViewHolder casts that holder back and
 * binds the row's data. The three methods must agree on the mapping: a code produced in
 * getItemViewType has to have a branch in onCreateViewHolder, and each item type must be paired
 * with the holder class its bind branch casts to. All user actions leave through the constructor's
 * function parameters; the adapter holds no state of its own beyond the submitted list.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valvirex.velmedex.databinding.ItemContactInfoBinding
import com.valvirex.velmedex.databinding.ItemEmptySectionAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemGiftCardAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemGiftMessageBinding
import com.valvirex.velmedex.databinding.ItemOrderTotalAcceleratedWithSavingsBreakdownBinding
import com.valvirex.velmedex.databinding.ItemPaymentMethodAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding
import com.valvirex.velmedex.databinding.ItemPaymentMethodCoveredBinding
import com.valvirex.velmedex.databinding.ItemPaymentMethodTenderShiftAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemPickupAcceleratedLocationBinding
import com.valvirex.velmedex.databinding.ItemPickupAcceleratedPersonBinding
import com.valvirex.velmedex.databinding.ItemPromosAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemReviewShippingAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemReviewShippingCollapsedAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemReviewTitleHeaderAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemRewardsAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemShippingAcceleratedAddressBinding
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.CardMemberExclusivePaymentWithoutBrandedCardAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ContactInfoAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.EmptyPaymentMethodItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.EmptyPickupItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.EmptyShippingItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.GiftCardAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.GiftCardCoversTotalPaymentItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.PaymentMethodAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.PaymentMethodWithTenderShiftMessageAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.PickUpLocationAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.PickUpPersonInfoAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.PromoAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.RewardAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingAddressAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingProductDetailsAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingProductDetailsCollapsedAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.TitleHeaderAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.contactinfo.ContactInfoViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.giftcard.GiftCardViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.CardMemberExclusivePaymentWithoutBrandedCardViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.EmptySectionViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.GiftCardCoversTotalViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.PaymentMethodTenderShiftViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.PaymentMethodViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.pickup.PickupLocationViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.pickup.PickupPersonViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.promos.PromosViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.GiftMessageViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.ShippingAddressViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.ShippingProductDetailsCollapsedViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.ShippingProductDetailsViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.title.TitleHeaderViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.totals.OrderTotalWithSavingsBreakdownViewHolder
import com.valvirex.velmedex.presentation.home.buy.common.viewholder.RewardsViewHolder
import com.valvirex.velmedex.presentation.home.buy.common.viewholder.RewardsViewHolder.RewardsFlow.MelteNexRewards
import com.valvirex.common.ui.extensions.getInflater

/**
 * Each constructor lambda is handed to a view holder only when that holder is created, so a
 * recycled holder keeps the same callbacks across every later bind. Some holders take several of
 * them; for example, the payment row gets both the edit action and the savings calculator action.
 */
class MelteNexAdapter(
    private val onEditShippingAddress: () -> Unit,
    private val onEditShippingMethod: () -> Unit,
    private var onUpdateShippingMethod: (partNumber: String, shipMethodId: String) -> Unit,
    private var onAddOrEditGiftMessage: (giftMessage: String) -> Unit,
    private var onEditPickupPerson: () -> Unit,
    private val onEditPaymentMethod: () -> Unit,
    private val onAddShippingSection: () -> Unit,
    private val onAddPickupPerson: () -> Unit,
    private var onAddPaymentMethod: () -> Unit,
    private val onUseBrandedCard: (String) -> Unit,
    private val onAddOrEditGiftCard: () -> Unit,
    private val onAddOrEditPromos: () -> Unit,
    private val showRewardsPointsDialog: () -> Unit,
    private val onRewardsInfoIconClick: () -> Unit,
    private val onRedeemOrRemoveRewards: (PointsConversionItem, isGiftCardFlow: Boolean) -> Unit,
    private val onLantaViaIconClick: () -> Unit,
    private val onSavingCalculatorApplyNowClick: (msgLevelCode: String, isCardMemberFlow: Boolean) -> Unit,
    private val onUPSLocationAction: () -> Unit,
    private val onSubtotalProcessingIconClick: () -> Unit,

    ) : ListAdapter<MelteNexItem, ViewHolder>(
    MelteNexItemDiff()
) {

    /**
     * The code RecyclerView sees is each entry's ordinal, its position in this declaration, not
     * the number in parentheses. Both onCreateViewHolder and getItemViewType read the ordinal, so
     * they always agree, but inserting or reordering entries changes every code after that point.
     * For example, ReviewRewards is thirteenth from zero, so its code is 13.
     */
    private enum class ViewType(value: Int) {
        ReviewTitle(0),
        ReviewShippingAddress(1),
        ReviewShipping(2),
        ReviewShippingCollapsed(3),
        ReviewGiftMessage(4),
        ReviewPickUpLocation(5),
        ReviewPickupPerson(6),
        EmptyPayment(7),
        ReviewPayment(8),
        ReviewPaymentWithTenderShift(9),
        ReviewCardMemberExclusivePaymentWithoutBrandedCard(10),
        ReviewGiftCard(11),
        ReviewPromos(12),
        ReviewRewards(13),
        ReviewOrderTotalWithSavingsBreakdown(14),
        ReviewGiftCardCoversOrderTotal(15),
        ContactInfo(16),
        ReviewEmptyShippingSection(17),
        ReviewEmptyPickupSection(18)

    }

    /**
     * Runs only when RecyclerView has no recycled holder of this code in its pool. The branch
     * inflates a new binding, attached to parent for layout params but not added to it, and wraps
     * it with the callbacks that row needs. A code with no branch, such as 42, throws
     * IllegalArgumentException naming this class and "view type #42", so every ViewType used in
     * getItemViewType needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // A single inflater taken from the parent's context is shared by every branch below, so
        // the rows pick up the parent's theme.
        val inflater = parent.getInflater()
        return when (viewType) {
            // The title holder takes no callbacks; its text arrives only through bind in
            // onBindViewHolder.
            ViewType.ReviewTitle.ordinal -> {
                TitleHeaderViewHolder(
                    ItemReviewTitleHeaderAcceleratedBinding.inflate(inflater, parent, false)
                )
            }

            // The expanded shipping row gets the update callback with a part number and ship
            // method id, while the collapsed row below only gets an edit action, so the two
            // layouts need separate codes.
            ViewType.ReviewShipping.ordinal -> ShippingProductDetailsViewHolder(
                ItemReviewShippingAcceleratedBinding.inflate(inflater, parent, false),
                onUpdateShippingMethod
            )

            ViewType.ReviewShippingAddress.ordinal -> ShippingAddressViewHolder(
                ItemShippingAcceleratedAddressBinding.inflate(inflater, parent, false),
                onEditShippingAddress,
                onUPSLocationAction
            )

            ViewType.ReviewShippingCollapsed.ordinal -> ShippingProductDetailsCollapsedViewHolder(
                ItemReviewShippingCollapsedAcceleratedBinding.inflate(inflater, parent, false),
                onEditShippingMethod
            )

            ViewType.ReviewGiftMessage.ordinal -> GiftMessageViewHolder(
                ItemGiftMessageBinding.inflate(inflater, parent, false),
                onAddOrEditGiftMessage
            )

            // The pickup location row is built without any callback, so it offers no actions of
            // its own from this adapter.
            ViewType.ReviewPickUpLocation.ordinal -> PickupLocationViewHolder(
                ItemPickupAcceleratedLocationBinding.inflate(inflater, parent, false),
            )

            ViewType.ReviewPickupPerson.ordinal -> PickupPersonViewHolder(
                ItemPickupAcceleratedPersonBinding.inflate(inflater, parent, false),
                onEditPickupPerson
            )

            // The three payment rows share onEditPaymentMethod, but each adds a different second
            // action. Plain payment adds the savings calculator, tender shift adds
            // onUseBrandedCard, and the card-member row adds onAddPaymentMethod.
            ViewType.ReviewPayment.ordinal -> PaymentMethodViewHolder(
                ItemPaymentMethodAcceleratedBinding.inflate(inflater, parent, false),
                onEditPaymentMethod,
                onSavingCalculatorApplyNowClick
            )

            // onUseBrandedCard takes a String that the holder supplies when it fires the action.
            ViewType.ReviewPaymentWithTenderShift.ordinal -> PaymentMethodTenderShiftViewHolder(
                ItemPaymentMethodTenderShiftAcceleratedBinding.inflate(inflater, parent, false),
                onEditPaymentMethod,
                onUseBrandedCard
            )

            // This row gets both an edit action and an add action for payment, unlike the other
            // payment holders, which get only one of the two.
            ViewType.ReviewCardMemberExclusivePaymentWithoutBrandedCard.ordinal -> CardMemberExclusivePaymentWithoutBrandedCardViewHolder(
                ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onEditPaymentMethod,
                onAddPaymentMethod
            )

            ViewType.ReviewGiftCard.ordinal -> GiftCardViewHolder(
                ItemGiftCardAcceleratedBinding.inflate(inflater, parent, false),
                onAddOrEditGiftCard
            )

            ViewType.ReviewPromos.ordinal -> PromosViewHolder(
                ItemPromosAcceleratedBinding.inflate(inflater, parent, false),
                onAddOrEditPromos
            )

            // RewardsViewHolder is shared with other checkout screens; MelteNexRewards
            // tells it which flow it is in. It also receives the redeem or remove callback, which
            // carries the points conversion item and a gift card flag.
            ViewType.ReviewRewards.ordinal -> RewardsViewHolder(
                ItemRewardsAcceleratedBinding.inflate(inflater, parent, false),
                onRewardsInfoIconClick,
                showRewardsPointsDialog,
                onRedeemOrRemoveRewards,
                MelteNexRewards
            )

            // The order total row wires the two info icon callbacks, subtotal processing and state
            // regulatory, in that order to match the holder's parameters.
            ViewType.ReviewOrderTotalWithSavingsBreakdown.ordinal -> OrderTotalWithSavingsBreakdownViewHolder(
                ItemOrderTotalAcceleratedWithSavingsBreakdownBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onSubtotalProcessingIconClick,
                onLantaViaIconClick
            )

            // The gift card covers total row takes no callback and, in onBindViewHolder, gets no
            // data either, so its layout is fully static.
            ViewType.ReviewGiftCardCoversOrderTotal.ordinal -> GiftCardCoversTotalViewHolder(
                ItemPaymentMethodCoveredBinding.inflate(inflater, parent, false),
            )

            ViewType.ContactInfo.ordinal -> ContactInfoViewHolder(
                ItemContactInfoBinding.inflate(inflater, parent, false),
            )

            // The three empty-section codes use the same layout and holder class but differ only
            // in the callback. They are kept as separate codes so RecyclerView never recycles, for
            // example, a holder wired to onAddPaymentMethod into an empty shipping row.
            ViewType.EmptyPayment.ordinal -> EmptySectionViewHolder(
                ItemEmptySectionAcceleratedBinding.inflate(inflater, parent, false),
                onAddPaymentMethod
            )

            // An empty shipping section routes its action to onAddShippingSection.
            ViewType.ReviewEmptyShippingSection.ordinal -> EmptySectionViewHolder(
                ItemEmptySectionAcceleratedBinding.inflate(inflater, parent, false),
                onAddShippingSection
            )

            ViewType.ReviewEmptyPickupSection.ordinal -> EmptySectionViewHolder(
                ItemEmptySectionAcceleratedBinding.inflate(inflater, parent, false),
                onAddPickupPerson
            )

            else -> throw IllegalArgumentException(
                MelteNexAdapter::class.java.name + " view type #" + viewType + " not supported"
            )
        }
    }

    /**
     * The holder's class is decided by getItemViewType for the same position, so each cast below
     * must name the class created for that item's code. A mismatch between the three mappings
     * shows up here as a ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads the list currently held by ListAdapter, so position must be within the
        // last submitted list.
        when (val item: MelteNexItem = getItem(position)) {
            is TitleHeaderAcceleratedItem -> {
                (holder as TitleHeaderViewHolder).bind(item.title)
            }

            is ShippingAddressAcceleratedItem -> {
                (holder as ShippingAddressViewHolder).bind(item)
            }

            is ShippingProductDetailsAcceleratedItem -> {
                (holder as ShippingProductDetailsViewHolder).bind(item)
            }

            is ShippingProductDetailsCollapsedAcceleratedItem -> {
                (holder as ShippingProductDetailsCollapsedViewHolder).bind(item)
            }

            is MelteNexItem.GiftMessageAcceleratedItem -> (holder as GiftMessageViewHolder).bind(
                item
            )

            is PickUpLocationAcceleratedItem -> (holder as PickupLocationViewHolder).bind(item)
            is PickUpPersonInfoAcceleratedItem -> (holder as PickupPersonViewHolder).bind(item)
            is EmptyShippingItem -> (holder as EmptySectionViewHolder).bind(item)
            is EmptyPickupItem -> (holder as EmptySectionViewHolder).bind(item)
            is EmptyPaymentMethodItem -> (holder as EmptySectionViewHolder).bind(item)
            is PaymentMethodAcceleratedItem -> (holder as PaymentMethodViewHolder).bind(item)
            is PaymentMethodWithTenderShiftMessageAcceleratedItem -> {
                (holder as PaymentMethodTenderShiftViewHolder).bind(item)
            }

            is CardMemberExclusivePaymentWithoutBrandedCardAcceleratedItem -> {
                (holder as CardMemberExclusivePaymentWithoutBrandedCardViewHolder).bind(item)
            }

            is GiftCardAcceleratedItem -> {
                (holder as GiftCardViewHolder).bind(item)
            }

            is PromoAcceleratedItem -> {
                (holder as PromosViewHolder).bind(item)
            }

            is RewardAcceleratedItem -> {
                (holder as RewardsViewHolder).bind(item)
            }

            is OrderTotalWithSavingsBreakdownAcceleratedItem -> {
                (holder as OrderTotalWithSavingsBreakdownViewHolder).bind(item)
            }

            is GiftCardCoversTotalPaymentItem -> {
                // Nothing to bind for this row
                holder as GiftCardCoversTotalViewHolder
            }

            is ContactInfoAcceleratedItem -> (holder as ContactInfoViewHolder).bind(item)
            // getItemViewType gives this other version's total row no code, so it never gets here.
            is MelteNexItem.OrderTotalAcceleratedItem -> Unit
        }
    }

    /**
     * The when has no else branch and is used as a value, so the compiler requires every subtype
     * of MelteNexItem to be listed. A new item type fails to compile here until it is
     * given a code, though onCreateViewHolder and onBindViewHolder still need matching branches by
     * hand.
     */
    override fun getItemViewType(position: Int): Int {
        // Several item types may map to the same holder class, but they map to distinct codes
        // whenever their holders are built with different callbacks. EmptyShippingItem,
        // EmptyPickupItem and EmptyPaymentMethodItem each get their own code.
        return when (getItem(position)) {
            is TitleHeaderAcceleratedItem -> ViewType.ReviewTitle.ordinal
            is ShippingAddressAcceleratedItem -> ViewType.ReviewShippingAddress.ordinal
            is ShippingProductDetailsAcceleratedItem -> ViewType.ReviewShipping.ordinal
            is ShippingProductDetailsCollapsedAcceleratedItem -> ViewType.ReviewShippingCollapsed.ordinal
            is MelteNexItem.GiftMessageAcceleratedItem -> ViewType.ReviewGiftMessage.ordinal
            is PickUpLocationAcceleratedItem -> ViewType.ReviewPickUpLocation.ordinal
            is PickUpPersonInfoAcceleratedItem -> ViewType.ReviewPickupPerson.ordinal
            is EmptyShippingItem -> ViewType.ReviewEmptyShippingSection.ordinal
            is EmptyPickupItem -> ViewType.ReviewEmptyPickupSection.ordinal
            is EmptyPaymentMethodItem -> ViewType.EmptyPayment.ordinal
            is PaymentMethodAcceleratedItem -> ViewType.ReviewPayment.ordinal
            is PaymentMethodWithTenderShiftMessageAcceleratedItem -> ViewType.ReviewPaymentWithTenderShift.ordinal
            is CardMemberExclusivePaymentWithoutBrandedCardAcceleratedItem -> ViewType.ReviewCardMemberExclusivePaymentWithoutBrandedCard.ordinal
            is GiftCardAcceleratedItem -> ViewType.ReviewGiftCard.ordinal
            is PromoAcceleratedItem -> ViewType.ReviewPromos.ordinal
            is RewardAcceleratedItem -> ViewType.ReviewRewards.ordinal
            is OrderTotalWithSavingsBreakdownAcceleratedItem -> ViewType.ReviewOrderTotalWithSavingsBreakdown.ordinal
            is GiftCardCoversTotalPaymentItem -> ViewType.ReviewGiftCardCoversOrderTotal.ordinal
            is ContactInfoAcceleratedItem -> ViewType.ContactInfo.ordinal
            is MelteNexItem.OrderTotalAcceleratedItem -> throw IllegalArgumentException(
                MelteNexAdapter::class.java.name + " has no row for OrderTotalAcceleratedItem"
            )
        }
    }

    /**
     * DiffUtil first uses areItemsTheSame to pair old and new rows, and only for paired rows calls
     * areContentsTheSame to decide whether to rebind. Rows that do not pair are animated as
     * removed and inserted instead.
     */
    private class MelteNexItemDiff : DiffUtil.ItemCallback<MelteNexItem>() {
        /**
         * Two rows are treated as the same row when their itemId values are equal, whatever their
         * class. So itemId values need to be unique within one list for moves and updates to be
         * matched correctly.
         */
        override fun areItemsTheSame(
            oldItem: MelteNexItem,
            newItem: MelteNexItem
        ) =
            oldItem.itemId == newItem.itemId

        /**
         * A paired row is rebound only when its hashCode differs. For example, if a promo row's
         * data changes so that its hash goes from 101 to 205, it is rebound, while an unchanged
         * hash leaves the old view on screen.
         */
        override fun areContentsTheSame(
            oldItem: MelteNexItem,
            newItem: MelteNexItem
        ) =
            oldItem.hashCode() == newItem.hashCode()
    }
}
