/*
 * Renders a mixed payment-methods list where each PaymentMethodItem subtype gets its own view type
 * and holder. Setting items notifies the RecyclerView through ListDiffing's notifyChanges,
 * comparing old and new entries by hash code. The three callbacks go to the holders: remove for
 * saved cards, add for the add-card row, and the nullable card click for the grouped card row.
 * Binding casts the item at a position back to the subtype that matches its holder.
 */
package paymentcards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ListDiffing
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemPaymentMethodBarclaysBinding
import com.valvirex.velmedex.databinding.ItemPaymentMethodBinding
import com.valvirex.common.ui.databinding.ItemGeneralListActionBinding
import kotlin.properties.Delegates
import paymentmethods.adapters.BarclaysListViewHolder
import paymentmethods.adapters.PaymentMethodViewHolder
import viewholders.AddNewCardViewHolder

class PaymentMethodsAdapter(
    private val onRemoveClick: (uri: String) -> Unit,
    private val onAddCardClick: () -> Unit,
    private val onBarclaysCardClick: ((cardNumber: String) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListDiffing {

    // Items are compared by hash code when notifying changes
    var items: List<PaymentMethodItem> by Delegates.observable<List<PaymentMethodItem>>(emptyList()) { _, oldItems, newItems ->
        notifyChanges(oldItems, newItems) { ov, nv -> ov.hashCode() == nv.hashCode() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SAVED_PAYMENT_METHOD -> PaymentMethodViewHolder(
                ItemPaymentMethodBinding.inflate(parent.inflater, parent, false),
                onRemoveClick
            )
            VIEW_TYPE_ADD_NEW_CARD -> AddNewCardViewHolder(
                ItemGeneralListActionBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                ),
                onAddCardClick
            )
            VIEW_TYPE_SAVED_BARCLAYS_PAYMENT_METHOD -> BarclaysListViewHolder(
                ItemPaymentMethodBarclaysBinding.inflate(parent.inflater, parent, false),
                onBarclaysCardClick
            )
            else -> throw IllegalArgumentException("${PaymentMethodsAdapter::class.java.name} view type #$viewType not supported")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val paymentMethod = items[position]
        // The onBindViewHolder casts rely on this mapping matching the holder chosen in
        // onCreateViewHolder for the same position.
        return when (paymentMethod) {
            is PaymentMethodItem.PaymentCard -> VIEW_TYPE_SAVED_PAYMENT_METHOD
            is PaymentMethodItem.AddNewCard -> VIEW_TYPE_ADD_NEW_CARD
            is PaymentMethodItem.BarclaysCard -> VIEW_TYPE_SAVED_BARCLAYS_PAYMENT_METHOD
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentMethodViewHolder) {
            // The cast holds because the view type and the holder were both derived from this
            // position's item. An item whose subtype changed without a notify would make it throw
            // ClassCastException.
            holder.bindPaymentMethod((items[position] as PaymentMethodItem.PaymentCard).paymentMethodUiModel)
        } else if (holder is AddNewCardViewHolder) {
            holder.bind((items[position] as PaymentMethodItem.AddNewCard).textAddNewCard)
        } else if (holder is BarclaysListViewHolder) {
            holder.bindCards((items[position] as PaymentMethodItem.BarclaysCard).listBarclays)
        }
    }

    companion object {
        /**
         * The values come out as 101, 102 and 103; only their distinctness matters.
         */
        private const val VIEW_TYPE_SAVED_PAYMENT_METHOD = 101
        private const val VIEW_TYPE_ADD_NEW_CARD = VIEW_TYPE_SAVED_PAYMENT_METHOD + 1
        private const val VIEW_TYPE_SAVED_BARCLAYS_PAYMENT_METHOD = VIEW_TYPE_SAVED_PAYMENT_METHOD + 2
    }
}
