/*
 * A list separator row: the constructor only inflates its layout into this view, and with no
 * setters, all of its look comes from that layout.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.common.ui.databinding.ItemGeneralListSeparatorBinding

class ItemGeneralListSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding = ItemGeneralListSeparatorBinding.inflate(LayoutInflater.from(context), this, true)

}
