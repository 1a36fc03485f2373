/*
 * A list row with description text and an image that acts as the action button. Only taps on the
 * image reach the listener, through a debounced click listener installed once at construction.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.common.ui.databinding.ItemGeneralListActionBinding
import app.ext.setDebouncedClickListener

class ItemGeneralListAction : ConstraintLayout {

    private val binding = ItemGeneralListActionBinding.inflate(LayoutInflater.from(context), this, true)

    private var actionListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    private fun setup() {
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.imageView.setDebouncedClickListener {
            // actionListener is read at tap time, so it can be set or replaced later, and a null
            // listener makes taps do nothing.
            actionListener?.invoke()
        }
    }

    fun setDescription(descriptionText: String) {
        binding.textView.text = descriptionText
    }

    fun setDescriptionStyle(styleResId: Int) {
        binding.textView.setTextAppearance(styleResId)
    }

    fun setImage(drawableResId: Int) {
        binding.imageView.setImageResource(drawableResId)
    }

    fun setActionListener(listener: (() -> Unit)?) {
        actionListener = listener
    }
}
