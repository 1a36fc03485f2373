/*
 * Shows a list of mixed order confirmation rows in a RecyclerView, driven by lists of
 * OrderConfirmationItem submitted to this ListAdapter. getItemViewType maps each item's subtype to
 * a ViewType constant, and onCreateViewHolder turns that constant into an inflated binding and its
 * holder. onBindViewHolder then casts the holder back by the item's subtype and binds the item.
 * These three steps must agree kind by kind: each subtype, its constant and its holder class form
 * one mapping, and a mismatch surfaces as a ClassCastException at bind time. DiffCallback decides
 * which rows count as the same and which need rebinding when a new list replaces the old one.
 */
package orderconfirmation3

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.orderconfirmation.adapter.CarouselListViewHolder
import app.orderconfirmation.adapter.JoinNowDoneViewHolder
import app.orderconfirmation.adapter.JoinNowViewHolder
import app.orderconfirmation.adapter.MakeChangeViewHolder
import app.orderconfirmation.adapter.NotificationInfoViewHolder
import app.orderconfirmation.adapter.OrderConfirmationHeaderViewHolder
import app.orderconfirmation.adapter.OrderSummaryViewHolder
import app.orderconfirmation.adapter.PickupStoreViewHolder
import app.orderconfirmation.adapter.PickupViewHolder
import app.orderconfirmation.adapter.PointsEarnedViewHolder
import app.orderconfirmation.adapter.PushNotificationsViewHolder
import app.orderconfirmation.adapter.SeparatorViewHolder
import app.orderconfirmation.adapter.ShippingViewHolder
import app.orderconfirmation.adapter.ThankYouViewHolder

import app.ui.extensions2.getInflater

import com.valvirex.velmedex.databinding.ItemNewOrderConfirmationNotificationInfoBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationCarouselBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationJoinNowBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationJoinNowDoneBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationMakeChangeBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationNewHeaderBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationNewShippingBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationOrderSummaryBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationPickupBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationPickupStoreBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationPointsEarnedBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationPushNotificationsMessageBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationSeparatorBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationThankYouBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

import orderconfirmation.OrderConfirmationItem

/**
 * The callbacks are only stored here and handed to holders in onCreateViewHolder; the adapter
 * never calls them itself.
 */
internal class OrderConfirmationAdapter(
        private val onGoToOrderDetails: () -> Unit,
        private val onPushNotificationMessageClick: () -> Unit,
        private val onStoreAddressClick: (OrderConfirmationItem.PickupStoreItem) -> Unit,
        private val onStorePhoneClick: (OrderConfirmationItem.PickupStoreItem) -> Unit,
        private val onJoinNow: () -> Unit,
        private val onProductClick: (String, String) -> Unit,
        private val onFavoriteClick: (Item, String) -> Unit,
        private val onLantaViaIconClick: () -> Unit
) : ListAdapter<OrderConfirmationItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * RecyclerView passes the returned number to onCreateViewHolder and reuses a holder only for
     * rows with the same number. The when has no else branch, so it must cover every
     * OrderConfirmationItem subtype, and a new subtype will not compile until it gets a branch
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        // PointsEarnedItem maps to SAVE_RECEIPT and EmptyItem to JOIN_NOW_DONE; onCreateViewHolder
        // builds PointsEarnedViewHolder and JoinNowDoneViewHolder for those numbers, so any rename
        // must change both places.
        return when (getItem(position)) {
            is OrderConfirmationItem.SeparatorItem -> ViewType.SEPARATOR

            is OrderConfirmationItem.HeaderItem -> ViewType.HEADER
            is OrderConfirmationItem.ThankYouItem -> ViewType.THANKYOU
            is OrderConfirmationItem.PointsEarnedItem -> ViewType.SAVE_RECEIPT
            is OrderConfirmationItem.PushNotificationMessageItem -> ViewType.PUSH_NOTIFICATIONS

            is OrderConfirmationItem.ShippingItem -> ViewType.SHIPPING
            is OrderConfirmationItem.PickupItem -> ViewType.PICKUP
            is OrderConfirmationItem.PickupStoreItem -> ViewType.PICKUP_STORE

            is OrderConfirmationItem.NotificationInfoItem -> ViewType.NOTIFICATION_INFO

            is OrderConfirmationItem.OrderSummaryItem -> ViewType.ORDER_SUMMARY

            is OrderConfirmationItem.JoinNowItem -> ViewType.JOIN_NOW
            is OrderConfirmationItem.EmptyItem -> ViewType.JOIN_NOW_DONE
            is OrderConfirmationItem.MakeChangeItem -> ViewType.MAKE_CHANGE
            is OrderConfirmationItem.CarouselItem -> ViewType.CAROUSEL_LIST
        }
    }

    /**
     * The holder arrives already built for this position's view type, and the cast relies on
     * getItemViewType and onCreateViewHolder agreeing for each subtype. Example: a ShippingItem
     * gets type 5, type 5 creates a ShippingViewHolder, so the cast succeeds; if either side
     * changed alone, the cast would throw here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is OrderConfirmationItem.SeparatorItem -> (holder as SeparatorViewHolder).bind(item)

            is OrderConfirmationItem.HeaderItem -> (holder as OrderConfirmationHeaderViewHolder).bind(item)
            is OrderConfirmationItem.ThankYouItem -> (holder as ThankYouViewHolder).bind(item)
            is OrderConfirmationItem.PointsEarnedItem -> (holder as PointsEarnedViewHolder).bind(item)
            is OrderConfirmationItem.PushNotificationMessageItem -> (holder as PushNotificationsViewHolder).bind(item)

            is OrderConfirmationItem.ShippingItem -> (holder as ShippingViewHolder).bind(item)
            is OrderConfirmationItem.PickupItem -> (holder as PickupViewHolder).bind(item)
            is OrderConfirmationItem.PickupStoreItem -> (holder as PickupStoreViewHolder).bind(item)

            is OrderConfirmationItem.NotificationInfoItem -> (holder as NotificationInfoViewHolder).bind(item)

            is OrderConfirmationItem.OrderSummaryItem -> (holder as OrderSummaryViewHolder).bind(item)

            is OrderConfirmationItem.JoinNowItem -> (holder as JoinNowViewHolder).bind(item)
            // the "join now done" row has nothing to bind
            is OrderConfirmationItem.EmptyItem -> Unit
            is OrderConfirmationItem.MakeChangeItem -> (holder as MakeChangeViewHolder).bind(item)
            is OrderConfirmationItem.CarouselItem -> (holder as CarouselListViewHolder).bind(item)
        }
    }

    /**
     * Each layout is inflated with the parent so its layout params are resolved against the
     * RecyclerView, but with attachToParent false, since RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One inflater taken from the parent serves every branch.
        val layoutInflater = parent.getInflater()
        // Any number outside ViewType falls to the else branch and throws an
        // IllegalArgumentException naming this class and the number. getItemViewType returns only
        // ViewType constants, so that branch is reached only when a caller passes some other type.
        return when (viewType) {
            ViewType.SEPARATOR -> SeparatorViewHolder(
                    ItemOrderConfirmationSeparatorBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            )

            ViewType.HEADER -> OrderConfirmationHeaderViewHolder(
                    ItemOrderConfirmationNewHeaderBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            )
            ViewType.THANKYOU -> ThankYouViewHolder(
                    ItemOrderConfirmationThankYouBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            )
            ViewType.SAVE_RECEIPT -> PointsEarnedViewHolder(
                    ItemOrderConfirmationPointsEarnedBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            )
            // The push notification holder receives only onPushNotificationMessageClick, under the
            // name messageClick.
            ViewType.PUSH_NOTIFICATIONS -> PushNotificationsViewHolder(
                    ItemOrderConfirmationPushNotificationsMessageBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    ),
                    messageClick = onPushNotificationMessageClick
            )

            // Shipping and make-change rows are both given onGoToOrderDetails, so both invoke the
            // same callback.
            ViewType.SHIPPING -> ShippingViewHolder(
                    ItemOrderConfirmationNewShippingBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    ),
                    onGoToOrderDetails
            )

            ViewType.PICKUP -> PickupViewHolder(
                    ItemOrderConfirmationPickupBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            )

            // The store holder gets two callbacks that each take a PickupStoreItem: one for the
            // address and one for the phone.
            ViewType.PICKUP_STORE -> PickupStoreViewHolder(
                    ItemOrderConfirmationPickupStoreBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    ), onStoreAddressClick, onStorePhoneClick)
            ViewType.NOTIFICATION_INFO -> NotificationInfoViewHolder(
                    ItemNewOrderConfirmationNotificationInfoBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            )
            // The order summary holder is the only holder given onLantaViaIconClick, passed by the
            // name lantaViaIconClick.
            ViewType.ORDER_SUMMARY -> OrderSummaryViewHolder(
                    ItemOrderConfirmationOrderSummaryBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    ),
                    lantaViaIconClick = onLantaViaIconClick
            )
            ViewType.JOIN_NOW -> JoinNowViewHolder(
                    ItemOrderConfirmationJoinNowBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    ),
                    joinNowClick = onJoinNow
            )
            // No callback is given here, and onBindViewHolder binds nothing for EmptyItem, so this
            // holder never receives item data.
            ViewType.JOIN_NOW_DONE -> JoinNowDoneViewHolder(
                    ItemOrderConfirmationJoinNowDoneBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            )
            ViewType.MAKE_CHANGE -> MakeChangeViewHolder(
                    ItemOrderConfirmationMakeChangeBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    ),
                    goToOrderDetails = onGoToOrderDetails
            )
            // The carousel list holder is the only holder built with the product and favorite
            // callbacks.
            ViewType.CAROUSEL_LIST -> CarouselListViewHolder(
                    ItemOrderConfirmationCarouselBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    ),
                    onProductClick,
                    onFavoriteClick
            )

            else -> throw IllegalArgumentException("${OrderConfirmationAdapter::class.java.name} view type #$viewType not supported")
        }
    }

    /**
     * The numbers must stay distinct. Two constants with the same value would send both kinds to
     * whichever branch comes first in onCreateViewHolder's when, and the cast in onBindViewHolder
     * would then fail for the other kind.
     */
    object ViewType {
        const val SEPARATOR = 0

        const val HEADER = 1
        const val THANKYOU = 2
        const val SAVE_RECEIPT = 3
        const val PUSH_NOTIFICATIONS = 4

        // shipping
        const val SHIPPING = 5
        const val PICKUP = 6
        const val PICKUP_STORE = 7

        const val NOTIFICATION_INFO = 8

        const val ORDER_SUMMARY = 9
        const val JOIN_NOW = 10
        const val JOIN_NOW_DONE = 11
        const val MAKE_CHANGE = 12
        const val CAROUSEL_LIST = 13
    }

    /**
     * ListAdapter uses these checks to compare the old list with each newly submitted one, so that
     * only rows reported as changed are rebound and inserts, removals and moves can be dispatched.
     */
    private class DiffCallback : DiffUtil.ItemCallback<OrderConfirmationItem>() {
        override fun areItemsTheSame(oldItem: OrderConfirmationItem, newItem: OrderConfirmationItem): Boolean {
            // Rows are matched only by each item's viewType property, not by any identity. Two
            // items with equal viewType values therefore count as the same row even when they
            // carry different data, and areContentsTheSame then decides whether that row is
            // rebound.
            return oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(oldItem: OrderConfirmationItem, newItem: OrderConfirmationItem): Boolean {
            // Contents count as unchanged when the two hash codes are equal. Differing hashes make
            // DiffUtil report a change and rebind the row, while equal hashes leave the existing
            // binding on screen.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
