/*
 * Binds a single tappable list row showing a description, with an optional bottom separator. The
 * click handler and the separator hiding are set once in init because they depend only on
 * constructor values. bind only updates the text and its appearance.
 */
package com.valvirex.common.ui.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.R
import com.valvirex.common.ui.databinding.ItemGeneralListActionBinding
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone

class GeneralActionViewHolder(
    private val binding: ItemGeneralListActionBinding,
    var onActionListener: (() -> Unit)? = null,
    hideSeparator: Boolean = false,
    private val applyAddNewGapTheme: Boolean = false,
) :
    RecyclerView.ViewHolder(
            binding.root,
    ) {
        init {
            binding.root.debounceClick {
                onActionListener?.invoke()
            }
            if (hideSeparator) {
                binding.dividerView.gone()
            }
        }

        fun bind(description: String, defStyleAttr: Int? = null) {
            binding.textView.run {
                text = description
                defStyleAttr?.let {
                    setTextAppearance(it)
                }
                // This runs after defStyleAttr, so when the flag is set this style overrides any
                // style passed to bind.
                if (applyAddNewGapTheme) {
                    setTextAppearance(R.style.Addresses_AddNew)
                }
            }
        }
    }
