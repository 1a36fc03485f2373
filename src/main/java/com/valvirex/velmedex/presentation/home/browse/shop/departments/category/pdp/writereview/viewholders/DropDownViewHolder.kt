/*
 * Binds an editable drop-down review field and reports each pick as a new field. bind sets the
 * title and hint, applies brand colors, loads the choices as id-to-value pairs, preselects the
 * first saved value, and registers this holder as the selection listener. onDropDownItemSelected
 * copies the stored field with one trimmed value and passes it to the callback. bind must run
 * before any selection, because the callback reads the lateinit item.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWriteReviewFormDropDownBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewValue
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.view.CustomMaterialDropDown

private const val BLANK = ""

class DropDownViewHolder(
    private val binding: ItemWriteReviewFormDropDownBinding,
    private val onDropDownItemListener: (WriteReviewField) -> Unit
) :
    RecyclerView.ViewHolder(binding.root),
    CustomMaterialDropDown.DropDownItemSelectionListener {

    /**
     * Set in bind and read in onDropDownItemSelected. A selection before the first bind would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var item: WriteReviewField

    fun bind(item: WriteReviewField) {
        this.item = item
        binding.dropDown.setTitle(item.label ?: BLANK)
        binding.dropDown.setHint(item.label ?: BLANK)
        if (BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta) {
            binding.dropDown.applyStyle()
        }
        // Both arguments are color resource ids, not resolved colors. For BananaRepublic and
        // Athleta the box color is a per-brand stroke selector.
        binding.dropDown.setBorderAndBackground(getBoxColorByBrand(), getDropDownBgColor())
        // A null choice becomes a pair of empty strings, so every source entry still gets a row. A
        // null choices list skips setDropDownList entirely.
        val dropItems = item.choices?.map { choice -> choice?.id.orEmpty() to choice?.value.orEmpty() }
        dropItems?.let { binding.dropDown.setDropDownList(it) }
        // Only the first saved value is preselected, and an empty non-null values list throws.
        val selectedItem = item.values?.get(0)?.let { selectedValue -> (selectedValue.id ?: BLANK) to (selectedValue.value ?: BLANK) }
        selectedItem?.let { binding.dropDown.setSelectedItem(it) }
        binding.dropDown.setDropDownItemSelectionListener(this)
    }
    private fun getDropDownBgColor(): Int {
        return if (BrandManager.INSTANCE.getCurrentBrand() == Brand.BananaRepublic)
            R.color.white_50
        else R.color.white
    }
    private fun getBoxColorByBrand(): Int {
        return when {
            BrandManager.INSTANCE.getCurrentBrand() == Brand.BananaRepublic -> R.color.text_input_box_stroke_color_selector_br
            BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta -> R.color.text_input_box_stroke_color_selector_at
            else -> R.color.write_review_edit_text_box_color
        }
    }
    /**
     * Any earlier values are replaced by exactly one trimmed entry. For example, id " 3 " and
     * value "Fit " become WriteReviewValue("3", "Fit"). The bound item is copied, not changed, so
     * the callback's owner must store the result.
     */
    override fun onItemSelected(id: String, value: String) {
        onDropDownItemListener(
            item.copy(
                values = listOf(
                    WriteReviewValue(
                        id.trim(),
                        value.trim()
                    )
                )
            )
        )
    }
}
