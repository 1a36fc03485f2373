/*
 * Drives the order confirmation list in a RecyclerView, turning each OrderConfirmationItem into
 * one of eight row types. getItemViewType maps the item's subtype to a number, and
 * onCreateViewHolder maps that number to a holder and its binding. onBindViewHolder then picks the
 * bind call from the holder's class and casts the item to match. The click callbacks given to the
 * constructor reach the store and button holders only when those holders are created.
 */
package app.orderconfirmation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ListDiffing
import app.ui.extensions2.inflater
import app.ui.separator.SeparatorViewHolder
import com.valvirex.velmedex.databinding.ItemOrderConfirmationButtonBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationCodeBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationHeaderBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationNotificationInfoBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationShippingBinding
import com.valvirex.velmedex.databinding.ItemOrderConfirmationStoreBinding
import com.valvirex.velmedex.databinding.ItemPickupPersonBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationItem
import com.valvirex.common.ui.databinding.ItemGeneralListSeparatorBinding
import kotlin.properties.Delegates

class OrderConfirmationAdapter(
    private val onContinueShoppingClick: () -> Unit, private val onSignUpClick: () -> Unit,
    private val onStoreAddressClick: (OrderConfirmationItem.OrderConfirmationStoreInfo) -> Unit,
    private val onStorePhoneClick: (OrderConfirmationItem.OrderConfirmationStoreInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ListDiffing {

    /**
     * Each assignment passes the previous and new lists to dispatchUpdates with a check that
     * compares hashCode, so two items with equal hash codes count as matching. Changing an item
     * inside the list without reassigning items triggers nothing here.
     */
    var items: List<OrderConfirmationItem> by Delegates.observable(emptyList()) { _, old, new ->
        dispatchUpdates(this, old, new) { ov, nv -> ov.hashCode() == nv.hashCode() }
    }

    override fun getItemCount(): Int =
        items.count()

    /**
     * The numbers are arbitrary but must match the branches in onCreateViewHolder; for example, a
     * header returns 2, which creates a HeaderSectionViewHolder. Because this when expression has
     * no else branch, it must cover every subtype, so adding a subtype to OrderConfirmationItem
     * fails to compile here until it gets a number.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is OrderConfirmationItem.OrderConfirmationHeader -> 2
            is OrderConfirmationItem.OrderConfirmationCodeSection -> 1
            is OrderConfirmationItem.OrderConfirmationPickupSection -> 3
            is OrderConfirmationItem.OrderConfirmationShipToAddressSection -> 6
            is OrderConfirmationItem.OrderConfirmationStoreInfo -> 4
            is OrderConfirmationItem.OrderConfirmationSeparator -> 5
            is OrderConfirmationItem.OrderConfirmationNotificationInfo -> 7
            is OrderConfirmationItem.OrderConfirmationButtonSection -> 8
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts hold only because each view type number yields exactly one holder class, and
        // that class matches the item subtype given the same number. If the two tables disagree,
        // the cast throws ClassCastException. A holder class not listed here is left unbound.
        when (holder) {
            is HeaderSectionViewHolder -> holder.bindHeader(item as OrderConfirmationItem.OrderConfirmationHeader)
            is CodeSectionViewHolder -> holder.bindCodeSection(item as OrderConfirmationItem.OrderConfirmationCodeSection)
            is PickupPersonViewHolder ->
                holder.bind(item as OrderConfirmationItem.OrderConfirmationPickupSection)
            is ShipToAddressViewHolder ->
                holder.bind(item as OrderConfirmationItem.OrderConfirmationShipToAddressSection)
            is StoreInfoViewHolder ->
                holder.bind(item as OrderConfirmationItem.OrderConfirmationStoreInfo)
            is SeparatorViewHolder -> holder.bindSeparator()
            is NotificationInfoViewHolder ->
                holder.bind(item as OrderConfirmationItem.OrderConfirmationNotificationInfo)
            is ButtonSectionViewHolder -> holder.bindSignInState(item
                as OrderConfirmationItem.OrderConfirmationButtonSection)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any number that getItemViewType does not produce falls to the else branch, which throws
        // IllegalArgumentException naming this class and the number.
        return when (viewType) {
            2 ->
                HeaderSectionViewHolder(ItemOrderConfirmationHeaderBinding.inflate(parent.inflater, parent, false))
            1 ->
                CodeSectionViewHolder(ItemOrderConfirmationCodeBinding.inflate(parent.inflater, parent, false))
            3 ->
                PickupPersonViewHolder(ItemPickupPersonBinding.inflate(parent.inflater, parent, false))
            6 ->
                ShipToAddressViewHolder(ItemOrderConfirmationShippingBinding.inflate(parent.inflater, parent, false))
            // Store rows get both store callbacks; each callback receives an
            // OrderConfirmationStoreInfo item, as the constructor types require.
            4 -> StoreInfoViewHolder(
                ItemOrderConfirmationStoreBinding.inflate(parent.inflater, parent, false),
                onStoreAddressClick, onStorePhoneClick
            )
            // Separator rows use the shared SeparatorViewHolder, whose bind takes no item data.
            5 ->
                SeparatorViewHolder(ItemGeneralListSeparatorBinding.inflate(parent.inflater, parent, false))
            7 ->
                NotificationInfoViewHolder(ItemOrderConfirmationNotificationInfoBinding.inflate(parent.inflater, parent, false))
            // Button rows get the continue and sign up callbacks; visibility is then set per item
            // in onBindViewHolder.
            8 -> ButtonSectionViewHolder(
                ItemOrderConfirmationButtonBinding.inflate(parent.inflater, parent, false),
                onContinueShoppingClick, onSignUpClick
            )
            else -> throw IllegalArgumentException("${OrderConfirmationAdapter::class.java.name} view type #$viewType not supported")
        }
    }
}
