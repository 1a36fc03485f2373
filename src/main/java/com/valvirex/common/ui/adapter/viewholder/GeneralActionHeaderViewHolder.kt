/*
 * Binds a list header row holding a title and a tappable action label, with an optional bottom
 * separator and optional text styles. The click listener is a mutable property read at tap time,
 * so it can be assigned before or after bind. setUnderlineActionText rewrites the text that bind
 * sets, so it must run after bind.
 */
package com.valvirex.common.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.databinding.ItemGeneralListActionHeaderBinding
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toUnderLineSpannable

class GeneralActionHeaderViewHolder(
    private val binding: ItemGeneralListActionHeaderBinding,
    private val hideSeparator: Boolean = false,
    var onActionListener: (() -> Unit)? = null,
    private val styles: Pair<Int, Int>? = null,
) : RecyclerView.ViewHolder(
    binding.root,
) {
    fun bind(text: String, actionText: String) = with(binding) {
        titleView.text = text
        subtitleView.text = actionText
        subtitleView.debounceClick {
            onActionListener?.invoke()
        }
        dividerView.visibility = if (hideSeparator) View.GONE else View.VISIBLE
        if (styles != null) {
            // The pair's first style goes to the title and its second to the action label.
            titleView.setTextAppearance(styles.first)
            subtitleView.setTextAppearance(styles.second)
        }
    }

    fun setUnderlineActionText() {
        binding.subtitleView.text = binding.subtitleView.text.toUnderLineSpannable()
    }
}
