/*
 * A list header row that holds only a title view inflated from its own layout; callers set the
 * title text and a text appearance style resource.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.common.ui.databinding.ItemGeneralListHeaderBinding

class ItemGeneralListHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding = ItemGeneralListHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setHeader(headerText: String) {
        binding.titleView.text = headerText
    }

    fun setHeaderStyle(styleResId: Int) {
        binding.titleView.setTextAppearance(styleResId)
    }
}
