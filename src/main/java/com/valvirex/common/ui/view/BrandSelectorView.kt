/*
 * Shows four brand labels, with the chosen brand moved to the front and marked as selected by its
 * text color and a visible divider. setBrands must run first, because it builds the ordered list,
 * styles and wires the four label bindings, and sets the lateinit fields that the click handler
 * and setBrandAsSelected read. A tap on another label moves the selection and reports that label's
 * text to the listener. setBrandAsSelected moves the selection without calling the listener.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valvirex.common.ui.databinding.BrandSelectorSingleBrandLabelBinding
import com.valvirex.common.ui.databinding.BrandSelectorViewBinding
import app.ext.getColorFromAttr
import app.ext.hideView
import app.ext.showView
import uiresources.ColorRes
import uiresources.ColorTokens

class BrandSelectorView : ConstraintLayout {
    companion object {
        /**
         * These names are lowercase, and a selected brand is lowercased before it is matched
         * against them.
         */
        private val defaultBrands: List<String> = listOf("old navy", "gap", "athleta", "banana republic")
    }

    private var binding: BrandSelectorViewBinding =
        BrandSelectorViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * This holds the binding of the label currently styled as selected; populateBrands sets it
     * first.
     */
    private lateinit var currentSelectedItem: BrandSelectorSingleBrandLabelBinding

    private lateinit var brandsOrderedByCurrentBrand: List<String>
    private lateinit var brandBindingsByCurrentBrand: List<BrandSelectorSingleBrandLabelBinding>
    private var brandTapListener: ((brandTapped: String) -> Unit)? = null
    /**
     * This is the index, among the four labels, of the selected one; setBrands always resets it to
     * 0.
     */
    private var selectedIndex: Int = 0

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    )

    private fun setupItemClick(
        singleBrandBinding: BrandSelectorSingleBrandLabelBinding,
        indexOfTapped: Int,
    ) {
        singleBrandBinding.root.setOnClickListener {
            // A tap on the label that is already selected is ignored, so the listener fires only
            // when the selection changes.
            if (selectedIndex != indexOfTapped) {
                setUnselectedStyle(currentSelectedItem)
                selectedIndex = indexOfTapped
                currentSelectedItem = singleBrandBinding

                setSelectedStyle(currentSelectedItem)
                // The listener receives the label's displayed text, which is the lowercase list
                // entry.
                brandTapListener?.invoke(currentSelectedItem.labelText.text.toString())
            }
        }
    }

    private fun populateBrands() {
        val brandBindingOrderedList = listOf(
            binding.firstLabel,
            binding.secondLabel,
            binding.thirdLabel,
            binding.fourthLabel
        )
        // Labels are filled in list order, so the label at index i shows
        // brandsOrderedByCurrentBrand[i]; only the first four entries are used.
        brandBindingOrderedList.forEachIndexed { index, item ->
            if (index == selectedIndex) {
                currentSelectedItem = item
                setSelectedStyle(item)
            } else {
                setUnselectedStyle(item)
            }
            item.labelText.text = brandsOrderedByCurrentBrand[index]
            setupItemClick(item, index)
        }
        brandBindingsByCurrentBrand = brandBindingOrderedList
    }

    private fun setSelectedStyle(singleBrandBinding: BrandSelectorSingleBrandLabelBinding) {
        singleBrandBinding.labelText.setTextColor(context.getColorFromAttr(ColorTokens.selectedTextColor))
        singleBrandBinding.labelDivider.showView()
    }

    private fun setUnselectedStyle(singleBrandBinding: BrandSelectorSingleBrandLabelBinding) {
        singleBrandBinding.labelText.setTextColor(ContextCompat.getColor(context, ColorRes.brandUnselectedText))
        singleBrandBinding.labelDivider.hideView()
    }

    private fun setupBrandsOrderedBySelectedList(selectedBrand: String) {
        val lowerCaseSelectedBrand = selectedBrand.lowercase()

        var orderedList = defaultBrands
        // indexOf gives -1 for a name that is not among the defaults, which also takes the branch
        // below.
        selectedIndex = orderedList.indexOf(lowerCaseSelectedBrand)

        // For example, a brand at index 2 is removed and reinserted at 0, so the entries at 0 and
        // 1 shift to 1 and 2. An unknown brand is only added, giving five entries, of which the
        // labels show the first four.
        if (selectedIndex != 0) {
            // remove from index and add to the first index of the list
            val mutableList = orderedList.toMutableList()
            mutableList.remove(lowerCaseSelectedBrand)
            mutableList.add(0, lowerCaseSelectedBrand)
            orderedList = mutableList
            selectedIndex = 0
        }
        brandsOrderedByCurrentBrand = orderedList
    }

    fun setBrands(selectedBrand: String, onBrandTapListener: ((brandTapped: String) -> Unit)?) {
        setupBrandsOrderedBySelectedList(selectedBrand)
        populateBrands()
        // The listener is set after populating, but the click handlers read this field at tap
        // time, so they still use it.
        brandTapListener = onBrandTapListener
    }

    fun setBrandAsSelected(newSelectedBrand: String) {
        // Matching is exact, so the name must be given in the stored lowercase form. A miss gives
        // -1, which is outside the indices and changes nothing.
        val index = brandsOrderedByCurrentBrand.indexOf(newSelectedBrand)
        if (index in brandBindingsByCurrentBrand.indices) {
            setUnselectedStyle(currentSelectedItem)

            selectedIndex = index
            currentSelectedItem = brandBindingsByCurrentBrand[selectedIndex]

            setSelectedStyle(currentSelectedItem)
        }
    }
}
