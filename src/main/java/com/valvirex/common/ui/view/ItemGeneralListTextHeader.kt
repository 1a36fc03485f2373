/*
 * A text-only list header row: its layout is inflated into this view, and the two public methods
 * set the title view's text and text appearance, with nothing else stored.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.common.ui.databinding.ItemGeneralListTextHeaderBinding

class ItemGeneralListTextHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding = ItemGeneralListTextHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setHeader(headerText: String) {
        binding.titleView.text = headerText
    }

    fun setHeaderStyle(styleResId: Int) {
        binding.titleView.setTextAppearance(styleResId)
    }
}
