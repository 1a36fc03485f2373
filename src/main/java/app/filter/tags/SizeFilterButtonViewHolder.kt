/*
 * Shows one size-filter button in a horizontal row. bind stores the button id, sets edge margins
 * and labels the button with an optional selected count. It then wires the click and highlights
 * the item whose adapter position equals rowIndex. rowIndex and currentListSize are fixed when the
 * holder is built, so the highlight and the end margin follow the list as it was at that time.
 */
package app.filter.tags

import android.view.View
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.ext.setMarginsDp
import app.ui.extensions2.setAccessibilityRole
import com.valvirex.velmedex.databinding.ItemSizeFilterButtonBinding
import com.valvirex.mobile.bananarepublic.R

internal open class SizeFilterButtonViewHolder(
    itemView: View,
    private val rowIndex: Int,
    private val currentListSize: Int,
    private val onButtonSelected: ((Int, Int, Boolean) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemSizeFilterButtonBinding.bind(itemView)
    /**
     * This holds -1 when bind gets no id, and updateBackground passes that value on as it is.
     */
    private var selectedButtonId = -1

    fun bind(buttonLabel: String, buttonId: Int = -1, selectedItemCount: Int = 0) {
        selectedButtonId = buttonId
        applySpacing()
        setButtonLabel(selectedItemCount, buttonLabel)
        binding.buttonFilterSize.setAccessibilityRole(Button::class.java.name)
        binding.buttonFilterSize.setOnClickListener {
            // A tap passes the position at tap time, the id captured at bind, and true. The
            // automatic report in updateBackground passes false.
            onButtonSelected?.invoke(bindingAdapterPosition, buttonId, true)
        }
        updateBackground()
    }

    private fun updateBackground() {
        // Every rebind of the highlighted item at position 0 calls onButtonSelected again, not
        // only a tap.
        if (rowIndex == bindingAdapterPosition) {
            itemView.background =
                AppCompatResources.getDrawable(itemView.context, R.drawable.rectangle_border_gap)
            // Report the selection only when the first button is the selected one
            if (rowIndex == 0) onButtonSelected?.invoke(
                rowIndex,
                selectedButtonId,
                false
            )
        } else {
            itemView.background =
                AppCompatResources.getDrawable(itemView.context, R.drawable.bg_button_filter_sort)
        }
    }

    private fun applySpacing() {
        // The first branch wins. In a one-item list, position 0 is also currentListSize - 1 and
        // still gets the 16dp leading margin.
        when (bindingAdapterPosition) {
            0 -> itemView.setMarginsDp(16, 0, 4, 0)
            currentListSize - 1 -> itemView.setMarginsDp(4, 0, 16, 0)
            else -> itemView.setMarginsDp(4, 0, 4, 0)
        }
    }

    private fun setButtonLabel(selectedItemCount: Int, buttonLabel: String) {
        // For example, a count of 2 formats the label and the count through
        // update_label_with_item_count_format. A count of 0 or less shows the bare label.
        if (selectedItemCount > 0) {
            val updatedLabel = itemView.context.getString(
                R.string.update_label_with_item_count_format, buttonLabel, selectedItemCount
            )
            binding.buttonFilterSize.text = updatedLabel
        } else binding.buttonFilterSize.text = buttonLabel
    }
}
