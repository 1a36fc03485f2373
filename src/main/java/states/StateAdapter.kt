/*
 * Shows a list of states as checkable rows and tracks a single selected position shared by all
 * rows. Assigning items dispatches a diff through ListDiffing. A tap on a row, or a call to
 * refreshItem, moves the selection and redraws the old and new rows. A tap also announces the
 * choice for accessibility and passes the state to the callback.
 */
package states

import app.ui.dialog.ListDiffing
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.RowStateBinding
import com.valvirex.velmedex.framework.profile.account.address.form.model.StateUiModel
import com.valvirex.mobile.bananarepublic.R
import kotlin.properties.Delegates
import views.setDebouncedClickListener

class StateAdapter(
    private val onItem: (StateUiModel) -> Unit
) : RecyclerView.Adapter<StateAdapter.StateViewHolder>(), ListDiffing {

    // -1 while no state has been selected
    private var selectedPosition: Int = -1

    /**
     * Every assignment passes the old and new lists to dispatchDiff, which treats two items as the
     * same when their hash codes are equal; selectedPosition is left as it is, so it then points
     * into the new list.
     */
    var items: List<StateUiModel> by Delegates
        .observable(emptyList()) { _, old, new -> dispatchDiff(old, new) { ov, nv -> ov.hashCode() == nv.hashCode() } }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val binding = RowStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StateViewHolder(binding, onItem)
    }

    /**
     * Matches on id ignoring case. If no item matches, the selection stays as it was. Both the
     * previously and the newly selected rows are redrawn here.
     */
    fun refreshItem(state: StateUiModel) {
        items.firstOrNull { it.id.equals(state.id, ignoreCase = true) }?.let {
            val previousPosition = selectedPosition
            selectedPosition = items.indexOf(it)
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    inner class StateViewHolder(
        private val binding: RowStateBinding,
        onItem: (StateUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set in bind and read by the click listener, so a tap uses whichever state the holder
         * last showed.
         */
        private lateinit var state: StateUiModel

        init {
            binding.stateName.setDebouncedClickListener {
                // refresh both the previously and the newly selected rows
                val previousPosition = selectedPosition
                // Selection is stored by position, not by item.
                selectedPosition = adapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)

                with(binding.root) {
                    announceForAccessibility(
                        context.getString(R.string.text_address_accessibility_state_selected, state.name)
                    )
                }


                onItem(state)
            }
        }

        fun bind(state: StateUiModel) {
            this.state = state
            binding.stateName.text = state.name
            // Compares the holder's adapter position with selectedPosition, so rows redrawn by
            // notifyItemChanged pick up the new checked state.
            binding.stateName.isChecked = adapterPosition == selectedPosition
        }
    }
}
