/*
 * Shows title rows and card rows in a RecyclerView, diffing each submitted list by id and then by
 * equals. getItemViewType maps each sealed item subtype to a view type. onCreateViewHolder builds
 * the same holder class for both types, and only card rows receive the click callback. Binding
 * hands the item at a position to that holder, which decides how to render it.
 */
package paymentcards

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemPaymentMethodBarclaysCardBinding
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.BarclaysCardItem
import paymentmethods.adapters.BarclaysCardViewHolder

class BarclaysCardAdapter(
    private var onBarclaysCardClick: (cardNumber: String) -> Unit
) : ListAdapter<BarclaysCardItem, RecyclerView.ViewHolder>(
    BarclaysCardDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = with(parent) {
        val layoutInflater = inflater
        when (viewType) {
            // Title rows get a null callback, while card rows below get onBarclaysCardClick.
            VIEW_TYPE_BARCLAYS_TITLE -> BarclaysCardViewHolder(
                ItemPaymentMethodBarclaysCardBinding.inflate(layoutInflater, parent, false),
                null
            )
            VIEW_TYPE_BARCLAYS_CARD -> BarclaysCardViewHolder(
                ItemPaymentMethodBarclaysCardBinding.inflate(layoutInflater, parent, false),
                onBarclaysCardClick
            )
            else -> throw IllegalArgumentException("${BarclaysCardAdapter::class.java.name} view type #$viewType not supported")
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        // The when is exhaustive over the two sealed subtypes, so adding a subtype needs a new
        // view type here.
        return when (item) {
            is BarclaysCardItem.BarclaysTitle -> VIEW_TYPE_BARCLAYS_TITLE
            is BarclaysCardItem.BarclaysCard -> VIEW_TYPE_BARCLAYS_CARD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        // Every holder created above is of this type, so the check only narrows the type for
        // bindItem.
        if (holder is BarclaysCardViewHolder) {
            holder.bindItem(item)
        }
    }

    class BarclaysCardDiffCallback : DiffUtil.ItemCallback<BarclaysCardItem>() {
        override fun areItemsTheSame(oldItem: BarclaysCardItem, newItem: BarclaysCardItem): Boolean {
            // Entries with the same id count as one item that moved or changed. areContentsTheSame
            // then uses equals to decide whether the row is rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BarclaysCardItem, newItem: BarclaysCardItem): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        private const val VIEW_TYPE_BARCLAYS_TITLE = 0
        private const val VIEW_TYPE_BARCLAYS_CARD = 1
    }
}
