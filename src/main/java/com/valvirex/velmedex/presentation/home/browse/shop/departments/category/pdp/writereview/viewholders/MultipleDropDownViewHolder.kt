/*
 * Shows a pair of write-review fields as two dropdowns, putting the pair's first field in the
 * height dropdown and its second in the weight dropdown. For each dropdown, setup sets the title,
 * a hint built from the label and a list of id-to-value pairs taken from the field's choices. It
 * then registers this holder as that dropdown's selection listener. Both dropdowns report through
 * the same onDropDownItemSelected, which passes only an id and a value to the callback.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemWriteReviewMultipleDropDownBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.common.ui.view.CustomMaterialDropDown

class MultipleDropDownViewHolder(
    private val binding: ItemWriteReviewMultipleDropDownBinding,
    private val onDropDownItemListener: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.root), CustomMaterialDropDown.OnDropItemSelectionListener {
    fun bind(fieldPair: Pair<WriteReviewField, WriteReviewField>) {
        setHeightDropDown(fieldPair.first)
        setWeightDropDown(fieldPair.second)
    }

    private fun setHeightDropDown(item: WriteReviewField) {
        binding.customDropdownHeight.setTitle(item.label ?: BLANK)
        binding.customDropdownHeight.setHint("Select ${item.label}")
        // When choices is null, setDropDownList is not called; a null entry inside the list
        // becomes a blank id and value pair.
        item.choices?.let { list ->
            binding.customDropdownHeight.setDropDownList(list.map {
                (it?.id ?: BLANK) to (it?.value
                    ?: BLANK)
            })
        }
        binding.customDropdownHeight.setDropDownItemSelectionListener(this@MultipleDropDownViewHolder)
    }

    private fun setWeightDropDown(item: WriteReviewField) {
        binding.customDropdownWeight.setTitle(item.label ?: BLANK)
        binding.customDropdownWeight.setHint("Select ${item.label}")
        // This mirrors the height setup but uses the pair's second field.
        item.choices?.let { list ->
            binding.customDropdownWeight.setDropDownList(list.map {
                (it?.id ?: BLANK) to (it?.value
                    ?: BLANK)
            })
        }
        binding.customDropdownWeight.setDropDownItemSelectionListener(this@MultipleDropDownViewHolder)
    }

    /**
     * Forwards id first and value second, unchanged, whichever dropdown the selection came from.
     */
    override fun onDropDownItemSelected(id: String, value: String) {
        onDropDownItemListener.invoke(id, value)
    }
}

private const val BLANK: String = ""
