/*
 * Binds one write-review field to a three-option horizontal radio slider and reports the user's
 * pick back as a copy of that field. bind stores the field, applies the brand theme, and fills the
 * title and the left, center and right labels from the field's choices. It then registers this
 * holder as the slider's listener and preselects the button whose choice id matches the field's
 * first stored value. When the slider calls back, onRadioItemListener sends a copy of the stored
 * field with a single new value to the callback, so bind must run before any click can be handled.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWriteReviewFormHorizontalRadioBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewValue
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.view.CustomHorizontalRadioSlider

class HorizontalRadioViewHolder(
    private val binding: ItemWriteReviewFormHorizontalRadioBinding,
    private val onRadioListener: (WriteReviewField) -> Unit,
) : RecyclerView.ViewHolder(binding.root),
    CustomHorizontalRadioSlider.OnRadioItemClickListener {

    /**
     * Holds the field from the latest bind, so a click is always reported against the field
     * currently on screen.
     */
    private lateinit var item: WriteReviewField

    fun bind(item: WriteReviewField) {
        this.item = item
        // Only the Athleta brand gets the slider's AT theme; other brands keep its default look.
        if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
            binding.slider.enableATTheme()
        }
        binding.slider.setTitle(item.label ?: BLANK)
        binding.slider.setTitleLabelTextAppearance(R.style.TextAppearance_Write_Review_Title_Disabled)
        // Choices map by position: index 0 is left, 1 is center and 2 is right, and a null choice
        // leaves that label and id blank.
        val leftRadio = item.choices?.get(0)
        val centerRadio = item.choices?.get(1)
        val rightRadio = item.choices?.get(2)

        binding.slider.setLeftLabel(leftRadio?.value ?: BLANK, leftRadio?.id ?: BLANK)
        binding.slider.setCenterLabel(centerRadio?.value ?: BLANK, centerRadio?.id ?: BLANK)
        binding.slider.setRightLabel(rightRadio?.value ?: BLANK, rightRadio?.id ?: BLANK)
        binding.slider.setOnItemlistener(this)

        // Only the first stored value decides the preselection, and it is matched by id against
        // left, then right, then center, so the first branch that matches wins.
        item.values?.let {
            val selectedValue = it[0]
            when (selectedValue?.id) {
                leftRadio?.id -> {
                    binding.slider.checkLeft()
                }
                rightRadio?.id -> {
                    binding.slider.checkRight()
                }
                centerRadio?.id -> {
                    binding.slider.checkCenter()
                }
            }
        }
    }

    override fun onRadioItemClick(title: String, id: String) {
        // Replaces any earlier values with exactly one entry built from the trimmed id and title,
        // so the reported field always carries a single selection.
        val valueList: List<WriteReviewValue> = listOf(WriteReviewValue(id.trim(), title.trim()))
        // copy builds a new field and leaves the stored one unchanged.
        val formatField = item.copy(values = valueList)
        onRadioListener(formatField)
    }
}

private const val BLANK: String = ""
