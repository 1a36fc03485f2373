/*
 * Renders the accelerated checkout review screen as one RecyclerView list of MelteNexItem rows,
 * covering title header, shipping, pickup, payment, gift card, promo, rewards and order total
 * sections. Each item subtype maps to a fixed integer view type in getItemViewType.
 * onCreateViewHolder turns that type into an inflated binding plus a view holder, and
 * onBindViewHolder casts the holder back by the item's subtype and hands it the item. The click
 * callbacks given to the constructor are stored in fields and given to view holders once, when
 * each holder is built, not on every bind. ListAdapter diffs each new list by itemId and then by
 * hashCode.
 */
package app.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.accelerated.GiftMessageViewHolder
import app.accelerated.ShippingAddressViewHolder
import app.accelerated.ShippingReviewViewHolder
import app.checkout.giftcards.GiftCardAcceleratedViewHolder
import app.review.ReviewTitleViewHolder
import app.ui.extensions2.getInflater
import checkout.pickup2.PickupLocationViewHolder
import checkout.pickup2.PickupPersonViewHolder
import ordertotal.OrderTotalAcceleratedViewHolder
import ordertotal.OrderTotalSavingsBreakdownViewHolder
import rewards.viewholders.RewardsAcceleratedViewHolder
import paymentmethod.CardMemberExclusivePaymentViewHolder
import paymentmethod.EmptyPaymentMethodViewHolder
import paymentmethod.PaymentMethodAcceleratedViewHolder
import paymentmethod.PaymentMethodCoveredViewHolder
import paymentmethod.TenderShiftPaymentMethodViewHolder
import ui.promos.PromosViewHolder

import com.valvirex.velmedex.databinding.ItemAcceleratedGiftMessageBinding
import com.valvirex.velmedex.databinding.ItemEmptyPaymentMethodSectionAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemGiftCardAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemOrderTotalAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemOrderTotalAcceleratedWithSavingsBreakdownBinding
import com.valvirex.velmedex.databinding.ItemPaymentMethodAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding
import com.valvirex.velmedex.databinding.ItemPaymentMethodCoveredBinding
import com.valvirex.velmedex.databinding.ItemPaymentMethodTenderShiftAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemPickupAcceleratedLocationBinding
import com.valvirex.velmedex.databinding.ItemPickupAcceleratedPersonBinding
import com.valvirex.velmedex.databinding.ItemPromosAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemReviewShippingAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemReviewTitleHeaderAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemRewardsAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemShippingAcceleratedAddressBinding
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

/**
 * Each constructor lambda is a screen action fired from some row. Several holders share one:
 * editPaymentMethodAction goes to the payment method, tender shift and card member exclusive
 * holders, addPaymentMethodAction to the empty payment and card member exclusive holders, and
 * mitaRoClickAction with lantaViaIconClickAction to both order total holders.
 */
class MelteNexAdapter(
    onEditShippingAddress: () -> Unit,
    onUpdateShippingMethod: (orderId: String, shipMode: String, shipVia: String) -> Unit,
    onAddOrEditGiftMessage: (orderId: String) -> Unit,
    onEditPickupPerson: () -> Unit,
    onEditPaymentMethod: () -> Unit,
    onAddPaymentMethod: () -> Unit,
    onUseBrandedCard: (orderId: String) -> Unit,
    onAddOrEditGiftCard: () -> Unit,
    onAddOrEditPromos: () -> Unit,
    showRewardsPointsDialog: () -> Unit,
    onRewardsInfoIconClick: () -> Unit,
    onRedeemOrRemoveRewards: (item: PointsConversionItem, isRedeem: Boolean) -> Unit,
    onMitaRoCLick: () -> Unit,
    onLantaViaIconClick: () -> Unit,
    onSavingCalculatorApplyNowClick: (orderId: String, isAffirm: Boolean) -> Unit,
    onUPSLocationAction: () -> Unit
) : ListAdapter<MelteNexItem, RecyclerView.ViewHolder>(ReviewItemDiffCallback()) {

    /**
     * These fields keep the constructor lambdas so onCreateViewHolder can reach them later; since
     * each holder receives them only at construction, a recycled holder goes on using the
     * callbacks it was built with.
     */
    private val editShippingAddressAction: () -> Unit = onEditShippingAddress
    private var updateShippingMethodAction: (orderId: String, shipMode: String, shipVia: String) -> Unit =
        onUpdateShippingMethod
    private var addOrEditGiftMessageAction: (orderId: String) -> Unit = onAddOrEditGiftMessage
    private var editPickupPersonAction: () -> Unit = onEditPickupPerson
    private val editPaymentMethodAction: () -> Unit = onEditPaymentMethod
    private var addPaymentMethodAction: () -> Unit = onAddPaymentMethod
    private val useBrandedCardAction: (orderId: String) -> Unit = onUseBrandedCard
    private val addOrEditGiftCardAction: () -> Unit = onAddOrEditGiftCard
    private val addOrEditPromosAction: () -> Unit = onAddOrEditPromos
    private val showRewardsPointsDialogAction: () -> Unit = showRewardsPointsDialog
    private val rewardsInfoIconClickAction: () -> Unit = onRewardsInfoIconClick
    private val redeemOrRemoveRewardsAction:
            (item: PointsConversionItem, isRedeem: Boolean) -> Unit = onRedeemOrRemoveRewards
    private val mitaRoClickAction: () -> Unit = onMitaRoCLick
    private val lantaViaIconClickAction: () -> Unit = onLantaViaIconClick
    private val savingCalculatorApplyNowAction
            : (orderId: String, isAffirm: Boolean) -> Unit = onSavingCalculatorApplyNowClick
    private val upsLocationAction: () -> Unit = onUPSLocationAction

    /**
     * The when has no else branch, so it only compiles while it covers every MelteNexItem
     * subtype. Adding a subtype therefore forces a new view type here. That view type also needs a
     * branch in onCreateViewHolder, or creation throws.
     */
    override fun getItemViewType(position: Int): Int =
        when (currentList[position]) {
            is MelteNexItem.TitleHeaderAcceleratedItem -> ITEM_TYPE_TITLE_HEADER
            is MelteNexItem.ShippingAddressAcceleratedItem -> ITEM_TYPE_SHIPPING_ADDRESS
            is MelteNexItem.ShippingProductDetailsAcceleratedItem -> ITEM_TYPE_SHIP_PRODUCT_DETAILS
            is MelteNexItem.GiftMessageAcceleratedItem -> ITEM_TYPE_GIFT_MESSAGE
            is MelteNexItem.PickUpLocationAcceleratedItem -> ITEM_TYPE_PICKUP_LOCATION
            is MelteNexItem.PickUpPersonInfoAcceleratedItem -> ITEM_TYPE_PICKUP_PERSON_INFO
            is MelteNexItem.EmptyPaymentMethodItem -> ITEM_TYPE_EMPTY_PAYMENT_METHOD
            is MelteNexItem.PaymentMethodAcceleratedItem -> ITEM_TYPE_PAYMENT_METHOD
            is MelteNexItem.PaymentMethodWithTenderShiftMessageAcceleratedItem -> ITEM_TYPE_PAYMENT_METHOD_TENDER_SHIFT
            is MelteNexItem.CardMemberExclusivePaymentWithoutBrandedCardAcceleratedItem -> ITEM_TYPE_CM_EXCLUSIVE_PAYMENT
            is MelteNexItem.GiftCardAcceleratedItem -> ITEM_TYPE_GIFT_CARD
            is MelteNexItem.PromoAcceleratedItem -> ITEM_TYPE_PROMO
            is MelteNexItem.RewardAcceleratedItem -> ITEM_TYPE_REWARDS
            is MelteNexItem.OrderTotalAcceleratedItem -> ITEM_TYPE_ORDER_TOTAL
            is MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem -> ITEM_TYPE_ORDER_TOTAL_WITH_SAVINGS_BREAKDOWN
            is MelteNexItem.GiftCardCoversTotalPaymentItem -> ITEM_TYPE_GIFT_CARD_COVERS_TOTAL
        }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder agreeing, because RecyclerView
     * passes in a holder built for the view type of this same position. For example, a
     * TitleHeaderAcceleratedItem yields type 0, so a ReviewTitleViewHolder was created for it, and
     * the first cast succeeds. If the two mappings drift apart, a cast throws ClassCastException
     * at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders expose different bind methods: the title holder takes only item.title, and the
        // gift card holder uses bindGiftCardList, so each branch calls its own holder's method.
        when (val item = currentList[position]) {
            is MelteNexItem.TitleHeaderAcceleratedItem -> {
                (holder as ReviewTitleViewHolder).bindTitle(item.title)
            }
            is MelteNexItem.ShippingAddressAcceleratedItem -> {
                (holder as ShippingAddressViewHolder).bindItem(item)
            }
            is MelteNexItem.ShippingProductDetailsAcceleratedItem -> {
                (holder as ShippingReviewViewHolder).bindItem(item)
            }
            is MelteNexItem.GiftMessageAcceleratedItem -> {
                (holder as GiftMessageViewHolder).bindItem(item)
            }
            is MelteNexItem.PickUpLocationAcceleratedItem -> {
                (holder as PickupLocationViewHolder).bind(item)
            }
            is MelteNexItem.PickUpPersonInfoAcceleratedItem -> {
                (holder as PickupPersonViewHolder).bind(item)
            }
            is MelteNexItem.EmptyPaymentMethodItem -> {
                (holder as EmptyPaymentMethodViewHolder).bind(item)
            }
            is MelteNexItem.PaymentMethodAcceleratedItem -> {
                (holder as PaymentMethodAcceleratedViewHolder).bind(item)
            }
            is MelteNexItem.PaymentMethodWithTenderShiftMessageAcceleratedItem -> {
                (holder as TenderShiftPaymentMethodViewHolder).bind(item)
            }
            is MelteNexItem.CardMemberExclusivePaymentWithoutBrandedCardAcceleratedItem -> {
                (holder as CardMemberExclusivePaymentViewHolder).bind(item)
            }
            is MelteNexItem.GiftCardAcceleratedItem -> {
                (holder as GiftCardAcceleratedViewHolder).bindGiftCardList(item)
            }
            is MelteNexItem.PromoAcceleratedItem -> {
                (holder as PromosViewHolder).bindItem(item)
            }
            is MelteNexItem.RewardAcceleratedItem -> {
                (holder as RewardsAcceleratedViewHolder).bind(item)
            }
            is MelteNexItem.OrderTotalAcceleratedItem -> {
                (holder as OrderTotalAcceleratedViewHolder).bind(item)
            }
            is MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem -> {
                (holder as OrderTotalSavingsBreakdownViewHolder).bind(item)
            }
            is MelteNexItem.GiftCardCoversTotalPaymentItem -> {
                (holder as PaymentMethodCoveredViewHolder)
            }
        }
    }

    /**
     * Builds a holder for one of the sixteen view types. Each branch inflates its row binding with
     * attachToParent false, because RecyclerView attaches the view itself. Each branch then passes
     * in only the callbacks that row uses.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // One inflater from parent.getInflater() serves whichever branch runs.
        val inflater = parent.getInflater()
        return when (viewType) {
            ITEM_TYPE_TITLE_HEADER -> {
                val binding = ItemReviewTitleHeaderAcceleratedBinding.inflate(inflater, parent, false)
                ReviewTitleViewHolder(binding)
            }
            ITEM_TYPE_SHIPPING_ADDRESS -> {
                val binding = ItemShippingAcceleratedAddressBinding.inflate(inflater, parent, false)
                // The shipping address row is the only one given upsLocationAction, alongside the
                // address edit action.
                ShippingAddressViewHolder(binding, editShippingAddressAction, upsLocationAction)
            }
            ITEM_TYPE_SHIP_PRODUCT_DETAILS -> {
                val binding = ItemReviewShippingAcceleratedBinding.inflate(inflater, parent, false)
                // The holder gets the three-argument shipping method action; orderId, shipMode and
                // shipVia are filled in by whoever calls it inside the holder, not by this
                // adapter.
                ShippingReviewViewHolder(binding, updateShippingMethodAction)
            }
            ITEM_TYPE_GIFT_MESSAGE -> {
                val binding = ItemAcceleratedGiftMessageBinding.inflate(inflater, parent, false)
                // The gift message action takes an orderId, so the holder must supply one when it
                // fires.
                GiftMessageViewHolder(binding, addOrEditGiftMessageAction)
            }
            ITEM_TYPE_PICKUP_LOCATION -> {
                val binding = ItemPickupAcceleratedLocationBinding.inflate(inflater, parent, false)
                PickupLocationViewHolder(binding)
            }
            ITEM_TYPE_PICKUP_PERSON_INFO -> {
                val binding = ItemPickupAcceleratedPersonBinding.inflate(inflater, parent, false)
                PickupPersonViewHolder(binding, editPickupPersonAction)
            }
            ITEM_TYPE_EMPTY_PAYMENT_METHOD -> {
                val binding = ItemEmptyPaymentMethodSectionAcceleratedBinding
                    .inflate(inflater, parent, false)
                EmptyPaymentMethodViewHolder(binding, addPaymentMethodAction)
            }
            ITEM_TYPE_PAYMENT_METHOD -> {
                val binding = ItemPaymentMethodAcceleratedBinding.inflate(inflater, parent, false)
                // Pairs the shared edit payment action with savingCalculatorApplyNowAction, whose
                // orderId and isAffirm arguments are supplied from inside the holder.
                PaymentMethodAcceleratedViewHolder(
                    binding,
                    editPaymentMethodAction,
                    savingCalculatorApplyNowAction
                )
            }
            ITEM_TYPE_PAYMENT_METHOD_TENDER_SHIFT -> {
                val binding = ItemPaymentMethodTenderShiftAcceleratedBinding
                    .inflate(inflater, parent, false)
                // Unlike the plain payment row, the tender shift row gets useBrandedCardAction,
                // which takes an orderId.
                TenderShiftPaymentMethodViewHolder(
                    binding,
                    editPaymentMethodAction,
                    useBrandedCardAction
                )
            }
            ITEM_TYPE_CM_EXCLUSIVE_PAYMENT -> {
                val binding = ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding
                    .inflate(inflater, parent, false)
                // Both arguments are () -> Unit, so swapping their order would still compile but
                // would swap the edit and add behaviour.
                CardMemberExclusivePaymentViewHolder(
                    binding,
                    editPaymentMethodAction,
                    addPaymentMethodAction
                )
            }
            ITEM_TYPE_GIFT_CARD -> {
                val binding = ItemGiftCardAcceleratedBinding.inflate(inflater, parent, false)
                GiftCardAcceleratedViewHolder(binding, addOrEditGiftCardAction)
            }
            ITEM_TYPE_PROMO -> {
                val binding = ItemPromosAcceleratedBinding.inflate(inflater, parent, false)
                PromosViewHolder(binding, addOrEditPromosAction)
            }
            ITEM_TYPE_REWARDS -> {
                val binding = ItemRewardsAcceleratedBinding.inflate(inflater, parent, false)
                // Always built with RewardsFlow.StandardFlow here. The info icon and points dialog
                // actions are both () -> Unit, so their argument order alone decides which tap
                // does what.
                RewardsAcceleratedViewHolder(
                    binding,
                    rewardsInfoIconClickAction,
                    showRewardsPointsDialogAction,
                    redeemOrRemoveRewardsAction,
                    RewardsAcceleratedViewHolder.RewardsFlow.StandardFlow
                )
            }
            ITEM_TYPE_ORDER_TOTAL -> {
                val binding = ItemOrderTotalAcceleratedBinding.inflate(inflater, parent, false)
                // Same callback pair, in the same order, as the savings breakdown holder below;
                // both are () -> Unit, so the order must match the holder's parameters.
                OrderTotalAcceleratedViewHolder(
                    binding,
                    mitaRoClickAction,
                    lantaViaIconClickAction)
            }
            ITEM_TYPE_ORDER_TOTAL_WITH_SAVINGS_BREAKDOWN -> {
                val binding = ItemOrderTotalAcceleratedWithSavingsBreakdownBinding
                    .inflate(inflater, parent, false)
                OrderTotalSavingsBreakdownViewHolder(
                    binding,
                    mitaRoClickAction,
                    lantaViaIconClickAction)
            }
            // This row's holder is built with no callback.
            ITEM_TYPE_GIFT_CARD_COVERS_TOTAL -> {
                val binding = ItemPaymentMethodCoveredBinding.inflate(inflater, parent, false)
                PaymentMethodCoveredViewHolder(binding)
            }
            else -> {
                // Reached only for a view type outside 0 to 15, which getItemViewType never
                // returns. The message names the adapter class and the number, for example view
                // type #16.
                throw IllegalArgumentException(
                    "${MelteNexAdapter::class.java.name} view type #$viewType not supported"
                )
            }
        }
    }

    /**
     * DiffUtil first pairs old and new rows by identity, then asks whether a paired row's content
     * changed.
     */
    private class ReviewItemDiffCallback : DiffUtil.ItemCallback<MelteNexItem>() {

        override fun areItemsTheSame(
            oldItem: MelteNexItem,
            newItem: MelteNexItem
        ): Boolean {
            // A row keeps its identity while its itemId stays the same, so DiffUtil updates it in
            // place instead of removing and re-inserting it.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: MelteNexItem,
            newItem: MelteNexItem
        ): Boolean {
            // Only asked for pairs with equal itemId; equal hashCode values count as unchanged
            // content, and any difference makes RecyclerView rebind that row.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    /**
     * The values must stay distinct. RecyclerView pools holders by view type, so two item kinds
     * sharing a value would receive each other's holders and fail the casts in onBindViewHolder.
     */
    private companion object {
        private const val ITEM_TYPE_TITLE_HEADER = 0
        private const val ITEM_TYPE_SHIPPING_ADDRESS = 1
        private const val ITEM_TYPE_SHIP_PRODUCT_DETAILS = 2
        private const val ITEM_TYPE_GIFT_MESSAGE = 3
        private const val ITEM_TYPE_PICKUP_LOCATION = 4
        private const val ITEM_TYPE_PICKUP_PERSON_INFO = 5
        private const val ITEM_TYPE_EMPTY_PAYMENT_METHOD = 6
        private const val ITEM_TYPE_PAYMENT_METHOD = 7
        private const val ITEM_TYPE_PAYMENT_METHOD_TENDER_SHIFT = 8
        private const val ITEM_TYPE_CM_EXCLUSIVE_PAYMENT = 9
        private const val ITEM_TYPE_GIFT_CARD = 10
        private const val ITEM_TYPE_PROMO = 11
        private const val ITEM_TYPE_REWARDS = 12
        private const val ITEM_TYPE_ORDER_TOTAL = 13
        private const val ITEM_TYPE_ORDER_TOTAL_WITH_SAVINGS_BREAKDOWN = 14
        private const val ITEM_TYPE_GIFT_CARD_COVERS_TOTAL = 15
    }
}
