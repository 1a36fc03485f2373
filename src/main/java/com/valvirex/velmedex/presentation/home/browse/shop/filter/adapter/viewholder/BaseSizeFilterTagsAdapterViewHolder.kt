/*
 * Binds one size filter button in a horizontal row. bind sets margins by position, sets the label
 * with an optional count, and wires the click handler. It then highlights the button whose adapter
 * position equals rowIndex. onButtonSelected reports both user clicks and the automatic selection
 * of row zero, and the enableScroll flag tells the two apart.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.adapter.viewholder

import android.view.View
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemSizeFilterButtonBinding
import com.valvirex.common.ui.extensions.setAccessibilityRole
import com.valvirex.common.utils.extensions.setMargins

private const val DEFAULT_BUTTON_ID = -1
private const val POSITION_ZERO = 0
private const val MARGIN_16 = 16
private const val MARGIN_4 = 4
private const val MARGIN_0 = 0

open class BaseSizeFilterTagsAdapterViewHolder(
    itemView: View,
    private val rowIndex: Int,
    private val currentListSize: Int,
    private val onButtonSelected: ((position: Int, buttonId: Int, enableScroll: Boolean) -> Unit)? = null
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemSizeFilterButtonBinding.bind(itemView)
    private var buttonId = DEFAULT_BUTTON_ID

    fun bind(buttonLabel: String, buttonId: Int = DEFAULT_BUTTON_ID, selectedItemCount: Int = POSITION_ZERO) {
        this.buttonId = buttonId
        setMarginsForItemView()
        updateButtonLabelWithCount(selectedItemCount, buttonLabel)

        binding.buttonFilterSize.setAccessibilityRole(Button::class.java.name)

        binding.buttonFilterSize.setOnClickListener {
            // The position is read when the click happens, not at bind time, and user clicks
            // always pass enableScroll true.
            onButtonSelected?.invoke(bindingAdapterPosition, buttonId, true)
        }

        setButtonAsSelectedAndPerformClick()
    }

    private fun setButtonAsSelectedAndPerformClick() {
        // Only the holder at rowIndex gets the border, and every other holder is reset to the
        // default background, because recycled holders keep their last one.
        if (rowIndex == bindingAdapterPosition) {
            itemView.background = AppCompatResources.getDrawable(itemView.context, R.drawable.rectangle_border_gap)
            // Row zero reports its own selection on every bind, passing enableScroll false, unlike
            // a user click.
            if (rowIndex == POSITION_ZERO) {
                onButtonSelected?.invoke(rowIndex, buttonId, false)
            }
        } else {
            itemView.background = AppCompatResources.getDrawable(itemView.context, R.drawable.bg_button_filter_sort)
        }
    }

    private fun updateButtonLabelWithCount(selectedItemCount: Int, buttonLabel: String) {
        // With label Waist and count 2, the format string gets both values, while a count of zero
        // or less shows the bare label.
        if (selectedItemCount > 0) {
            binding.buttonFilterSize.text = itemView.context.getString(
                R.string.update_label_with_item_count_format,
                buttonLabel,
                selectedItemCount
            )
        } else {
            binding.buttonFilterSize.text = buttonLabel
        }
    }

    private fun setMarginsForItemView() {
        when (bindingAdapterPosition) {
            POSITION_ZERO -> {
                // First item should have left margin
                itemView.setMargins(MARGIN_16, MARGIN_0, MARGIN_4, MARGIN_0)
            }

            // In a one-item list, position 0 also equals currentListSize - 1, but the first branch
            // wins, giving margins of 16 left and 4 right.
            currentListSize - 1 -> {
                // Last item should have right margin
                itemView.setMargins(MARGIN_4, MARGIN_0, MARGIN_16, MARGIN_0)
            }

            else -> {
                // Middle items
                itemView.setMargins(MARGIN_4, MARGIN_0, MARGIN_4, MARGIN_0)
            }
        }
    }
}
