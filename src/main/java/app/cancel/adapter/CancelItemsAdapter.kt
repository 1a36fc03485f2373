/*
 * Shows the order's items that can be cancelled as a list. Each row gets its item plus one
 * constructor flag, and a row's callback writes the checkbox state and reason into that item, then
 * passes it to the caller. getSelectedItems later reads those stored flags back. Assigning a new
 * list to items runs notifyChanges, comparing items by hash code.
 */
package app.cancel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemCancelItemsBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelItemsItem
import app.ui.dialog.ListDiffing
import kotlin.properties.Delegates
import ordercancel.CancelItemViewHolder
import viewextensions.getInflater

class CancelItemsAdapter(
    private val isTimeoutExpired: Boolean,
    private var onItemSelected: (CancelItemsItem) -> Unit
) :
    RecyclerView.Adapter<CancelItemViewHolder>(),
    ListDiffing {

    // Items count as unchanged when their hash codes match
    var items: List<CancelItemsItem> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        notifyChanges(oldValue, newValue) { ov, nv -> ov.hashCode() == nv.hashCode() }
    }

    /**
     * Reads back the isSelected flags that row callbacks set, so it returns an empty list until a
     * row is checked.
     */
    fun getSelectedItems(): List<CancelItemsItem> {
        return items.filter { it.isSelected }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CancelItemViewHolder, position: Int) {
        val item = items[position]
        // Every row receives the same adapter-level flag, whatever its position.
        val timeInMillis = isTimeoutExpired
        holder.bind(item, timeInMillis)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelItemViewHolder {
        val binding = ItemCancelItemsBinding.inflate(parent.getInflater(), parent, false)

        return CancelItemViewHolder(binding) { position, isChecked, reason ->
            items[position].isSelected = isChecked
            items[position].reasonForCancellation = reason
            onItemSelected.invoke(items[position])
        }
    }
}
