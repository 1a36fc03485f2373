/*
 * Shows a review field that has already been answered as a horizontal three-choice radio slider
 * that can't be changed. bind applies the Athleta theme when needed and sets the title in a
 * disabled text style. It labels the left, center and right buttons from the first three choices
 * and gives screen readers a single phrase built from the label and the first saved value. Last,
 * it disables the buttons based on which choice's id matches that saved value.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemReviewDisabledHorizontalRadioBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.view.CustomHorizontalRadioSlider

private const val BLANK: String = ""

class DisabledHorizontalRadioViewHolder(
    private val binding: ItemReviewDisabledHorizontalRadioBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    private var item: WriteReviewField? = null
    fun bind(item: WriteReviewField) {
        this.item = item
        if (BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta) {
            binding.customRadio.applyATTheme
        }
        binding.customRadio.setTitle(item.label ?: BLANK)
        binding.customRadio.setTitleLabelTextAppearance(R.style.TextAppearance_Write_Review_Title_Disabled)
        // A non-null choices list needs at least three entries, or get throws
        // IndexOutOfBoundsException. A null list leaves all three labels and ids blank.
        val leftRadio = item.choices?.get(0)
        val centerRadio = item.choices?.get(1)
        val rightRadio = item.choices?.get(2)
        binding.customRadio.setLeftLabel(leftRadio?.value ?: BLANK, leftRadio?.id ?: BLANK)
        binding.customRadio.setCenterLabel(centerRadio?.value ?: BLANK, centerRadio?.id ?: BLANK)

        binding.customRadio.setRightLabel(rightRadio?.value ?: BLANK, rightRadio?.id ?: BLANK)
        // Only the first saved value is used, and an empty non-null values list throws here.
        val value = item.values?.get(0)

        // The whole group is read as one phrase. For example, label Fit and value True to size
        // give "Fit True to size selected".
        binding.customRadio.setDisabledRadioSliderGroupAccessibility(
            "${item.label} ${value?.value} selected"
        )

        // when takes the first branch whose id equals the saved id, so if ids repeat, the leftmost
        // match wins. An id that matches no choice goes to else, which uses RIGHT. A null saved id
        // matches LEFT first when the left choice or its id is null.
        when (value?.id) {
            leftRadio?.id -> {
                binding.customRadio.disableRadioButtons(CustomHorizontalRadioSlider.RadioButtonDirection.LEFT)
            }

            centerRadio?.id -> {
                binding.customRadio.disableRadioButtons(CustomHorizontalRadioSlider.RadioButtonDirection.CENTER)
            }

            rightRadio?.id -> {
                binding.customRadio.disableRadioButtons(CustomHorizontalRadioSlider.RadioButtonDirection.RIGHT)
            }

            else ->
                binding.customRadio.disableRadioButtons(CustomHorizontalRadioSlider.RadioButtonDirection.RIGHT)
        }
    }
}
