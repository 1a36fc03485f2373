/*
 * Draws one size-group header with its nested list of sizes. bind counts the selected children to
 * build the header text and its accessibility description, applies the expanded state, and wires
 * both the child selection callback and the header click. expandedState remembers the row's
 * current state, so a later child selection rebuilds the label with the right expanded or
 * collapsed wording. ArrowRotator turns the arrow in step with showing or hiding the list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.size

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation2.ArrowRotator
import com.valvirex.velmedex.databinding.ItemFilterSizeParentBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.extensions2.setAccessibilityRole
import browse.filter.FilterItemCallback
import app.sizefilter2.SizeFilterAdapter

internal class FilterSizeParentViewHolder(
    binding: ItemFilterSizeParentBinding,
    private val onParentItemClick: (viewHolder: FilterSizeParentViewHolder, adapterPosition: Int, label: String) -> Unit,
    private val childItemClickListener: FilterSizeParentAdapter.ChildItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * itemView is the root of the binding passed in, so this binds again to the same views.
     */
    private val binding = ItemFilterSizeParentBinding.bind(itemView)

    /**
     * Resolved once per holder and added to the end of the label for screen readers.
     */
    private val expandedDescription = binding.root.context.getString(R.string.text_accessibility_expanded)
    private val collapsedDescription = binding.root.context.getString(R.string.text_accessibility_collapsed)

    private fun updateLabelText(label: String, selectedQuantity: Int, isExpanded: Boolean) {
        // Plain concatenation with no separator, e.g. label plus the expanded text.
        val contentDescriptionLabel = label + if (isExpanded) expandedDescription else collapsedDescription
        // A count above zero uses the format string with the label and count; zero shows the bare
        // label.
        if (selectedQuantity > 0) {
            binding.txtFilterSize.text = itemView.context.getString(R.string.update_label_with_item_count_format, label, selectedQuantity)
            binding.txtFilterSize.contentDescription = itemView.context.getString(R.string.update_label_with_item_count_format, contentDescriptionLabel, selectedQuantity)
        } else {
            binding.txtFilterSize.text = label
            binding.txtFilterSize.contentDescription = contentDescriptionLabel
        }
    }

    fun bind(
        label: String,
        isExpanded: Boolean,
        filterAdapter: SizeFilterAdapter,
        parentPosition: Int
    ) {
        // Counts the items flagged isSelected; an empty list gives 0 and the plain label.
        val selected = filterAdapter.currentList.filter { it.isSelected }
        updateLabelText(label, selected.count(), isExpanded)
        updateExpandedState(isExpanded)

        val listAdapter = filterAdapter
        // Replaced on every bind; the adapter belongs to the parent position, so events go to
        // whichever holder bound it last.
        listAdapter.filterItemClickListener = object : FilterItemCallback<FilterEntryModel>{
            override fun onItemSelected(filterItem: FilterEntryModel, selectedCount: Int) {
                // Stamps the parent position on the item so the listener can tell which group it
                // came from.
                filterItem.position = parentPosition
                // Uses expandedState, not the isExpanded from bind time, because the header may
                // have toggled since.
                updateLabelText(label, selectedCount, expandedState)
                childItemClickListener.onChildItemClick(filterItem, label)
            }
        }

        with(binding.recyclerFilterSize) {
            layoutManager = LinearLayoutManager(itemView.context)
            setHasFixedSize(true)
            adapter = listAdapter
        }

        with(binding.txtFilterSize) {
            setDebouncedClickListener {
                // bindingAdapterPosition is read at click time, so the position is current even if
                // it changed after bind.
                onParentItemClick(this@FilterSizeParentViewHolder, bindingAdapterPosition, label)
            }
            setAccessibilityRole(Button::class.java.name)
            // Per-brand styling: one brand gets the parent text style, another hides the separator
            // and uses the child style.
            if (BrandConfig.getInstance().brand == Brand.OldNavy) {
                setTextAppearance(R.style.TextAppearance_Filter_ExpandableSizeFilterParent)
            }
            if (BrandConfig.getInstance().brand == Brand.GAP) {
                binding.viewSeparator.visibility = View.GONE
                setTextAppearance(R.style.TextAppearance_Filter_ExpandableSizeFilterChild_GAP)
            }
        }
    }

    fun updateExpandedState(isExpanded: Boolean) {
        // Stored first so later label updates from child selections see the new state.
        expandedState = isExpanded
        if (isExpanded) {
            binding.recyclerFilterSize.showView()
            animateExpand(binding.ivArrow)
        } else {
            binding.recyclerFilterSize.hideView()
            animateCollapse(binding.ivArrow)
        }
    }

    /**
     * Stays false until the first updateExpandedState call, which bind always makes.
     */
    private var expandedState = false

    /**
     * One rotator per holder, shared by expand and collapse.
     */
    private val animator = ArrowRotator()

    fun animateExpand(view: View) {
        animator.expand(view)
    }

    fun animateCollapse(view: View) {
        animator.collapse(view)
    }
}
