/*
 * Shows a list of states as checkable rows and keeps at most one row marked as selected. Assigning
 * items hands the old and new lists to autoNotify for row updates. A tap, or a call to select,
 * moves checkedPosition and refreshes the affected rows, and bind then re-derives each row's
 * checked state. A tap also announces the choice for accessibility and reports the state through
 * onItem.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.states

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.RowStateBinding
import com.valvirex.velmedex.framework.profile.account.address.form.model.StateUiModel
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.utils.extensions.debounceClick
import kotlin.properties.Delegates

class StatesAdapter(private val onItem: (state: StateUiModel) -> Unit) :
    RecyclerView.Adapter<StatesAdapter.StateViewHolder>(),
    AutoUpdatableAdapter {

    /**
     * -1 means no row is selected, so no bound row matches it.
     */
    private var checkedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val binding = RowStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StateViewHolder(binding, onItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Rows are treated as the same item when their hashCode values are equal.
     */
    var items: List<StateUiModel> by Delegates.observable(listOf()) { _, oldItems, newItems ->
        autoNotify(oldItems, newItems) { old, new -> old.hashCode() == new.hashCode() }
    }

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Matches by id ignoring case and takes the first hit. An unknown id leaves the selection
     * unchanged.
     */
    fun select(state: StateUiModel) {
        items.find { it.id.equals(state.id, true) }?.let {
            val previousPosition = checkedPosition
            checkedPosition = items.indexOf(it)
            notifyItemChanged(previousPosition)
            notifyItemChanged(checkedPosition)
        }
    }

    inner class StateViewHolder(
        private val binding: RowStateBinding,
        onItem: (state: StateUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var state: StateUiModel

        init {
            binding.radioButton.debounceClick {
                // Both the old and the new positions are refreshed, so the old row unchecks and
                // the new one checks when they are rebound.
                val previousPosition = checkedPosition
                checkedPosition = adapterPosition

                notifyItemChanged(previousPosition)
                notifyItemChanged(checkedPosition)

                binding.root.announceForAccessibility(
                    binding.root.context.getString(
                        R.string.text_address_accessibility_state_selected,
                        state.name
                    )
                )

                // The state used here is the one stored by the latest bind, so it is always set
                // before a click can fire.
                onItem(state)
            }
        }

        fun bind(state: StateUiModel) {
            this.state = state
            binding.radioButton.text = state.name
            // The checked flag comes from comparing positions at bind time, which is why selection
            // changes go through notifyItemChanged.
            binding.radioButton.setChecked(adapterPosition == checkedPosition)
        }
    }
}
